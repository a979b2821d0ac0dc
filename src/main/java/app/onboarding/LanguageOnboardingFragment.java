/*
 * Builds the language page: it inflates the layout, reads the stored language and hands two radio
 * items to RadioGroupBuilder, which fills linksLayout. Each pick only writes its id to a static
 * field on OnBoardingScreensActivity, so nothing is saved by this page.
 */
package app.onboarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import app.databinding.LanguageOnboardingBinding;
import in.priretec.app.CommonUtils.LocaleUtils;
import in.priretec.app.R;
import in.priretec.app.nui2.onBoardingScreen.OnBoardingScreensActivity;
import in.priretec.app.plugins.customRadioGroup.models.RadioGroupItem;
import radiogroup.RadioGroupBuilder;

/**
 * Onboarding language page: English or Hindi, the stored language checked first. The choice goes
 * to OnBoardingScreensActivity.languageCode, which the host applies when the last page finishes.
 */
public class LanguageOnboardingFragment extends Fragment {

    /**
     * Empty public constructor, which the fragment framework needs to recreate the page.
     */
    public LanguageOnboardingFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        LanguageOnboardingBinding binding = LanguageOnboardingBinding.inflate(inflater, container, false);
        // Read once per view creation, so a change made elsewhere shows only when the view is
        // rebuilt.
        String current = LocaleUtils.getLanguage(requireContext());
        ArrayList<RadioGroupItem> items = new ArrayList<>();
        // English is checked for any stored value other than "hi" in any case, including null, so
        // exactly one of the two items starts checked.
        items.add(new RadioGroupItem("en", R.drawable.english_alphabate, "English", !"hi".equalsIgnoreCase(current)));
        items.add(new RadioGroupItem("hi", R.drawable.hindi_alphabate, "हिन्दी", "hi".equalsIgnoreCase(current)));
        new RadioGroupBuilder(requireContext(), items, binding.linksLayout,
                item -> OnBoardingScreensActivity.languageCode = item.getId());
        return binding.getRoot();
    }
}
