package app.onboarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.databinding.IntroOnboardingBinding;

/**
 * First onboarding page: a welcome picture and text. It asks nothing; the host's button moves on.
 */
public class IntroOnboardingFragment extends Fragment {

    public IntroOnboardingFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return IntroOnboardingBinding.inflate(inflater, container, false).getRoot();
    }
}
