/*
 * Declares the JusPay screen's views as public final fields, so screen code can reach them without
 * calling findViewById. A subclass created by the data binding library fills the fields through
 * the protected constructor. The static inflate methods inflate R.layout.activity_jus_pay through
 * DataBindingUtil, which returns that subclass, and bind wraps a view already inflated from the
 * layout.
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
 * Binding for R.layout.activity_jus_pay (JusPay: the payer details form and the processing state).
 */
public abstract class ActivityJusPayBinding extends ViewDataBinding {

    /**
     * Filled from the view with id appBar by ActivityJusPayBindingImpl.
     */
    @NonNull
    public final in.priretec.app.plugins.MyAppBar toolbar;

    @NonNull
    public final android.widget.ImageView backButton;

    /**
     * Filled from llFormContainer.
     */
    @NonNull
    public final android.widget.LinearLayout formLayout;

    /**
     * The wrapper around nameInput, filled from tilName, while nameInput comes from etName.
     */
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout nameInputLayout;

    @NonNull
    public final com.google.android.material.textfield.TextInputEditText nameInput;

    /**
     * The wrapper around mobileInput, filled from tilMobile and etMobile.
     */
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout mobileInputLayout;

    @NonNull
    public final com.google.android.material.textfield.TextInputEditText mobileInput;

    /**
     * The wrapper around emailInput, filled from tilEmail and etEmail.
     */
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout emailInputLayout;

    @NonNull
    public final com.google.android.material.textfield.TextInputEditText emailInput;

    @NonNull
    public final com.google.android.material.button.MaterialButton proceedButton;

    /**
     * Filled from llProcessingContainer.
     */
    @NonNull
    public final android.widget.LinearLayout processingLayout;

    /**
     * Filled from tvTimer.
     */
    @NonNull
    public final android.widget.TextView timerText;

    @NonNull
    public final android.widget.ProgressBar progressBar;

    /**
     * Stores each view exactly as given. localFieldCount is the number of observed fields that the
     * base class tracks, and ActivityJusPayBindingImpl passes 0.
     */
    protected ActivityJusPayBinding(Object bindingComponent, View root, int localFieldCount
        , in.priretec.app.plugins.MyAppBar toolbar
        , android.widget.ImageView backButton
        , android.widget.LinearLayout formLayout
        , com.google.android.material.textfield.TextInputLayout nameInputLayout
        , com.google.android.material.textfield.TextInputEditText nameInput
        , com.google.android.material.textfield.TextInputLayout mobileInputLayout
        , com.google.android.material.textfield.TextInputEditText mobileInput
        , com.google.android.material.textfield.TextInputLayout emailInputLayout
        , com.google.android.material.textfield.TextInputEditText emailInput
        , com.google.android.material.button.MaterialButton proceedButton
        , android.widget.LinearLayout processingLayout
        , android.widget.TextView timerText
        , android.widget.ProgressBar progressBar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.backButton = backButton;
        this.formLayout = formLayout;
        this.nameInputLayout = nameInputLayout;
        this.nameInput = nameInput;
        this.mobileInputLayout = mobileInputLayout;
        this.mobileInput = mobileInput;
        this.emailInputLayout = emailInputLayout;
        this.emailInput = emailInput;
        this.proceedButton = proceedButton;
        this.processingLayout = processingLayout;
        this.timerText = timerText;
        this.progressBar = progressBar;
    }

    /**
     * Goes through DataBindingUtil so that the result is the layout's binding subclass. When
     * attachToRoot is false, root only supplies the layout params.
     */
    @NonNull
    public static ActivityJusPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_jus_pay, root, attachToRoot);
    }

    /**
     * Same as the three-argument form with no parent and no attaching, so the view has no layout
     * params from a parent until it is added to one.
     */
    @NonNull
    public static ActivityJusPayBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_jus_pay, null, false);
    }

    /**
     * Returns the binding of a view inflated from this layout. The cast throws ClassCastException
     * if the view belongs to another layout's binding.
     */
    public static ActivityJusPayBinding bind(@NonNull View view) {
        return (ActivityJusPayBinding) DataBindingUtil.bind(view);
    }
}
