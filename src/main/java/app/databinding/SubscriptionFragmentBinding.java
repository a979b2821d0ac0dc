/*
 * Gives the plans screen's containers, buttons, loader and text views to the screen code, and
 * creates the binding from fragment_subscrition through DataBindingUtil. A layout-specific
 * subclass maps the eleven views and passes them to the protected constructor. That constructor
 * stores each view in a final field and forwards component, root and local field count to
 * ViewDataBinding unchanged.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import in.priretec.app.R;

/**
 * Binding of fragment_subscrition, the plans screen: the active plan, special offers, combo and
 * base plan containers, the subscription and offer code buttons and the toll-free row.
 */
public abstract class SubscriptionFragmentBinding extends ViewDataBinding {

    public final MaterialButton offerCodeButton;
    public final LinearLayout comboPlansContainer;
    public final LinearLayout activeSubscriptionContainer;
    public final LinearLayout basePlansContainer;
    public final LinearLayout tollFreeLayout;
    public final LinearLayout specialOfferContainer;
    /**
     * Typed as a plain View, so without a cast this binding only lets callers show or hide it.
     */
    public final View loader;
    /**
     * Named as a button but typed RelativeLayout, so listeners attach to the layout as a whole.
     */
    public final RelativeLayout subscriptionCodeButton;
    public final TextView specialOfferSection;
    public final TextView redeemText;
    public final TextView tollFreeText;

    /**
     * Five LinearLayout and three TextView parameters share types, so the argument order must
     * match the subclass's mapping exactly; a swapped pair still compiles.
     */
    protected SubscriptionFragmentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            MaterialButton offerCodeButton, LinearLayout comboPlansContainer,
            LinearLayout activeSubscriptionContainer, LinearLayout basePlansContainer,
            LinearLayout tollFreeLayout, LinearLayout specialOfferContainer, View loader,
            RelativeLayout subscriptionCodeButton, TextView specialOfferSection, TextView redeemText,
            TextView tollFreeText) {
        super(bindingComponent, root, localFieldCount);
        this.offerCodeButton = offerCodeButton;
        this.comboPlansContainer = comboPlansContainer;
        this.activeSubscriptionContainer = activeSubscriptionContainer;
        this.basePlansContainer = basePlansContainer;
        this.tollFreeLayout = tollFreeLayout;
        this.specialOfferContainer = specialOfferContainer;
        this.loader = loader;
        this.subscriptionCodeButton = subscriptionCodeButton;
        this.specialOfferSection = specialOfferSection;
        this.redeemText = redeemText;
        this.tollFreeText = tollFreeText;
    }

    public static SubscriptionFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_subscrition, root, attachToRoot);
    }

    public static SubscriptionFragmentBinding bind(View view) {
        // Type inference casts the result to this class, so a view from another layout throws
        // ClassCastException at this point.
        return DataBindingUtil.bind(view);
    }
}
