/*
 * Exposes the five text views of the active gold plan card and creates the binding from
 * subscription_ullu_current_layout_gold through DataBindingUtil. Each field is final and is set
 * once by the protected constructor. That constructor passes component, root and field count to
 * ViewDataBinding unchanged.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.priretec.app.R;

/**
 * Binding of subscription_ullu_current_layout_gold: the card of the user's active gold plan with its
 * title, description, expiry date, listed price and struck-through base price.
 * SubscriptionPartnerCurrentLayoutGoldBinding is its implementation.
 */
public abstract class SubscriptionGoldCurrentBinding extends ViewDataBinding {

    /** tvBasePrice */
    public final TextView basePriceText;
    /** tvDescription */
    public final TextView description;
    /** tvExpiryDate */
    public final TextView expiryText;
    /** tvListedPrice */
    public final TextView listedPriceText;
    /** tvTitle */
    public final TextView title;

    /**
     * All five arguments are TextViews, so only their position tells them apart; a subclass must
     * pass its mapped views in exactly this order.
     */
    protected SubscriptionGoldCurrentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            TextView basePriceText, TextView description, TextView expiryText, TextView listedPriceText,
            TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.basePriceText = basePriceText;
        this.description = description;
        this.expiryText = expiryText;
        this.listedPriceText = listedPriceText;
        this.title = title;
    }

    public static SubscriptionGoldCurrentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the root is added to the parent at once; with false the parent
        // only supplies layout params.
        return DataBindingUtil.inflate(inflater, R.layout.subscription_ullu_current_layout_gold, root, attachToRoot);
    }

    public static SubscriptionGoldCurrentBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
