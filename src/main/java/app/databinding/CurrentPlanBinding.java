/*
 * Exposes the views of one row in the user's list of current subscriptions and the ways to get its
 * binding. inflate creates a row from adapter_subscription_current_plan, and bind wraps a row view
 * that already exists. The subclass fills the final fields in its constructor call, and callers
 * then set texts and the cancel button's listener on them.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import in.priretec.app.R;

/**
 * Binding of adapter_subscription_current_plan: one of the user's subscriptions with its purchase and expiry dates, prices and cancel button.
 */
public abstract class CurrentPlanBinding extends ViewDataBinding {

    public final MaterialButton cancelButton;
    public final ImageView expiryIcon;
    public final TextView baseCurrencyText;
    public final TextView basePriceText;
    public final TextView descriptionText;
    public final TextView expiryDateText;
    public final TextView listedCurrencyText;
    public final TextView listedPriceText;
    public final TextView purchaseDateText;
    public final TextView titleText;

    /**
     * Eight of the ten arguments are TextViews, so a swapped pair, such as the purchase and expiry
     * dates, compiles and shows the wrong text. The order here must match the subclass's call.
     */
    protected CurrentPlanBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            MaterialButton cancelButton,
            ImageView expiryIcon,
            TextView baseCurrencyText,
            TextView basePriceText,
            TextView descriptionText,
            TextView expiryDateText,
            TextView listedCurrencyText,
            TextView listedPriceText,
            TextView purchaseDateText,
            TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.cancelButton = cancelButton;
        this.expiryIcon = expiryIcon;
        this.baseCurrencyText = baseCurrencyText;
        this.basePriceText = basePriceText;
        this.descriptionText = descriptionText;
        this.expiryDateText = expiryDateText;
        this.listedCurrencyText = listedCurrencyText;
        this.listedPriceText = listedPriceText;
        this.purchaseDateText = purchaseDateText;
        this.titleText = titleText;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters, so a list adapter can attach
     * the row itself.
     */
    public static CurrentPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.adapter_subscription_current_plan, root, attachToRoot);
    }

    /**
     * No parent and not attached.
     */
    public static CurrentPlanBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.adapter_subscription_current_plan, null, false);
    }

    /**
     * Casts the binding DataBindingUtil finds or creates for the view; a view from another layout
     * gives a different binding type and fails the cast.
     */
    public static CurrentPlanBinding bind(@NonNull View view) {
        return (CurrentPlanBinding) DataBindingUtil.bind(view);
    }
}
