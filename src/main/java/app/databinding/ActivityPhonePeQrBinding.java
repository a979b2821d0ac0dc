/*
 * Abstract base binding for the QR payment layout, with eight public view fields: the plan title,
 * the currency symbol, amount and code, the QR image, the countdown, the cancel button and a
 * progress bar. A generated subclass maps these views and hands them to the protected constructor.
 * The static inflate and bind methods reach that subclass through DataBindingUtil by layout id.
 * Beyond these view references, which are assigned once, the class keeps no state.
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
 * Binding for R.layout.activity_phone_pe_qr (PhonePe QR: the plan, the QR to scan and its countdown).
 */
public abstract class ActivityPhonePeQrBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView tvPlanTitle;

    @NonNull
    public final android.widget.TextView tvCurrencySymbol;

    @NonNull
    public final android.widget.TextView tvAmount;

    @NonNull
    public final android.widget.TextView tvCategoryCode;

    @NonNull
    public final android.widget.ImageView ivQrCode;

    @NonNull
    public final android.widget.TextView tvTimer;

    @NonNull
    public final com.google.android.material.button.MaterialButton btnCancel;

    @NonNull
    public final android.widget.ProgressBar progressBar;

    /**
     * localFieldCount is the number of observable fields the subclass watches;
     * ActivityPhonePeQrBindingImpl passes 0 because it observes nothing.
     */
    protected ActivityPhonePeQrBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView tvPlanTitle
        , android.widget.TextView tvCurrencySymbol
        , android.widget.TextView tvAmount
        , android.widget.TextView tvCategoryCode
        , android.widget.ImageView ivQrCode
        , android.widget.TextView tvTimer
        , com.google.android.material.button.MaterialButton btnCancel
        , android.widget.ProgressBar progressBar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.tvPlanTitle = tvPlanTitle;
        this.tvCurrencySymbol = tvCurrencySymbol;
        this.tvAmount = tvAmount;
        this.tvCategoryCode = tvCategoryCode;
        this.ivQrCode = ivQrCode;
        this.tvTimer = tvTimer;
        this.btnCancel = btnCancel;
        this.progressBar = progressBar;
    }

    @NonNull
    public static ActivityPhonePeQrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root only supplies layout parameters, and the caller must
        // add the returned root view to a parent itself.
        return DataBindingUtil.inflate(inflater, R.layout.activity_phone_pe_qr, root, attachToRoot);
    }

    @NonNull
    public static ActivityPhonePeQrBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_phone_pe_qr, null, false);
    }

    public static ActivityPhonePeQrBinding bind(@NonNull View view) {
        // Returns the binding stored on the view when one exists; the cast throws if the view
        // belongs to another layout.
        return (ActivityPhonePeQrBinding) DataBindingUtil.bind(view);
    }
}
