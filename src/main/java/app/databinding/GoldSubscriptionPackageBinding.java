package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a gold package card (adapter_gold_subscription_package and
 * adapter_ullu_gold_subscription_package). The two adapters name the same views differently, so
 * each view has two fields: title/titleText, listedPrice/listedPriceText, basePrice/basePriceText,
 * statusText/actionText and subscribeButton/actionButton; cardLayout is the card itself.
 */
public abstract class GoldSubscriptionPackageBinding extends ViewDataBinding {

    public final TextView title;
    public final TextView titleText;
    public final TextView listedPrice;
    public final TextView listedPriceText;
    public final TextView basePrice;
    public final TextView basePriceText;
    public final TextView statusText;
    public final TextView actionText;
    public final View subscribeButton;
    public final View actionButton;
    public final View cardLayout;

    protected GoldSubscriptionPackageBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            View cardLayout, TextView title, TextView listedPrice, TextView basePrice,
            View subscribeButton, TextView statusText) {
        super(bindingComponent, root, localFieldCount);
        this.cardLayout = cardLayout;
        this.title = title;
        this.titleText = title;
        this.listedPrice = listedPrice;
        this.listedPriceText = listedPrice;
        this.basePrice = basePrice;
        this.basePriceText = basePrice;
        this.subscribeButton = subscribeButton;
        this.actionButton = subscribeButton;
        this.statusText = statusText;
        this.actionText = statusText;
    }
}
