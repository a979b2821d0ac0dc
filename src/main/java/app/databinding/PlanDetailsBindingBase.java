package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import in.priretec.app.R;

/**
 * Binding of subscription_info_dialog: a plan's title, duration, description, listed and base
 * prices with their currency codes, its features, an age spinner, and buy / cancel buttons.
 * PlanDetailsBinding is its implementation.
 */
public abstract class PlanDetailsBindingBase extends ViewDataBinding {

    /** btnBuy */
    public final MaterialButton okButton;
    /** btnCancel */
    public final MaterialButton closeButton;
    /** llPriceContainer */
    public final LinearLayout priceContainer;
    /** llfeaturesContainer */
    public final LinearLayout featuresContainer;
    /** spinnerAges */
    public final Spinner ageSpinner;
    /** tvBasePrice */
    public final TextView basePriceText;
    /** tvBasePriceCurrencyCode */
    public final TextView baseCurrencyText;
    /** tvDescription */
    public final TextView descriptionText;
    /** tvDuration */
    public final TextView durationText;
    /** tvListedCurrencyCode */
    public final TextView listedCurrencyText;
    /** tvPlanPrice */
    public final TextView listedPriceText;
    /** tvTitle */
    public final TextView titleText;

    /**
     * The views come in the order of their layout ids: btnBuy, btnCancel, llPriceContainer,
     * llfeaturesContainer, spinnerAges, tvBasePrice, tvBasePriceCurrencyCode, tvDescription,
     * tvDuration, tvListedCurrencyCode, tvPlanPrice, tvTitle.
     */
    protected PlanDetailsBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
            MaterialButton okButton, MaterialButton closeButton, LinearLayout priceContainer,
            LinearLayout featuresContainer, Spinner ageSpinner, TextView basePriceText,
            TextView baseCurrencyText, TextView descriptionText, TextView durationText,
            TextView listedCurrencyText, TextView listedPriceText, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.okButton = okButton;
        this.closeButton = closeButton;
        this.priceContainer = priceContainer;
        this.featuresContainer = featuresContainer;
        this.ageSpinner = ageSpinner;
        this.basePriceText = basePriceText;
        this.baseCurrencyText = baseCurrencyText;
        this.descriptionText = descriptionText;
        this.durationText = durationText;
        this.listedCurrencyText = listedCurrencyText;
        this.listedPriceText = listedPriceText;
        this.titleText = titleText;
    }

    public static PlanDetailsBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.subscription_info_dialog, root, attachToRoot);
    }

    public static PlanDetailsBindingBase bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
