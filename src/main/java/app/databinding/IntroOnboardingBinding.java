/*
 * Holds the image, title and description views of fragment_onboarding_introduction and creates the
 * binding through DataBindingUtil for that layout id; the constructor stores the views as given
 * and passes the rest to ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import in.priretec.app.R;

/**
 * The first onboarding page: a picture, a title and a short description.
 */
public abstract class IntroOnboardingBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView descriptionText;

    protected IntroOnboardingBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView imageView
            , TextView titleText
            , TextView descriptionText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }

    @NonNull
    public static IntroOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Returns a binding whose subclass DataBindingUtil chooses from this layout id.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_onboarding_introduction, root, attachToRoot);
    }

    @NonNull
    public static IntroOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root stays detached.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_onboarding_introduction, null, false);
    }

    public static IntroOnboardingBinding bind(@NonNull View view) {
        // Unlike a bind that reads the layout from the view's tag, this names
        // fragment_onboarding_introduction and uses the default component, so the view must have
        // been inflated from that layout.
        return (IntroOnboardingBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_onboarding_introduction);
    }
}
