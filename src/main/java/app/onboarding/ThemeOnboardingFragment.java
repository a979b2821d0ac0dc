/*
 * Builds the theme page: it inflates the layout, reads the stored light mode flag and gives
 * RadioGroupBuilder two items for linksLayout. Picking one writes the flag straight away through
 * AppUtils.setLightMode.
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

import app.databinding.ThemeOnboardingBinding;
import in.priretec.app.CommonUtils.AppUtils;
import in.priretec.app.R;
import in.priretec.app.plugins.customRadioGroup.models.RadioGroupItem;
import radiogroup.RadioGroupBuilder;

/**
 * Onboarding theme page: dark or light, the stored mode checked first. A choice is stored at once
 * with AppUtils.setLightMode, which the settings screen's light mode switch also reads.
 */
public class ThemeOnboardingFragment extends Fragment {

    /**
     * Empty public constructor, which the fragment framework needs to recreate the page.
     */
    public ThemeOnboardingFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        ThemeOnboardingBinding binding = ThemeOnboardingBinding.inflate(inflater, container, false);
        // The two checked flags are light and its negation, so exactly one item starts checked.
        boolean light = AppUtils.isLightModeOn(requireContext());
        ArrayList<RadioGroupItem> items = new ArrayList<>();
        // Labels come from string resources, so they follow the app's language.
        items.add(new RadioGroupItem("dark", R.drawable.more_theme_dark, getString(R.string.more_theme_dark), !light));
        items.add(new RadioGroupItem("light", R.drawable.more_theme_light, getString(R.string.more_theme_light), light));
        // Any id other than "light" stores false, so picking "dark" turns light mode off; the
        // context is fetched again at the moment of the pick.
        new RadioGroupBuilder(requireContext(), items, binding.linksLayout,
                item -> AppUtils.setLightMode(requireContext(), "light".equals(item.getId())));
        return binding.getRoot();
    }
}
