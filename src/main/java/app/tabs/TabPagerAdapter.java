/*
 * Supplies three onboarding pages to a ViewPager2, in this order: intro, language and theme.
 */
package app.tabs;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.onboarding.IntroOnboardingFragment;
import app.onboarding.LanguageOnboardingFragment;
import app.onboarding.ThemeOnboardingFragment;

/** Pager adapter that serves three fragments. */
public class TabPagerAdapter extends FragmentStateAdapter {

    /** Instantiates the adapter and sets the lifecycle owner as the host. */
    public TabPagerAdapter(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public int getItemCount() {
        // Must equal the number of explicit cases in createFragment, or the pager asks for
        // positions that fall to the default branch.
        return 3;
    }

    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0: return new IntroOnboardingFragment();
            case 1: return new LanguageOnboardingFragment();
            case 2: return new ThemeOnboardingFragment();
            // Any position outside 0 to 2 gets a fresh intro page.
            default: return new IntroOnboardingFragment();
        }
    }
}
