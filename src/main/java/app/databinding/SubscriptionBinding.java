/*
 * Exposes the sixteen views of a subscription card: primary and secondary MaterialButtons, a
 * CardView, two LinearLayouts, a LottieAnimationView, a RelativeLayout, a ConstraintLayout, seven
 * TextViews and a divider View. The seven TextViews are for the title, subtitle, description,
 * price, discount, action and footer. A subclass hands all the views to the protected constructor
 * in one call, and each lands in a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

public abstract class SubscriptionBinding extends ViewDataBinding {

    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final CardView card;
    public final LinearLayout contentLayout;
    public final LinearLayout footerLayout;
    public final LottieAnimationView animationView;
    public final RelativeLayout container;
    public final ConstraintLayout constraintRoot;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView descriptionText;
    public final TextView priceText;
    public final TextView discountText;
    public final TextView actionText;
    public final TextView footerText;
    public final View divider;

    protected SubscriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialButton primaryButton, MaterialButton secondaryButton, CardView card,
            LinearLayout contentLayout, LinearLayout footerLayout,
            LottieAnimationView animationView, RelativeLayout container,
            ConstraintLayout constraintRoot, TextView titleText, TextView subtitleText,
            TextView descriptionText, TextView priceText, TextView discountText,
            TextView actionText, TextView footerText, View divider) {
        // With seven TextView parameters in a row, from titleText through footerText, the argument
        // order is the only thing tying each field to its view, so passing priceText and
        // discountText swapped would compile. The two MaterialButton parameters carry the same
        // rule.
        super(_bindingComponent, _root, _localFieldCount);




        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.card = card;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.animationView = animationView;
        this.container = container;
        this.constraintRoot = constraintRoot;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.priceText = priceText;
        this.discountText = discountText;
        this.actionText = actionText;
        this.footerText = footerText;
        this.divider = divider;
    }

}
