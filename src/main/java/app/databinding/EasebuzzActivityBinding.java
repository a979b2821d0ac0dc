/*
 * Holds typed references to the views of R.layout.mellalix_activity: a toolbar and back button,
 * and a form with name, phone and e-mail inputs, each wrapped in a TextInputLayout. It also holds
 * a pay button and a waiting layout with a timer text. The constructor stores each view once, and
 * callers read them as public final fields. The two inflate methods and bind create or look up the
 * binding through DataBindingUtil.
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
 * Binding for R.layout.mellalix_activity (Easebuzz checkout: the payer details form and the waiting state).
 */
public abstract class EasebuzzActivityBinding extends ViewDataBinding {

    @NonNull
    public final in.priretec.app.plugins.MyAppBar toolbar;

    @NonNull
    public final android.widget.ImageView backButton;

    @NonNull
    public final android.widget.LinearLayout formLayout;

    /**
     * Each TextInputLayout wraps the edit text declared after it. The hint and error display
     * belong to the layout, and the typed value is read from the edit text.
     */
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout nameInputLayout;

    @NonNull
    public final com.google.android.material.textfield.TextInputEditText nameEditText;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout phoneInputLayout;

    @NonNull
    public final com.google.android.material.textfield.TextInputEditText phoneEditText;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout emailInputLayout;

    @NonNull
    public final com.google.android.material.textfield.TextInputEditText emailEditText;

    @NonNull
    public final com.google.android.material.button.MaterialButton payButton;

    @NonNull
    public final android.widget.LinearLayout waitingLayout;

    @NonNull
    public final android.widget.TextView timerTextView;

    /**
     * Parameters follow the order of the field declarations, not alphabetical order. The three
     * edit texts share one type, as do the three input layouts, so swapped arguments would still
     * compile and land in the wrong fields.
     */
    protected EasebuzzActivityBinding(Object bindingComponent, View root, int localFieldCount
        , in.priretec.app.plugins.MyAppBar toolbar
        , android.widget.ImageView backButton
        , android.widget.LinearLayout formLayout
        , com.google.android.material.textfield.TextInputLayout nameInputLayout
        , com.google.android.material.textfield.TextInputEditText nameEditText
        , com.google.android.material.textfield.TextInputLayout phoneInputLayout
        , com.google.android.material.textfield.TextInputEditText phoneEditText
        , com.google.android.material.textfield.TextInputLayout emailInputLayout
        , com.google.android.material.textfield.TextInputEditText emailEditText
        , com.google.android.material.button.MaterialButton payButton
        , android.widget.LinearLayout waitingLayout
        , android.widget.TextView timerTextView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.backButton = backButton;
        this.formLayout = formLayout;
        this.nameInputLayout = nameInputLayout;
        this.nameEditText = nameEditText;
        this.phoneInputLayout = phoneInputLayout;
        this.phoneEditText = phoneEditText;
        this.emailInputLayout = emailInputLayout;
        this.emailEditText = emailEditText;
        this.payButton = payButton;
        this.waitingLayout = waitingLayout;
        this.timerTextView = timerTextView;
    }

    @NonNull
    public static EasebuzzActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.mellalix_activity, root, attachToRoot);
    }

    @NonNull
    public static EasebuzzActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the caller must place the root in a window
        // or container itself.
        return DataBindingUtil.inflate(inflater, R.layout.mellalix_activity, null, false);
    }

    public static EasebuzzActivityBinding bind(@NonNull View view) {
        // Returns the binding for a view of this layout. The cast fails for a view bound to
        // another layout.
        return (EasebuzzActivityBinding) DataBindingUtil.bind(view);
    }
}
