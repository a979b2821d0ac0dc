/*
 * Drives AppLockActivity through Robolectric to check the app-lock PIN flow: creating a PIN, being
 * asked for it when MainActivity starts, refusing a wrong PIN, and turning the lock off. Each test
 * opens the lock screen with an EXTRA_TYPE mode, types digits on the on-screen keypad, and then
 * checks the latest toast, whether the screen is finishing, and the stored lock flag read back
 * through AppUtils. Within a test, what one step stores (the lock flag, the PIN) is what the next
 * activity reads, so the steps must run in the written order.
 */
package in.priretec.app.nui2.appLockScreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.TestBackend;
import in.priretec.app.CommonUtils.AppUtils;
import in.priretec.app.R;
import in.priretec.app.nui2.mainScreen.MainActivity;

/** App lock: a PIN set from the settings, asked for when the app starts, turned off again. */
@RunWith(RobolectricTestRunner.class)
public class AppLockActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Index d holds the id of the key for digit d, for example KEYS[3] is R.id.key3. type()
     * depends on this 0 to 9 order.
     */
    private static final int[] KEYS = {R.id.key0, R.id.key1, R.id.key2, R.id.key3, R.id.key4,
            R.id.key5, R.id.key6, R.id.key7, R.id.key8, R.id.key9};

    /**
     * Starts the backend once for the whole class, before any test builds MainActivity.
     */
    @BeforeClass
    public static void startBackend() {
        TestBackend.start();
    }

    /**
     * setup() runs create, start and resume, so the keypad views exist before type() clicks them.
     */
    private static AppLockActivity open(String mode) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppLockActivity.class).putExtra(AppLockActivity.EXTRA_TYPE, mode);
        return Robolectric.buildActivity(AppLockActivity.class, intent).setup().get();
    }

    private static void type(AppLockActivity a, String pin) {
        // Each character picks its key by subtracting '0': '7' - '0' is 7, which selects KEYS[7].
        // The pin may therefore contain only the digits 0 to 9.
        for (char c : pin.toCharArray()) a.findViewById(KEYS[c - '0']).performClick();
        // Runs whatever the clicks posted to the main looper, so the toast and finish are in place
        // before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void setsAPinThatTheAppAsksForAtStart() {
        AppLockActivity create = open(AppLockActivity.MODE_CREATE);
        assertEquals("Enter New Pin", ((TextView) create.findViewById(R.id.tvTitle)).getText().toString());
        // No confirm key is clicked after the four digits, yet the toast, the finishing state and
        // the stored flag are all checked straight after.
        type(create, "1234");
        assertEquals("Parental Lock Enabled.", ShadowToast.getTextOfLatestToast());
        assertTrue(create.isFinishing());
        assertTrue(AppUtils.isAppLockEnabled(context));

        // With the lock enabled, MainActivity starts the lock screen. The intent it started is
        // reused to build the unlock screen exactly as MainActivity requested it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent lock = shadowOf(main).getNextStartedActivity();
        assertEquals(AppLockActivity.class.getName(), lock.getComponent().getClassName());
        AppLockActivity unlock = Robolectric.buildActivity(AppLockActivity.class, lock).setup().get();
        // In unlock mode the close button is hidden, so this screen offers no way to dismiss it.
        assertEquals(View.GONE, unlock.findViewById(R.id.ivClose).getVisibility());

        // A wrong PIN (4321 against the stored 1234) only shows a toast and leaves the screen
        // open.
        type(unlock, "4321");
        assertEquals("Incorrect Pin !!!", ShadowToast.getTextOfLatestToast());
        assertFalse(unlock.isFinishing());
        unlock.onBackPressed();
        assertFalse(unlock.isFinishing());
        type(unlock, "1234");
        assertTrue(unlock.isFinishing());
    }

    @Test
    public void turnsTheLockOffWithTheRightPinOnly() {
        // Seeds the flag and PIN directly instead of going through create mode, so this test does
        // not depend on the other one.
        AppUtils.setAppLockEnabled(context, true);
        AppUtils.saveAppLockPin(context, "2580");
        AppLockActivity remove = open(AppLockActivity.MODE_REMOVE);
        // A wrong PIN in remove mode leaves the lock enabled.
        type(remove, "1111");
        assertEquals("Incorrect Pin !!!", ShadowToast.getTextOfLatestToast());
        assertTrue(AppUtils.isAppLockEnabled(context));

        type(remove, "2580");
        assertEquals("Parental Lock Disabled.", ShadowToast.getTextOfLatestToast());
        assertFalse(AppUtils.isAppLockEnabled(context));
        assertTrue(remove.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next = shadowOf(main).getNextStartedActivity();
        // getNextStartedActivity returns null when nothing was started. Either null or a different
        // activity means MainActivity no longer asks for the PIN.
        assertTrue(next == null || !AppLockActivity.class.getName().equals(next.getComponent().getClassName()));
    }

    @Test
    public void closesWithoutAMode() {
        // With no EXTRA_TYPE extra, the screen finishes itself during setup.
        AppLockActivity a = Robolectric.buildActivity(AppLockActivity.class).setup().get();
        assertTrue(a.isFinishing());
    }
}
