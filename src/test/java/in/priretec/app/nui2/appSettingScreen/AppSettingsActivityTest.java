/*
 * Exercises AppSettingsActivity: the video-quality picker, the notification, light-mode and
 * app-lock switches, and the language row. Values changed on one instance are checked on a second,
 * freshly built instance. That instance can only see what was written to preferences, so this
 * proves the values persist and are not just held in memory. Switch changes are made through
 * press(), which wraps the click in a pressed state. A plain setChecked call is then checked to
 * write nothing and start nothing.
 */
package in.priretec.app.nui2.appSettingScreen;

import static home.Screens.onScreen;
import static in.priretec.app.nui2.moreScreen.MoreTestSupport.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import in.priretec.app.CommonUtils.AppUtils;
import in.priretec.app.R;
import in.priretec.app.nui2.appLockScreen.AppLockActivity;
import in.priretec.app.nui2.changeLanguageScreen.ChangeLanguageActivity;
import in.priretec.app.nui2.playerScreen.VideoQualityUtils;

/** Application settings: video quality and switches, kept across restarts; the rows that open other screens. */
@RunWith(RobolectricTestRunner.class)
public class AppSettingsActivityTest {

    /**
     * Each call builds a new instance, which reads its switch and quality values again from the
     * stored preferences.
     */
    private static AppSettingsActivity open() {
        return Robolectric.buildActivity(AppSettingsActivity.class).setup().get();
    }

    /** A press by the user: the screen ignores changes that are not pressed. */
    private static void press(AppSettingsActivity a, int id) {
        View v = a.findViewById(id);
        // A click made while the view reports itself pressed is what the screen treats as a user
        // action.
        v.setPressed(true);
        v.performClick();
        // Clears the pressed state so the view is back to normal for later checks.
        v.setPressed(false);
    }

    @Test
    public void videoQualityAndSwitchesAreKeptAcrossRestarts() {
        AppSettingsActivity a = open();
        // The notification switch starts checked by default.
        assertTrue(((CompoundButton) a.findViewById(R.id.switchNotification)).isChecked());
        assertTrue(onScreen(a.findViewById(R.id.videoQualityRow)) && onScreen(a.findViewById(R.id.switchNotification)));

        // The row opens a dialog. Idling the looper shows it so that its decor view can be
        // searched for the option label.
        a.findViewById(R.id.videoQualityRow).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The label found is a text view. Below, the code climbs parents until it reaches one with
        // a click listener, which is the option row that performs the choice.
        View row = findText(dialog, "HD+");
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        assertEquals("HD+", ((TextView) a.findViewById(R.id.tvVideoQuality)).getText().toString());
        press(a, R.id.switchNotification);
        // The current light-mode value is read first because its default is not fixed here. The
        // rebuilt screen must show the opposite value.
        boolean light = AppUtils.isLightModeOn(a);
        press(a, R.id.switchLightMode);

        AppSettingsActivity again = open();
        assertEquals("HD+", ((TextView) again.findViewById(R.id.tvVideoQuality)).getText().toString());
        // The stored choice also comes back through VideoQualityUtils.resolveVideoQuality, which
        // yields 5 for it when given null.
        assertEquals(5, VideoQualityUtils.resolveVideoQuality(again, null));
        assertFalse(((CompoundButton) again.findViewById(R.id.switchNotification)).isChecked());
        assertEquals(!light, ((CompoundButton) again.findViewById(R.id.switchLightMode)).isChecked());
    }

    @Test
    public void appLockSwitchOpensTheLockScreenToCreateAPin() {
        AppSettingsActivity a = open();
        // With the lock off, pressing the switch starts AppLockActivity in create mode rather than
        // setting the flag itself.
        press(a, R.id.switchAppLock);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(AppLockActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(AppLockActivity.MODE_CREATE, next.getStringExtra(AppLockActivity.EXTRA_TYPE));
        // The flag stays false until a PIN is actually created on the lock screen.
        assertFalse(AppUtils.isAppLockEnabled(a));

        // With the lock already enabled, pressing the same switch opens the lock screen in remove
        // mode instead.
        AppUtils.setAppLockEnabled(a, true);
        AppSettingsActivity again = open();
        press(again, R.id.switchAppLock);
        assertEquals(AppLockActivity.MODE_REMOVE, shadowOf(again).getNextStartedActivity().getStringExtra(AppLockActivity.EXTRA_TYPE));
    }

    @Test
    public void switchesSetFromTheStoreWriteNothing() {
        AppUtils.setAppLockEnabled(org.robolectric.RuntimeEnvironment.getApplication(), true);
        AppSettingsActivity a = open();
        // The lock flag is set before the screen is built, so the switch starts checked from the
        // store and opens no lock screen.
        assertTrue(((CompoundButton) a.findViewById(R.id.switchAppLock)).isChecked());
        ((CompoundButton) a.findViewById(R.id.switchNotification)).setChecked(false);
        // getPref with default "true" still returns "true", which shows the unpressed
        // setChecked(false) stored nothing.
        assertEquals("true", AppUtils.getPref(in.priretec.app.CommonUtils.ApiConstants.notificationSwitchStateKey, "true", a));
        // Neither the initial check of the lock switch nor the programmatic change started any
        // activity.
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void languageRowOpensTheLanguageScreen() {
        AppSettingsActivity a = open();
        // The language row is a plain click. Pressed state matters only for the switches.
        a.findViewById(R.id.languageRow).performClick();
        assertEquals(ChangeLanguageActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
