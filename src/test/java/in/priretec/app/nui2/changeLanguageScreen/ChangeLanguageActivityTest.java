/*
 * Checks that choosing a language on ChangeLanguageActivity stores its code, restarts the app at
 * MainActivity, and that later screens follow it. AppSettingsActivity resources use the new
 * locale, and a reopened picker has the new language checked. Options are found by their visible
 * labels inside linksLayout, so a changed label breaks the lookup.
 */
package in.priretec.app.nui2.changeLanguageScreen;

import static in.priretec.app.nui2.moreScreen.MoreTestSupport.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.RadioButton;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

import backend.TestBackend;
import in.priretec.app.CommonUtils.LocaleUtils;
import in.priretec.app.R;
import in.priretec.app.nui2.appSettingScreen.AppSettingsActivity;
import in.priretec.app.nui2.mainScreen.MainActivity;

/** Change language: the choice is stored and the app starts again in it. */
@RunWith(RobolectricTestRunner.class)
public class ChangeLanguageActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startBackend() {
        TestBackend.start();
    }

    @After
    public void restoreLocale() {
        // Sets the JVM default locale back to US after each test, so whatever default the language
        // change left behind does not carry into later tests.
        Locale.setDefault(Locale.US);
    }

    @Test
    public void storesTheChosenLanguageAndRestartsInIt() {
        ChangeLanguageActivity a = Robolectric.buildActivity(ChangeLanguageActivity.class).setup().get();
        // English is the checked option before anything is chosen.
        RadioButton english = (RadioButton) findText(a.findViewById(R.id.linksLayout), "English");
        assertTrue(english.isChecked());

        // Clicking the Hindi option only marks it. Nothing is stored until actionButton is
        // clicked.
        findText(a.findViewById(R.id.linksLayout), "हिन्दी").performClick();
        a.findViewById(R.id.actionButton).performClick();
        // The stored language is the code "hi", read back through LocaleUtils.
        assertEquals("hi", LocaleUtils.getLanguage(context));
        assertEquals("Success", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());

        AppSettingsActivity settings = Robolectric.buildActivity(AppSettingsActivity.class).setup().get();
        // A screen built after the change gets a configuration whose first locale has the language
        // "hi".
        assertEquals("hi", settings.getResources().getConfiguration().getLocales().get(0).getLanguage());
        ChangeLanguageActivity again = Robolectric.buildActivity(ChangeLanguageActivity.class).setup().get();
        assertTrue(((RadioButton) findText(again.findViewById(R.id.linksLayout), "हिन्दी")).isChecked());
    }
}
