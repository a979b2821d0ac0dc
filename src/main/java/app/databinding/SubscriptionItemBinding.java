/*
 * Exposes the nine views of the selected plan summary: the price and details containers, the
 * badge, both prices, the code labels, the description and the title. It creates the binding from
 * selected_subscription_package through DataBindingUtil. The protected constructor is called by a
 * layout-specific subclass with its mapped views. It stores each view in a final field and
 * forwards component, root and local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.priretec.app.R;

/**
 * Binding for R.layout.selected_subscription_package (the chosen plan on the cash on delivery bill).
 */
public abstract class SubscriptionItemBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout priceContainer;

    @NonNull
    public final android.widget.RelativeLayout detailsContainer;

    @NonNull
    public final android.widget.RelativeLayout badge;

    @NonNull
    public final android.widget.TextView basePrice;

    @NonNull
    public final android.widget.TextView codeLabel;

    @NonNull
    public final android.widget.TextView description;

    @NonNull
    public final android.widget.TextView listedPrice;

    @NonNull
    public final android.widget.TextView codeLabelAlt;

    @NonNull
    public final android.widget.TextView title;

    /**
     * Argument order matches field order. Six TextView parameters sit side by side, so a swapped
     * pair still compiles and fills the wrong view.
     */
    protected SubscriptionItemBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.LinearLayout priceContainer
        , android.widget.RelativeLayout detailsContainer
        , android.widget.RelativeLayout badge
        , android.widget.TextView basePrice
        , android.widget.TextView codeLabel
        , android.widget.TextView description
        , android.widget.TextView listedPrice
        , android.widget.TextView codeLabelAlt
        , android.widget.TextView title
    ) {
        super(bindingComponent, root, localFieldCount);
        this.priceContainer = priceContainer;
        this.detailsContainer = detailsContainer;
        this.badge = badge;
        this.basePrice = basePrice;
        this.codeLabel = codeLabel;
        this.description = description;
        this.listedPrice = listedPrice;
        this.codeLabelAlt = codeLabelAlt;
        this.title = title;
    }

    @NonNull
    public static SubscriptionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the parent only supplies layout params, and the caller adds the
        // view later.
        return DataBindingUtil.inflate(inflater, R.layout.selected_subscription_package, root, attachToRoot);
    }

    @NonNull
    public static SubscriptionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.selected_subscription_package, null, false);
    }

    public static SubscriptionItemBinding bind(@NonNull View view) {
        // Returns the existing binding when the view already has one. The cast fails for a view
        // inflated from a different layout.
        return (SubscriptionItemBinding) DataBindingUtil.bind(view);
    }
}
