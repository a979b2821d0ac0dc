/*
 * View binding for the pay-per-view payment form screen: a plain holder of view references with no
 * dirty flags and no rebinding. inflate creates the view tree and hands its root to bind, and bind
 * looks up every view by id through required before the private constructor stores them. Callers
 * use the public fields for the form, the buttons, the countdown and the spinner, and getRoot for
 * the top-level view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import in.priretec.app.R;
import in.priretec.app.plugins.MyAppBar;

/**
 * Views of activity_ppv_jus_pay.xml (PpvJusPayActivity): the payer's name, mobile and email form,
 * the pay and back buttons, the countdown shown once the payment starts, and a spinner. A view
 * binding (looked up by id), not a data binding.
 */
public final class ActivityPpvJusPayBinding implements ViewBinding {

    /**
     * Kept private and reached through getRoot, which the ViewBinding interface requires.
     */
    private final RelativeLayout rootView;
    public final MyAppBar toolbar;
    public final LinearLayout formLayout;
    public final TextInputLayout firstNameLayout;
    public final TextInputEditText firstNameInput;
    public final TextInputLayout mobileLayout;
    public final TextInputEditText mobileInput;
    public final TextInputLayout emailLayout;
    public final TextInputEditText emailInput;
    public final Button payButton;
    public final ImageView backButton;
    public final LinearLayout timerLayout;
    public final TextView timerText;
    public final ProgressBar progressBar;

    /**
     * Private so that every instance comes from bind, which has already checked that each view
     * exists.
     */
    private ActivityPpvJusPayBinding(RelativeLayout rootView, MyAppBar toolbar, LinearLayout formLayout,
            TextInputLayout firstNameLayout, TextInputEditText firstNameInput, TextInputLayout mobileLayout,
            TextInputEditText mobileInput, TextInputLayout emailLayout, TextInputEditText emailInput,
            Button payButton, ImageView backButton, LinearLayout timerLayout, TextView timerText,
            ProgressBar progressBar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.formLayout = formLayout;
        this.firstNameLayout = firstNameLayout;
        this.firstNameInput = firstNameInput;
        this.mobileLayout = mobileLayout;
        this.mobileInput = mobileInput;
        this.emailLayout = emailLayout;
        this.emailInput = emailInput;
        this.payButton = payButton;
        this.backButton = backButton;
        this.timerLayout = timerLayout;
        this.timerText = timerText;
        this.progressBar = progressBar;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ActivityPpvJusPayBinding inflate(LayoutInflater inflater) {
        // No parent and no attaching: the caller adds getRoot() to the screen, for example through
        // setContentView.
        return inflate(inflater, null, false);
    }

    public static ActivityPpvJusPayBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached, even when a parent is given, so the returned view is the
        // layout's own root and not the parent; the parent still supplies layout parameters.
        View root = inflater.inflate(R.layout.activity_ppv_jus_pay, parent, false);
        // Attaching happens here, after inflating, so the root keeps the parent's layout
        // parameters when it is added.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /** Looks up each view by its id; a layout without one of them throws here. */
    public static ActivityPpvJusPayBinding bind(View rootView) {
        // findViewById also searches rootView itself. The order of these lookups only affects
        // which missing view is reported first.
        MyAppBar toolbar = required(rootView, R.id.toolbar);
        LinearLayout formLayout = required(rootView, R.id.formLayout);
        TextInputLayout firstNameLayout = required(rootView, R.id.firstNameLayout);
        TextInputEditText firstNameInput = required(rootView, R.id.firstNameInput);
        TextInputLayout mobileLayout = required(rootView, R.id.mobileLayout);
        TextInputEditText mobileInput = required(rootView, R.id.mobileInput);
        TextInputLayout emailLayout = required(rootView, R.id.emailLayout);
        TextInputEditText emailInput = required(rootView, R.id.emailInput);
        Button payButton = required(rootView, R.id.payButton);
        ImageView backButton = required(rootView, R.id.backButton);
        LinearLayout timerLayout = required(rootView, R.id.timerLayout);
        TextView timerText = required(rootView, R.id.timerText);
        ProgressBar progressBar = required(rootView, R.id.progressBar);
        // The root cast throws ClassCastException if the layout's top view is not a
        // RelativeLayout.
        return new ActivityPpvJusPayBinding((RelativeLayout) rootView, toolbar, formLayout, firstNameLayout,
                firstNameInput, mobileLayout, mobileInput, emailLayout, emailInput, payButton, backButton,
                timerLayout, timerText, progressBar);
    }

    /**
     * The generic return type lets each call site take the type it assigns to; a view of the wrong
     * type throws ClassCastException at that assignment.
     */
    private static <T extends View> T required(View rootView, int id) {
        T view = rootView.findViewById(id);
        // getResourceName gives the id in the form package:id/name, so the message names the
        // missing view exactly.
        if (view == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        return view;
    }
}
