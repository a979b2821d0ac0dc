/*
 * Builds MainActivity under Robolectric in three setups and checks what each leads to. A saved
 * OAuth token that the backend refuses must sign the user out and restart the screen. A launch
 * intent carrying a dialog-type push payload must show the push dialog once, even across
 * recreation. A plain launch must log the app-open event with the sign-in state. Each test keeps
 * its ActivityController in controller so stop can pause and stop the screen afterwards.
 */
package in.priretec.app.nui2.mainScreen;

import static backend.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;

import app.core.util.FcmDialog;
import backend.TestBackend;
import in.priretec.app.CommonUtils.OauthUtils.OauthTokenStore;
import in.priretec.app.CommonUtils.OauthUtils.Token;
import in.priretec.app.R;

/** The start: MainActivity against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The same application context that the screen's token store and analytics read and write.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Null until a test builds the screen; stop skips screens that were never built.
     */
    private ActivityController<MainActivity> controller;

    @BeforeClass
    public static void startBackend() {
        TestBackend.start();
    }

    /** Stops the screen, as leaving it does: it leaves the EventBus, which outlives the test. */
    @After
    public void stop() {
        // Pausing and stopping takes the screen off the shared EventBus; otherwise a screen from
        // an earlier test could still receive events in a later one.
        if (controller != null) controller.pause().stop();
    }

    @Test
    public void aTokenTheServerRefusesSignsTheUserOut() throws Exception {
        // Arguments are an expiry in seconds, the token type and two token strings that the
        // backend does not accept, so the screen's first authenticated call is refused.
        OauthTokenStore.saveToken(context, new Token(3600, "bearer", "r-unknown", "a-unknown"));
        MainActivity activity = (controller = Robolectric.buildActivity(MainActivity.class).setup()).get();

        // The refusal is handled asynchronously, so the test polls until the stored token has been
        // cleared.
        waitFor(() -> OauthTokenStore.getToken(context) == null);

        assertNull(OauthTokenStore.getToken(context));
        assertTrue(activity.isFinishing());
        // After sign-out the screen finishes and starts MainActivity again, so the next started
        // intent names the same class.
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private void openWithDialogPush() {
        HashMap<String, String> data = new HashMap<>();
        // type "DIALOG_FCM" selects the dialog form of a push; title and body are the texts the
        // dialog must show.
        data.put("type", "DIALOG_FCM");
        data.put("title", "New season tonight");
        data.put("body", "Episode 1 is out");
        // fromPush marks the launch as coming from a notification, and the payload travels as a
        // serializable HashMap under "dataFromFCM".
        Intent intent = new Intent(context, MainActivity.class).putExtra("fromPush", true).putExtra("dataFromFCM", data);
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    @Test
    public void aDialogPushShowsItsTitleAndBody() {
        openWithDialogPush();

        // Picks the first shown FcmDialog; get() throws if there is none, which fails the test.
        Dialog dialog = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof FcmDialog).findFirst().get();
        assertEquals("New season tonight", ((TextView) dialog.findViewById(R.id.fcmTitleText)).getText().toString());
        assertEquals("Episode 1 is out", ((TextView) dialog.findViewById(R.id.fcmBodyText)).getText().toString());
    }

    @Test
    public void aDialogPushIsNotShownAgainWhenTheScreenIsRecreated() {
        openWithDialogPush();
        // ShadowDialog.getShownDialogs keeps every dialog shown during the test, so recreation
        // would raise this count to 2 if it showed the push again.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof FcmDialog).count());

        // Recreating destroys the screen and builds a new one with the same intent and saved
        // state, as a configuration change does.
        controller.recreate();

        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof FcmDialog).count());
    }

    @Test
    public void theAppOpenEventReachesAnalyticsWithTheSignInState() {
        // Cleared first so that an event logged by an earlier test cannot satisfy the check.
        FirebaseAnalytics.loggedEvents().clear();
        controller = Robolectric.buildActivity(MainActivity.class).setup();

        FirebaseAnalytics.LoggedEvent open = FirebaseAnalytics.loggedEvents().stream()
                .filter(e -> e.name.equals("App Open")).findFirst().orElse(null);
        assertFalse(open == null);
        // The default of true makes a missing "isLoggedIn" key fail the test, so the parameter
        // must be present and false for a signed-out launch.
        assertFalse(open.params.getBoolean("isLoggedIn", true));
    }
}
