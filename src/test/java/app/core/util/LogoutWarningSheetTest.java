/*
 * Robolectric tests of LogoutWarningSheet, with its listener wired to AppUtils.logout. Each test
 * signs a user in through TestBackend, shows the sheet on a bare AppCompatActivity and clicks one
 * of its buttons. Continue must end the session, empty the stored user details, start MainActivity
 * and finish the current screen. Cancel must only close the sheet.
 */
package app.core.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.TestBackend;
import in.priretec.app.CommonUtils.AppUtils;
import in.priretec.app.CommonUtils.SessionChecker;
import in.priretec.app.R;
import in.priretec.app.nui2.mainScreen.MainActivity;

/** Log out: the warning sheet confirms, then AppUtils.logout clears the session and reopens the main screen. */
@RunWith(RobolectricTestRunner.class)
public class LogoutWarningSheetTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.start();
    }

    /** Signs in, opens a screen and shows the sheet with the More menu's listener; returns its dialog. */
    private Dialog showSheet(AppCompatActivity activity) {
        // The session must exist first, so that the continue test can see it end.
        TestBackend.signIn(activity, "9810000030");
        LogoutWarningSheet sheet = new LogoutWarningSheet();
        // The listener is the only link between the sheet and logout; the sheet itself is not
        // shown to clear anything.
        sheet.setListener(() -> AppUtils.logout(activity));
        sheet.show(activity.getSupportFragmentManager(), "Logout");
        // show() commits the fragment asynchronously, so the main looper is idled to create the
        // dialog before getDialog() is read.
        shadowOf(Looper.getMainLooper()).idle();
        return sheet.getDialog();
    }

    @Test
    public void continueClearsTheSessionAndOpensTheMainScreen() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Dialog dialog = showSheet(activity);
        assertTrue(SessionChecker.isLoggedIn(activity));
        android.view.View warning = dialog.findViewById(R.id.tvLogoutWarning);
        // Checks that the warning text is actually laid out, visible and has a height, on a
        // container with a background, rather than merely present in the view tree.
        assertTrue(warning.isShown() && warning.getHeight() > 0 && ((android.view.View) warning.getParent()).getBackground() != null);

        dialog.findViewById(R.id.btnContinue).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(SessionChecker.isLoggedIn(activity));
        // The test expects an empty string back, not the default "x" it passes, for the user
        // details header pref.
        assertEquals("", AppUtils.getPref(in.priretec.app.CommonUtils.ApiConstants.userDetailsHeaderName, "x", activity));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Logout must both start MainActivity and finish the screen it was called from.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cancelKeepsTheUserSignedIn() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Dialog dialog = showSheet(activity);
        dialog.findViewById(R.id.btnCancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Cancel must close the dialog while the session and the activity stay as they were.
        assertFalse(dialog.isShowing());
        assertTrue(SessionChecker.isLoggedIn(activity));
        assertFalse(activity.isFinishing());
    }
}
