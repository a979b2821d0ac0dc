/*
 * Shows a sequence of onboarding pages in a pager that only the button can advance, then returns
 * the chosen language and new-user flag to the caller. The static isNewUser and languageCode
 * fields are read when the last page is left, so whatever set them last decides the result.
 * Leaving also stores the first-launch preference as "false", applies the locale and finishes with
 * RESULT_OK.
 */
package in.priretec.app.nui2.onBoardingScreen;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import in.priretec.app.CommonUtils.AppUtils;
import in.priretec.app.CommonUtils.LocaleUtils;
import in.priretec.app.R;

import app.databinding.PagerButtonBinding;

import app.model.FlaggedValue;

import app.tabs.TabPagerAdapter;

import toast.ToastUtils;

public class OnBoardingScreensActivity extends AppCompatActivity {
    /**
     * Static, so the values outlive this instance and are shared with any other code that sets
     * them; languageCode starts as "en".
     */
    public static boolean isNewUser;
    public static String languageCode = "en";
    private PagerButtonBinding binding;
    private TabPagerAdapter adapter;

    private void setupViewPager() {
        adapter = new TabPagerAdapter(this);
        binding.pager.setAdapter(adapter);
        binding.pager.setUserInputEnabled(false);        //Disable swiping between pages.
    }

    private void onNextClicked(View view) {

        //Finish if this is the last screen.
        if (binding.pager.getCurrentItem() < 2) {
            binding.pager.setCurrentItem(binding.pager.getCurrentItem() + 1);
        } else {
            ToastUtils.show(this, "Finish");
            AppUtils.putPref("IsFirstTimeLaunch", "false", this);
            setAppLanguage(languageCode);
            FlaggedValue result = new FlaggedValue(isNewUser, languageCode);
            Intent intent = new Intent();
            intent.putExtra("USER_NAME", result);
            setResult(RESULT_OK, intent);
            finish();
        }
    }
    private void setAppLanguage(String languageCode){
        // Only "hi" selects the Hindi locale, and the match ignores case; "en" and any other code
        // fall back to English.
        if(languageCode.equalsIgnoreCase("en"))
            LocaleUtils.setLocale(this,"en");
        else if(languageCode.equalsIgnoreCase("hi"))
            LocaleUtils.setLocale(this,"hi");
        else
            LocaleUtils.setLocale(this,"en");
    }

    private void setupListeners() {
        binding.button.setOnClickListener(this::onNextClicked);
    }

    /**
     * Left empty so the back button does nothing and the only way out is the last page's button.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this,R.layout.activity_on_boarding_screens);

        setupViewPager();
        setupListeners();
    }
}
