/*
 * Exposes the seven text views of the selected-plan card: title, description, price, both currency
 * codes, base price and discount badge. It creates the binding through DataBindingUtil from
 * adapter_selected_gold_subscription_package. Each field is final and set once in the protected
 * constructor, which a layout-specific subclass calls with the views it mapped. ViewDataBinding
 * receives the component, root and local field count unchanged.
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
 * Binding for R.layout.adapter_selected_gold_subscription_package (the chosen plan at the top of the gateway list).
 */
public abstract class SelectedPackageBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final android.widget.TextView descriptionText;

    @NonNull
    public final android.widget.TextView priceText;

    @NonNull
    public final android.widget.TextView currencyCodeText;

    @NonNull
    public final android.widget.TextView basePriceText;

    @NonNull
    public final android.widget.TextView currencyCodeTextSecond;

    @NonNull
    public final android.widget.TextView discountBadge;

    /**
     * Views arrive in the same order as the fields. All seven share the TextView type, so a
     * subclass that swaps two arguments still compiles but fills the wrong view.
     */
    protected SelectedPackageBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView titleText
        , android.widget.TextView descriptionText
        , android.widget.TextView priceText
        , android.widget.TextView currencyCodeText
        , android.widget.TextView basePriceText
        , android.widget.TextView currencyCodeTextSecond
        , android.widget.TextView discountBadge
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.priceText = priceText;
        this.currencyCodeText = currencyCodeText;
        this.basePriceText = basePriceText;
        this.currencyCodeTextSecond = currencyCodeTextSecond;
        this.discountBadge = discountBadge;
    }

    @NonNull
    public static SelectedPackageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.adapter_selected_gold_subscription_package, root, attachToRoot);
    }

    @NonNull
    public static SelectedPackageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent, so the layout params of the root element are not applied
        // until the caller adds the view to a container.
        return DataBindingUtil.inflate(inflater, R.layout.adapter_selected_gold_subscription_package, null, false);
    }

    public static SelectedPackageBinding bind(@NonNull View view) {
        return (SelectedPackageBinding) DataBindingUtil.bind(view);
    }
}
