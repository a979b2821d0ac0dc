/*
 * Holds the views of a package card for a subclass to fill: the title, listed and base price
 * TextViews, the subscribe button and the status text. The constructor takes subscribeButton
 * before statusText, the reverse of the field order. It passes component, root and field count
 * unchanged to ViewDataBinding.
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
public abstract class SilverSubscriptionPackageBinding extends ViewDataBinding {

    public final TextView title;
    public final TextView listedPrice;
    public final TextView basePrice;
    public final TextView statusText;
    public final View subscribeButton;

    protected SilverSubscriptionPackageBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            TextView title, TextView listedPrice, TextView basePrice, View subscribeButton, TextView statusText) {
        super(bindingComponent, root, localFieldCount);
        this.title = title;
        this.listedPrice = listedPrice;
        this.basePrice = basePrice;
        this.subscribeButton = subscribeButton;
        this.statusText = statusText;
    }
}
