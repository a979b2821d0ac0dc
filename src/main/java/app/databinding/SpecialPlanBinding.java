/*
 * Gives the special-offer card's views to the code that fills them, and creates the binding from
 * adapter_subscription_user_special_plan through DataBindingUtil. A layout-specific subclass maps
 * the views and passes them to the protected constructor. That constructor stores each view in a
 * final field and hands component, root and local field count unchanged to ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import in.priretec.app.R;

/**
 * Binding of adapter_subscription_user_special_plan: one special offer card with title, description, the saving, struck-out base price, listed price and its buy button.
 */
public abstract class SpecialPlanBinding extends ViewDataBinding {

    public final LinearLayout contentLayout;
    /**
     * Typed as a plain View, so callers can attach click listeners but cannot call TextView
     * methods on it without a cast.
     */
    public final View selectButton;
    public final TextView baseCurrencyText;
    public final TextView basePriceText;
    /**
     * Unlike selectButton, this is a TextView, so its label can be set directly.
     */
    public final TextView buyButton;
    public final TextView descriptionText;
    public final TextView listedCurrencyText;
    public final TextView listedPriceText;
    public final TextView savingsText;
    public final TextView titleText;

    /**
     * Eight of the ten arguments are TextViews, so their order must match the subclass's mapping
     * exactly; a swapped pair still compiles.
     */
    protected SpecialPlanBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            LinearLayout contentLayout,
            View selectButton,
            TextView baseCurrencyText,
            TextView basePriceText,
            TextView buyButton,
            TextView descriptionText,
            TextView listedCurrencyText,
            TextView listedPriceText,
            TextView savingsText,
            TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.contentLayout = contentLayout;
        this.selectButton = selectButton;
        this.baseCurrencyText = baseCurrencyText;
        this.basePriceText = basePriceText;
        this.buyButton = buyButton;
        this.descriptionText = descriptionText;
        this.listedCurrencyText = listedCurrencyText;
        this.listedPriceText = listedPriceText;
        this.savingsText = savingsText;
        this.titleText = titleText;
    }

    public static SpecialPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.adapter_subscription_user_special_plan, root, attachToRoot);
    }

    public static SpecialPlanBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the root to its
        // container.
        return DataBindingUtil.inflate(inflater, R.layout.adapter_subscription_user_special_plan, null, false);
    }

    public static SpecialPlanBinding bind(@NonNull View view) {
        return (SpecialPlanBinding) DataBindingUtil.bind(view);
    }
}
