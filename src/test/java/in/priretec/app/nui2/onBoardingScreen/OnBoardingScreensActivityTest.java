/*
 * Drives the onboarding activity through its three pages with real clicks and checks what it
 * stores and returns. The test starts on page 0 and presses Next to reach the language page, where
 * it picks Hindi. It presses Next again to reach the theme page and picks the light theme. A final
 * Next must finish the activity with RESULT_OK, with the chosen language, theme and first-launch
 * flag saved in the app's preferences.
 */
package in.priretec.app.nui2.onBoardingScreen;

import static in.priretec.app.nui2.moreScreen.MoreTestSupport.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import androidx.viewpager2.widget.ViewPager2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

import app.model.FlaggedValue;
import in.priretec.app.CommonUtils.AppUtils;
import in.priretec.app.CommonUtils.LocaleUtils;
import in.priretec.app.R;

/** Onboarding: introduction, language and theme pages, then back to the caller with the choices. */
@RunWith(RobolectricTestRunner.class)
public class OnBoardingScreensActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void restoreLocale() {
        // Picking Hindi changes the default locale and the static languageCode field, and neither
        // is reset when the activity goes away, so both are put back to English for the tests that
        // run after this one.
        Locale.setDefault(Locale.US);
        OnBoardingScreensActivity.languageCode = "en";
    }

    @Test
    public void stepsThroughThePagesAndReturnsTheChoices() {
        OnBoardingScreensActivity a = Robolectric.buildActivity(OnBoardingScreensActivity.class).setup().get();
        ViewPager2 pager = a.findViewById(R.id.view_pager);
        assertEquals(0, pager.getCurrentItem());

        a.findViewById(R.id.btnNext).performClick();
        // Runs the main-thread work that the click queued, so the pager has moved before its
        // current item is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        // findText looks up the view that shows this exact label inside the pager, so the label
        // must match the language list's text.
        findText(pager, "हिन्दी").performClick();

        a.findViewById(R.id.btnNext).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());
        findText(pager, context.getString(R.string.more_theme_light)).performClick();
        assertFalse(a.isFinishing());
        // Back on the theme page must not close the onboarding, as the isFinishing check that
        // follows confirms.
        a.onBackPressed();
        assertFalse(a.isFinishing());

        // Next on the last page is the only step that ends the flow, and the result is read from
        // the shadow right after it.
        a.findViewById(R.id.btnNext).performClick();
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // The result extra is read under the key "USER_NAME" and cast to FlaggedValue, so a
        // different key or type fails here.
        FlaggedValue result = (FlaggedValue) shadowOf(a).getResultIntent().getSerializableExtra("USER_NAME");
        assertEquals("hi", LocaleUtils.getLanguage(context));
        assertTrue(AppUtils.isLightModeOn(context));
        // The first-launch preference is stored as the string "false", not as a boolean.
        assertEquals("false", AppUtils.getPref("IsFirstTimeLaunch", "", context));
        // The returned flag must mirror the activity's static isNewUser field at the time it
        // finished.
        assertEquals(OnBoardingScreensActivity.isNewUser, result.isEnabled());
    }
}
