/*
 * Exposes the title and the language-choice container of fragment_onboarding_choose_language. The
 * two inflate overloads go through DataBindingUtil, which builds the layout's concrete binding and
 * returns it typed as this class. bind instead wraps a view that is already inflated, using the
 * same layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import in.priretec.app.R;

/**
 * The onboarding language page: a title and the container of the language choices.
 */
public abstract class LanguageOnboardingBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;
    @NonNull
    public final LinearLayout linksLayout;

    protected LanguageOnboardingBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView titleText
            , LinearLayout linksLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.linksLayout = linksLayout;
    }

    /**
     * root supplies layout params for the new view and, when attachToRoot is true, also becomes
     * its parent.
     */
    @NonNull
    public static LanguageOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_onboarding_choose_language, root, attachToRoot);
    }

    @NonNull
    public static LanguageOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_onboarding_choose_language, null, false);
    }

    /**
     * Uses the default component and the fixed layout id, so the view passed in must be the root
     * of fragment_onboarding_choose_language for the cast to hold.
     */
    public static LanguageOnboardingBinding bind(@NonNull View view) {
        return (LanguageOnboardingBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_onboarding_choose_language);
    }
}
