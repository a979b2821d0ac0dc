/*
 * Checks that FcmRegistrar posts a device push token to the server for the signed-in user, and
 * posts nothing when it has no token or no one is signed in. Each test signs in through
 * TestBackend where it needs to, runs the registrar, then polls the main looper with waitFor. It
 * then reads PartnerEndpoints.PUSH_TOKENS, the server's map keyed by user id, which every test in
 * the run shares.
 */
package app.fcm;

import static backend.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.PartnerEndpoints;
import backend.TestBackend;

/** The push token (FcmRegistrar): posted to updateFCM, kept per user by the server. */
@RunWith(RobolectricTestRunner.class)
public class FcmRegistrarTest {

    @BeforeClass
    public static void startBackend() {
        // Starts the server before any test. On the first call from this class it also clears the
        // EventBus and the app-state monitor.
        TestBackend.start();
    }

    private static String userId(String mobile) {
        // start() hands back the running server; a further call from this same class clears
        // nothing, since the class already owns the bus.
        return TestBackend.start().store().user(mobile).id;
    }

    @Test
    public void theTokenIsPostedToTheServerForTheSignedInUser() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        TestBackend.signIn(context, "9890000011");
        String id = userId("9890000011");

        new FcmRegistrar().sendTokenToServer(context, "device-token-1");
        waitFor(() -> PartnerEndpoints.PUSH_TOKENS.containsKey(id));

        JsonObject kept = PartnerEndpoints.PUSH_TOKENS.get(id);
        assertEquals("device-token-1", kept.get("fcmToken").getAsString());
        assertEquals("android", kept.get("tokenPlatform").getAsString());
    }

    @Test
    public void registerWithNoTokenSendsNothing() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        TestBackend.signIn(context, "9890000012");
        String id = userId("9890000012");

        new FcmRegistrar().register(context);
        // Because the condition never holds, waitFor idles the looper for the full 30 s. That
        // gives any post time to land before the test checks that none did.
        waitFor(() -> false);

        assertFalse(PartnerEndpoints.PUSH_TOKENS.containsKey(id));
    }

    @Test
    public void aSignedOutDeviceIsRefusedAndNothingIsKept() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The size is compared rather than a key, because with no sign-in there is no user id, and
        // the map still holds entries from earlier tests.
        int before = PartnerEndpoints.PUSH_TOKENS.size();

        new FcmRegistrar().sendTokenToServer(context, "device-token-2");
        waitFor(() -> false);

        assertEquals(before, PartnerEndpoints.PUSH_TOKENS.size());
    }
}
