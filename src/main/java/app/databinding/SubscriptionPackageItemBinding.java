/*
 * Holds the views of a plan card for a subclass to supply through the protected constructor: the
 * title, listed and base price texts, the subscribe button and its label. That constructor takes
 * subscribeButton before subscribeText, the reverse of the field order. It forwards component,
 * root and local field count unchanged to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a package card: its title, listed and base prices, and the subscribe button
 * with its label.
 */
public abstract class SubscriptionPackageItemBinding extends ViewDataBinding {

    public final TextView titleText;
    public final TextView listedPriceText;
    public final TextView basePriceText;
    public final TextView subscribeText;
    public final View subscribeButton;

    protected SubscriptionPackageItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            TextView titleText, TextView listedPriceText, TextView basePriceText, View subscribeButton, TextView subscribeText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.listedPriceText = listedPriceText;
        this.basePriceText = basePriceText;
        this.subscribeButton = subscribeButton;
        this.subscribeText = subscribeText;
    }
}
