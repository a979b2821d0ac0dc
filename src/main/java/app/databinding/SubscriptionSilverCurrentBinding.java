/*
 * Holds the five text views of the current silver plan card, which a subclass finds and passes in
 * through the protected constructor; inflate and bind go through DataBindingUtil, which picks the
 * concrete binding for the layout resource.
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
 * Binding of subscription_ullu_current_layout_silver: the card of the user's active silver plan with its
 * title, description, expiry date, listed price and struck-through base price.
 * SubscriptionPartnerCurrentLayoutSilverBinding is its implementation.
 */
public abstract class SubscriptionSilverCurrentBinding extends ViewDataBinding {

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
     * The parameters follow the alphabetical order of the view ids, not the order the card shows
     * them, so a subclass must pass tvBasePrice first and tvTitle last.
     */
    protected SubscriptionSilverCurrentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            TextView basePriceText, TextView description, TextView expiryText, TextView listedPriceText,
            TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.basePriceText = basePriceText;
        this.description = description;
        this.expiryText = expiryText;
        this.listedPriceText = listedPriceText;
        this.title = title;
    }

    public static SubscriptionSilverCurrentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates R.layout.subscription_ullu_current_layout_silver; with attachToRoot false the
        // parent only supplies layout params.
        return DataBindingUtil.inflate(inflater, R.layout.subscription_ullu_current_layout_silver, root, attachToRoot);
    }

    public static SubscriptionSilverCurrentBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
