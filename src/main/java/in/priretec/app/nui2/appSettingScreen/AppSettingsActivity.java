/*
 * Settings screen built with data binding that restores the app-lock, light-mode and notification
 * switches and the video-quality label from stored preferences on every onResume. Listeners are
 * rebound in the same pass before the switches are set. Each switch handler returns early unless
 * the switch is pressed, so only user taps write preferences, open the lock screen or change the
 * night mode. The video-quality row opens a dialog; the choice is stored under
 * "selectedVideoQuality" and shown at once.
 */
package in.priretec.app.nui2.appSettingScreen;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.databinding.DataBindingUtil;

import app.core.util.VideoQualityDialog;

import in.priretec.app.CommonUtils.ApiConstants;
import in.priretec.app.CommonUtils.AppUtils;
import in.priretec.app.CommonUtils.LocaleUtils;
import in.priretec.app.R;
import in.priretec.app.nui2.appLockScreen.AppLockActivity;
import in.priretec.app.nui2.appSettingScreen.pojos.VideoQualityPojo;
import in.priretec.app.nui2.changeLanguageScreen.ChangeLanguageActivity;
import in.priretec.app.nui2.playerScreen.VideoQualityUtils;
import in.priretec.app.plugins.MyAppBar;

import app.databinding.AppSettingsBinding;
import app.analytics.AnalyticsEvents;

import java.util.ArrayList;

public class AppSettingsActivity extends AppCompatActivity {
    private AppSettingsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_app_settings);
        // Logged once per creation, not on each resume; analytics failures are swallowed.
        logScreenView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the language or lock screen shows the current
        // stored values.
        populateSettings();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleUtils.getLocalizedContext(newBase));
    }

    private void logScreenView() {
        try {
            AnalyticsEvents.newBuilder(this)
                    .screenView("App Settings Screen")
                    .build()
                    .sendEvent();
        } catch (Exception e) {

        }
    }

    private void populateSettings() {
        // Runs before the setChecked calls below, so those calls do reach the handlers, where the
        // isPressed check stops them.
        bindListeners();
        binding.switchAppLock.setChecked(AppUtils.isAppLockEnabled(this));
        binding.switchLightMode.setChecked(AppUtils.isLightModeOn(this));
        binding.switchNotification.setChecked(
                AppUtils.getPref(ApiConstants.notificationSwitchStateKey, "true", this).equals("true"));

        try {
            // The stored quality is resolved to a constant, turned into a label and matched
            // case-insensitively against each option key. The first match sets the row text; no
            // match, or an error, leaves the text as it was.
            int currentQualityConstant = VideoQualityUtils.resolveVideoQuality(this, null);
            ArrayList<VideoQualityPojo> videoQualityList = getVideoQualityList();
            for (VideoQualityPojo videoQualityPojo : videoQualityList) {
                String selectedQuality = VideoQualityUtils.labelForQuality(currentQualityConstant);

                if (videoQualityPojo.getKey().equalsIgnoreCase(selectedQuality)) {
                    binding.tvVideoQuality.setText(videoQualityPojo.getVideoQuality());
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindListeners() {
        // The app bar's back only finishes the screen, with no result set.
        binding.appBar.setOnBackPressedListener(new MyAppBar.OnBackPressedListener() {
            @Override
            public void onBackPressed() {
                finish();
            }
        });

        binding.languageRow.setOnClickListener(this::onLanguageRowClicked);
        binding.switchNotification.setOnCheckedChangeListener(this::onNotificationToggled);
        binding.switchAppLock.setOnCheckedChangeListener(this::onAppLockToggled);
        binding.switchLightMode.setOnCheckedChangeListener(this::onLightModeToggled);
        binding.videoQualityRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new VideoQualityDialog(AppSettingsActivity.this,
                        getVideoQualityList(),
                        R.style.TransparentDialog,
                        this::applyVideoQuality
                ).show();
            }

            // Stores the chosen key under "selectedVideoQuality" and shows its display text
            // without waiting for a resume.
            private void applyVideoQuality(VideoQualityPojo videoQualityItem) {
                AppUtils.putPref(
                        "selectedVideoQuality",
                        videoQualityItem.getKey(),
                        AppSettingsActivity.this
                );
                binding.tvVideoQuality.setText(videoQualityItem.getVideoQuality());
            }
        });
    }

    private void onLanguageRowClicked(View view) {
        openLanguageScreen();
    }

    private void openLanguageScreen() {
        startActivity(new Intent(this, ChangeLanguageActivity.class));
    }

    private void onNotificationToggled(CompoundButton buttonView, boolean isChecked) {
        // Ignores changes not made by a pressed switch, such as the setChecked calls in
        // populateSettings.
        if (!buttonView.isPressed()) {
            return;
        }

        AppUtils.putPref(
                ApiConstants.notificationSwitchStateKey,
                isChecked ? "true" : "false",
                this
        );
    }

    private void onAppLockToggled(CompoundButton buttonView, boolean isChecked) {
        if (!buttonView.isPressed()) {
            return;
        }

        // The result is not awaited; the next onResume resets the switch from
        // AppUtils.isAppLockEnabled.
        Intent intent = new Intent(this, AppLockActivity.class);
        intent.putExtra(
                AppLockActivity.EXTRA_TYPE,
                isChecked ? AppLockActivity.MODE_CREATE : AppLockActivity.MODE_REMOVE
        );
        startActivity(intent);
    }

    private void onLightModeToggled(CompoundButton buttonView, boolean isChecked) {
        if (!buttonView.isPressed()) {
            return;
        }

        setLightModeEnabled(isChecked);
    }

    /**
     * Persists the choice first, then sets AppCompat's default night mode; any failure in that
     * step is ignored.
     */
    private void setLightModeEnabled(boolean isLightModeEnabled) {
        AppUtils.setLightMode(this, isLightModeEnabled);
        int nightMode = isLightModeEnabled ? AppCompatDelegate.MODE_NIGHT_NO : AppCompatDelegate.MODE_NIGHT_YES;

        try {
            AppCompatDelegate.setDefaultNightMode(nightMode);
        } catch (Exception ignored) {

        }
    }

    private ArrayList<VideoQualityPojo> getVideoQualityList() {
        return VideoQualityPojo.getVideoQualities();
    }
}
