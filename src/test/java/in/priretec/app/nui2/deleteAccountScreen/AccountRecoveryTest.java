/*
 * Covers DeleteAccountActivity when the server already holds a pending deletion for the signed-in
 * number: asking for a recovery code, entering the right code or a wrong one, and the plain
 * request form when nothing is pending. Each test signs in a different mobile number, so server
 * state left by one test cannot reach another. The screen loads its data asynchronously, so each
 * step uses TestBackend.waitFor until the view or dialog it needs exists before clicking it. The
 * correct code is read from the server object with otpFor, so the test enters exactly the code
 * that was issued.
 */
package in.priretec.app.nui2.deleteAccountScreen;

import static backend.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.core.util.AccountRecoverDialog;
import backend.ApiServer;
import backend.TestBackend;
import in.priretec.app.CommonUtils.ApiConstants;
import in.priretec.app.CommonUtils.AppUtils;
import in.priretec.app.CommonUtils.OauthUtils.Token;
import in.priretec.app.R;

/**
 * Recovering an account whose deletion is pending (the server's catalog-login.json holds one for
 * 9810000050): a code to the number, RecoverAccountBottomSheet takes it, AccountRecoverDialog confirms.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountRecoveryTest {

    /**
     * Kept static so the tests can ask the server which code it issued for a number.
     */
    private static ApiServer server;
    private final Context context = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startBackend() {
        server = TestBackend.start();
    }

    /** Signs in and keeps the user's details as the sign-in screen does. */
    private void signIn(String mobile) throws Exception {
        // TestBackend.signIn returns a token. Its access token is sent as a bearer authorization
        // header when fetching the user's details.
        Token token = TestBackend.signIn(context, mobile);
        HttpURLConnection c = (HttpURLConnection) new URL(ApiConstants.myDetailsUrl).openConnection();
        c.setRequestProperty("authorization", "bearer " + token.getAccessToken());
        // readAllBytes takes the whole response body. Try-with-resources closes the stream even if
        // storing the preference throws.
        try (InputStream in = c.getInputStream()) {
            AppUtils.putPref(ApiConstants.userDetailsHeaderName, new String(in.readAllBytes(), StandardCharsets.UTF_8), context);
        }
    }

    /** Opens the screen, waits for the pending request and asks for the recovery code; returns the code sheet. */
    private Dialog askForRecoveryCode(DeleteAccountActivity activity) throws InterruptedException {
        // The status reads PENDING only after the activity has fetched the request. contentEquals
        // compares the CharSequence from getText without needing a String.
        waitFor(() -> "PENDING".contentEquals(((TextView) activity.findViewById(R.id.tvCurrentStatus)).getText()));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llDeletionRequestCancellationContainer).getVisibility());
        // Cancelling a pending request asks for a code. The sheet arrives later as a
        // DialogFragment tagged OTP_DIALOG, so the code waits for that tag.
        activity.findViewById(R.id.btnCancelRequest).performClick();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("OTP_DIALOG") != null);
        // Returns the fragment's Dialog, whose views hold the code field and the continue button.
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("OTP_DIALOG")).getDialog();
    }

    @Test
    public void aPendingDeletionIsCancelledWithTheCodeAndTheAccountRecovered() throws Exception {
        signIn("9810000050");
        DeleteAccountActivity activity = Robolectric.buildActivity(DeleteAccountActivity.class).setup().get();
        Dialog sheet = askForRecoveryCode(activity);
        ((EditText) sheet.findViewById(R.id.otpText)).setText(server.otpFor("9810000050"));
        // The code entered just before this click is the one the server issued for this number, so
        // the server accepts it.
        sheet.findViewById(R.id.btnContinue).performClick();
        // Acceptance is signalled by AccountRecoverDialog becoming the latest dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AccountRecoverDialog);

        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm instanceof AccountRecoverDialog);
        // Continue on the confirmation closes the delete screen.
        confirm.findViewById(R.id.btnContinue).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aWrongRecoveryCodeIsRefusedByTheServer() throws Exception {
        signIn("9810000052");
        DeleteAccountActivity activity = Robolectric.buildActivity(DeleteAccountActivity.class).setup().get();
        Dialog sheet = askForRecoveryCode(activity);
        // Picks a code that differs from the issued one: if the server issued 111111, use 222222,
        // otherwise use 111111.
        String wrong = server.otpFor("9810000052").equals("111111") ? "222222" : "111111";
        ((EditText) sheet.findViewById(R.id.otpText)).setText(wrong);
        sheet.findViewById(R.id.btnContinue).performClick();
        // Waits for the server's refusal, which arrives as an "Invalid OTP" toast.
        waitFor(() -> "Invalid OTP".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("Invalid OTP", ShadowToast.getTextOfLatestToast());
        // After a refusal the code sheet stays open for another try, and the activity keeps
        // running.
        assertTrue(sheet.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void withoutAPendingDeletionTheRequestFormIsShown() throws Exception {
        signIn("9810000051");
        DeleteAccountActivity activity = Robolectric.buildActivity(DeleteAccountActivity.class).setup().get();
        // For a number with no pending request, the request form becomes visible and the
        // cancellation part stays gone.
        waitFor(() -> activity.findViewById(R.id.llDeletionRequestAcceptContainer).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llDeletionRequestAcceptContainer).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.llDeletionRequestCancellationContainer).getVisibility());
    }
}
