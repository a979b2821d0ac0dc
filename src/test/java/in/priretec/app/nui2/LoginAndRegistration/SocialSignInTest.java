/*
 * Taps each alternative sign-in card on LoginOrRegistrationActivityNew and builds the activity it
 * starts from the recorded intent. Truecaller finishes during setup with a toast. Apple loads
 * Apple's authorize page and returns ApiConstants.largeLimit as its result code when closed with
 * back. That result, fed back to the sign-in screen, gives a "Failed" toast. Google and Facebook
 * share SocialLoginActivityReturnResult, chosen by the "mode" extra; cancelling the flow it starts
 * for a result also finishes with largeLimit. Each test ends by checking that the sign-in screen
 * is still open.
 */
package in.priretec.app.nui2.LoginAndRegistration;

import static backend.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.TestBackend;
import in.priretec.app.CommonUtils.ApiConstants;
import in.priretec.app.CommonUtils.SessionChecker;
import in.priretec.app.R;
import in.priretec.app.nui2.LoginAndRegistration.AppleSignin.AppleSignInActivity;
import in.priretec.app.nui2.LoginAndRegistration.SocialLoginRegisterActivity.SocialLoginActivityReturnResult;
import in.priretec.app.nui2.LoginAndRegistration.truecallerSignIn.TruecallerSignInActivity;

/**
 * The other sign-in routes offered on the sign-in screen: each opens its screen, which under this
 * host ends on the app's failure path, and the sign-in screen stays usable.
 */
@RunWith(RobolectricTestRunner.class)
public class SocialSignInTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.start();
    }

    /** Taps a route's card on the sign-in screen; returns the intent of the screen it opens. */
    private static Intent tap(LoginOrRegistrationActivityNew login, int card) {
        // Idles the main looper after the click so a posted start runs, then consumes the recorded
        // start. The method returns null if the card started nothing.
        login.findViewById(card).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(login).getNextStartedActivity();
    }

    private static LoginOrRegistrationActivityNew openLogin() {
        return Robolectric.buildActivity(LoginOrRegistrationActivityNew.class).setup().get();
    }

    @Test
    public void truecallerIsNotUsableHereAndTheScreenCloses() {
        LoginOrRegistrationActivityNew login = openLogin();
        Intent intent = tap(login, R.id.cvTruecallerLogin);
        assertEquals(TruecallerSignInActivity.class.getName(), intent.getComponent().getClassName());

        Activity truecaller = Robolectric.buildActivity(TruecallerSignInActivity.class, intent).setup().get();
        // The screen finishes within setup itself, so no waiting is needed before this check.
        assertTrue(truecaller.isFinishing());
        assertEquals("You've not logged in on the TrueCaller App or the TrueCaller App is not installed on this device.", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
    }

    @Test
    public void appleOpensItsWebPageAndBackReportsTheFailure() {
        LoginOrRegistrationActivityNew login = openLogin();
        Intent intent = tap(login, R.id.cvAppleLogin);
        assertEquals(AppleSignInActivity.class.getName(), intent.getComponent().getClassName());

        AppleSignInActivity apple = Robolectric.buildActivity(AppleSignInActivity.class, intent).setup().get();
        WebView web = apple.findViewById(R.id.wvAppleSignIn);
        // Only the URL prefix is checked, so the query parameters the screen adds are not pinned
        // down.
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("https://appleid.apple.com/auth/authorize?"));
        apple.findViewById(R.id.ivAppleBack).performClick();
        assertTrue(apple.isFinishing());
        // The result code is compared to the constant, not to RESULT_CANCELED.
        assertEquals(ApiConstants.largeLimit, shadowOf(apple).getResultCode());

        // Feeds Apple's recorded code and intent to the sign-in screen as the platform would
        // deliver them to its result callback.
        shadowOf(login).receiveResult(intent, shadowOf(apple).getResultCode(), shadowOf(apple).getResultIntent());
        assertEquals("Failed", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertFalse(SessionChecker.isLoggedIn(login));
    }

    @Test
    public void googleSignInIsNotPossibleHereAndReportsTheFailure() throws Exception {
        LoginOrRegistrationActivityNew login = openLogin();
        Intent intent = tap(login, R.id.cvGoogleLogin);
        // Google and Facebook open the same activity; this extra selects the route.
        assertEquals("GOOGLE", intent.getStringExtra("mode"));

        SocialLoginActivityReturnResult google = Robolectric.buildActivity(SocialLoginActivityReturnResult.class, intent).setup().get();
        // During setup the activity starts its sign-in flow for a result; the test takes that
        // request in order to answer it.
        Intent signIn = shadowOf(google).getNextStartedActivityForResult().intent;
        // Answers with RESULT_CANCELED and no data intent, as a user backing out would produce.
        shadowOf(google).receiveResult(signIn, Activity.RESULT_CANCELED, null);
        // The activity finishes only after handling the cancelled result, so the test waits before
        // reading its result code.
        waitFor(google::isFinishing);
        assertTrue(google.isFinishing());
        assertEquals(ApiConstants.largeLimit, shadowOf(google).getResultCode());
        assertFalse(login.isFinishing());
    }

    @Test
    public void facebookSignInIsNotPossibleHereAndReportsTheFailure() throws Exception {
        LoginOrRegistrationActivityNew login = openLogin();
        Intent intent = tap(login, R.id.cvFacebookLogin);
        assertEquals("FACEBOOK", intent.getStringExtra("mode"));

        SocialLoginActivityReturnResult facebook = Robolectric.buildActivity(SocialLoginActivityReturnResult.class, intent).setup().get();
        org.robolectric.shadows.ShadowActivity.IntentForResult signIn = shadowOf(facebook).getNextStartedActivityForResult();
        // Same cancellation as the Google route, delivered to the request the Facebook mode
        // started.
        shadowOf(facebook).receiveResult(signIn.intent, Activity.RESULT_CANCELED, null);
        waitFor(facebook::isFinishing);
        assertTrue(facebook.isFinishing());
        assertEquals(ApiConstants.largeLimit, shadowOf(facebook).getResultCode());
        assertFalse(login.isFinishing());
    }
}
