/*
 * Walks DeleteAccountActivity through requesting a deletion and cancelling it: the remark form,
 * the code sheet, the pending state with its countdown, recovery with a new code, and refusal of a
 * short remark or a wrong code. Each test signs in its own number through MoreTestSupport.signIn,
 * so a pending request or issued code belongs to one test only. Asynchronous results are polled
 * with MoreTestSupport.await, whose boolean result is asserted. The code to enter comes from the
 * server object through otpFor. Reopening the screen as a new activity shows that the state came
 * from the server and not from the earlier instance.
 */
package in.priretec.app.nui2.deleteAccountScreen;

import static home.Screens.onScreen;
import static in.priretec.app.nui2.moreScreen.MoreTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.core.util.AccountRecoverDialog;
import backend.ApiServer;
import backend.TestBackend;
import in.priretec.app.R;
import in.priretec.app.nui2.moreScreen.MoreTestSupport;

/** Account deletion: a remark, the code sent to the user's number, the pending deletion, its cancellation. */
@RunWith(RobolectricTestRunner.class)
public class DeleteAccountActivityTest {

    /**
     * Static so the tests can read the codes the server issued.
     */
    private static ApiServer server;
    private final Context context = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startBackend() {
        server = TestBackend.start();
    }

    /** Signs in and opens the screen, which shows the request form once the server says there is no request. */
    private DeleteAccountActivity open(String mobile) throws Exception {
        return openController(mobile).get();
    }

    /**
     * Returns the controller rather than the activity so a test can recreate the activity later.
     * Every test here starts from the request form, and the assertion below fails otherwise.
     */
    private ActivityController<DeleteAccountActivity> openController(String mobile) throws Exception {
        MoreTestSupport.signIn(context, mobile);
        ActivityController<DeleteAccountActivity> controller = Robolectric.buildActivity(DeleteAccountActivity.class).setup();
        // The request form only appears once the server has answered that this number has no
        // request.
        assertTrue(await(() -> controller.get().findViewById(R.id.llDeletionRequestAcceptContainer).getVisibility() == View.VISIBLE));
        return controller;
    }

    /** Sends the remark and waits for the code sheet. */
    private Dialog submitRemark(DeleteAccountActivity a) throws Exception {
        ((EditText) a.findViewById(R.id.etRemark)).setText("I do not watch anything any more");
        // The remark is 32 characters long, while the refused "Not for me" is 10, so this one
        // passes the length check.
        a.findViewById(R.id.btnSubmit).performClick();
        assertTrue(await(() -> a.getSupportFragmentManager().findFragmentByTag("OTP_DIALOG") != null));
        // The sheet is a DialogFragment tagged OTP_DIALOG. Its Dialog holds the code field and the
        // continue button.
        return ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag("OTP_DIALOG")).getDialog();
    }

    /**
     * Idles the main looper after the click. The server's reply can still come later, which is why
     * callers await the outcome.
     */
    private static void enterCode(Dialog sheet, String code) {
        ((EditText) sheet.findViewById(R.id.otpText)).setText(code);
        sheet.findViewById(R.id.btnContinue).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Both conditions are required: the cancellation part visible and the status text PENDING.
     */
    private static boolean pending(DeleteAccountActivity a) {
        return a.findViewById(R.id.llDeletionRequestCancellationContainer).getVisibility() == View.VISIBLE
                && "PENDING".contentEquals(((TextView) a.findViewById(R.id.tvCurrentStatus)).getText());
    }

    @Test
    public void theCodeConfirmsTheDeletionWhichThenIsPending() throws Exception {
        DeleteAccountActivity a = open("9860000020");
        // The field shows the signed-in number with +91 in front, so 9860000020 is shown as
        // +919860000020.
        assertEquals("+919860000020", ((EditText) a.findViewById(R.id.etMobileNo)).getText().toString());
        assertTrue(onScreen(a.findViewById(R.id.etRemark)) && onScreen(a.findViewById(R.id.btnSubmit)));
        // The cancel button is not shown before any request exists.
        assertFalse(a.findViewById(R.id.btnCancelRequest).isShown());
        Dialog sheet = submitRemark(a);
        enterCode(sheet, server.otpFor("9860000020"));

        assertTrue(await(() -> pending(a)));
        assertTrue(onScreen(a.findViewById(R.id.btnCancelRequest)) && !a.findViewById(R.id.btnSubmit).isShown());
        // Awaits a countdown label starting with 6 followed by the day_short string from
        // resources, so the check follows the app's own strings.
        assertTrue(await(() -> ((TextView) a.findViewById(R.id.tvCountDownTimerLabel)).getText().toString()
                .startsWith("6 " + context.getString(R.string.day_short))));

        // A fresh instance still reaches the pending state, so the request was stored on the
        // server.
        DeleteAccountActivity reopened = Robolectric.buildActivity(DeleteAccountActivity.class).setup().get();
        assertTrue(await(() -> pending(reopened)));
    }

    @Test
    public void aPendingDeletionIsCancelledWithANewCode() throws Exception {
        DeleteAccountActivity a = open("9860000021");
        enterCode(submitRemark(a), server.otpFor("9860000021"));
        assertTrue(await(() -> pending(a)));

        // Cancelling issues a new code. The wait covers the fragment, its code field and a code on
        // the server, because each can appear at a different time.
        a.findViewById(R.id.btnCancelRequest).performClick();
        assertTrue(await(() -> a.getSupportFragmentManager().findFragmentByTag("OTP_DIALOG") != null
                && ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag("OTP_DIALOG")).getDialog().findViewById(R.id.otpText) != null
                && server.otpFor("9860000021") != null));
        // Enters whatever code the server holds for this number at this point.
        enterCode(((DialogFragment) a.getSupportFragmentManager().findFragmentByTag("OTP_DIALOG")).getDialog(), server.otpFor("9860000021"));
        // A successful cancellation shows AccountRecoverDialog with the recovery message taken
        // from resources.
        assertTrue(await(() -> ShadowDialog.getLatestDialog() instanceof AccountRecoverDialog));
        Dialog recovered = ShadowDialog.getLatestDialog();
        assertEquals(context.getString(R.string.login_account_recover_message),
                ((TextView) recovered.findViewById(R.id.tvAccountRecoverMsg)).getText().toString());
        // The recovery dialog offers only Continue, which finishes the activity.
        assertFalse(recovered.findViewById(R.id.btnCancel).isShown());
        recovered.findViewById(R.id.btnContinue).performClick();
        assertTrue(a.isFinishing());

        // After recovery, a new screen finds no request and shows the request form again.
        DeleteAccountActivity reopened = Robolectric.buildActivity(DeleteAccountActivity.class).setup().get();
        assertTrue(await(() -> reopened.findViewById(R.id.llDeletionRequestAcceptContainer).getVisibility() == View.VISIBLE));
    }

    @Test
    public void aShortRemarkIsRefused() throws Exception {
        DeleteAccountActivity a = open("9860000022");
        ((EditText) a.findViewById(R.id.etRemark)).setText("Not for me");
        // The short remark is rejected on the form itself, with the error shown on the
        // TextInputLayout.
        a.findViewById(R.id.btnSubmit).performClick();
        assertEquals(context.getString(R.string.Length_should_be_15_or_more),
                ((TextInputLayout) a.findViewById(R.id.inpRemark)).getError().toString());
        // The server issued no code for this number, so the short remark never reached it.
        assertEquals(null, server.otpFor("9860000022"));
    }

    @Test
    public void theCodeSheetClosesWhenTheScreenIsRecreated() throws Exception {
        ActivityController<DeleteAccountActivity> controller = openController("9860000024");
        submitRemark(controller.get());

        // recreate destroys the activity and builds a new one. Idling lets the fragment work
        // settle before the check.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // The new activity's fragment manager has no OTP_DIALOG, so the sheet does not come back
        // after recreation.
        assertEquals(null, controller.get().getSupportFragmentManager().findFragmentByTag("OTP_DIALOG"));
    }

    @Test
    public void aWrongCodeIsRefused() throws Exception {
        DeleteAccountActivity a = open("9860000023");
        Dialog sheet = submitRemark(a);
        String code = server.otpFor("9860000023");
        // Enters a code that cannot match: 000000, or 111111 if the issued code happens to be
        // 000000.
        enterCode(sheet, code.equals("000000") ? "111111" : "000000");
        String invalid = context.getString(R.string.Invalid_otp);
        assertTrue(await(() -> invalid.equals(ShadowToast.getTextOfLatestToast())));
        // After the refusal the deletion is not pending.
        assertFalse(pending(a));
    }
}
