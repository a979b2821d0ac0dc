/*
 * Runs the forgot-password flow on ForgotPasswordActivityNew and ChangePasswordActivity against
 * the test backend. askForCode types a number, taps next, and waits until either the next screen
 * is started or the number field shows an error. openReset builds the reset screen from the
 * started intent, fills in the code and both passwords, and submits. Callers then wait on whatever
 * outcome they expect. Codes come from server.otpFor, so the tests use the exact code the server
 * issued.
 */
package in.priretec.app.nui2.LoginAndRegistration.ForgotPasswordActivity;

import static backend.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.ApiServer;
import backend.TestBackend;
import in.priretec.app.R;
import in.priretec.app.nui2.LoginAndRegistration.LoginOrRegistrationActivityNew;

/** Forgot password: the number gets a code from the server, then the code and a new password reset it. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordActivityNewTest {

    /**
     * Shared by all tests so each can read the code the server issued for its number.
     */
    private static ApiServer server;

    @BeforeClass
    public static void startBackend() {
        server = TestBackend.start();
    }

    /**
     * The layout parameter is a TextInputLayout's view id. The method returns its error text, or
     * null when no error is set.
     */
    private static String error(android.app.Activity a, int layout) {
        CharSequence e = ((TextInputLayout) a.findViewById(layout)).getError();
        return e == null ? null : e.toString();
    }

    /** Asks for a reset code for the number; returns the forgot-password screen. */
    private ForgotPasswordActivityNew askForCode(String mobile) throws InterruptedException {
        // Built with no intent, since the screen takes the number from its own field.
        ForgotPasswordActivityNew forgot = Robolectric.buildActivity(ForgotPasswordActivityNew.class).setup().get();
        ((EditText) forgot.findViewById(R.id.etForgotPasswordUser)).setText(mobile);
        forgot.findViewById(R.id.btnForgotPasswordNext).performClick();
        // Peek is used so the recorded start is not consumed; callers still read it with
        // getNextStartedActivity.
        waitFor(() -> shadowOf(forgot).peekNextStartedActivity() != null || error(forgot, R.id.tilForgotPasswordUser) != null);
        return forgot;
    }

    /**
     * Returns right after the tap without waiting, because the expected outcome differs per test.
     */
    private ChangePasswordActivity openReset(Intent next, String otp, String password, String confirm) {
        ChangePasswordActivity reset = Robolectric.buildActivity(ChangePasswordActivity.class, next).setup().get();
        ((EditText) reset.findViewById(R.id.etOtp)).setText(otp);
        ((EditText) reset.findViewById(R.id.etPassword)).setText(password);
        ((EditText) reset.findViewById(R.id.etCPassword)).setText(confirm);
        reset.findViewById(R.id.btnSubmit).performClick();
        return reset;
    }

    @Test
    public void numberThenOtpThenNewPasswordResetsThePassword() throws Exception {
        // Registers the number with the server first, unlike the unknown-number test, which uses a
        // number no test signs in.
        TestBackend.signIn(RuntimeEnvironment.getApplication(), "9810000010");
        Intent next = shadowOf(askForCode("9810000010")).getNextStartedActivity();
        assertEquals(ChangePasswordActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Otp sent to your mobile number", ShadowToast.getTextOfLatestToast());

        // Passing the intent the forgot screen started carries over whatever extras it set for the
        // reset screen.
        ChangePasswordActivity reset = openReset(next, server.otpFor("9810000010"), "secret12", "secret12");
        waitFor(() -> shadowOf(reset).peekNextStartedActivity() != null);
        assertEquals(LoginOrRegistrationActivityNew.class.getName(), shadowOf(reset).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Password changed successfully, please login again", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anUnknownNumberIsRefusedByTheServer() throws Exception {
        ForgotPasswordActivityNew forgot = askForCode("9810000011");
        assertEquals("Email ID or mobile number not registered", error(forgot, R.id.tilForgotPasswordUser));
        assertNull(shadowOf(forgot).getNextStartedActivity());
    }

    @Test
    public void aWrongOtpIsRefusedByTheServer() throws Exception {
        TestBackend.signIn(RuntimeEnvironment.getApplication(), "9810000012");
        Intent next = shadowOf(askForCode("9810000012")).getNextStartedActivity();
        // Chooses a code guaranteed to differ from the issued one: "222222" if the real code is
        // "111111", otherwise "111111".
        String wrong = server.otpFor("9810000012").equals("111111") ? "222222" : "111111";
        ChangePasswordActivity reset = openReset(next, wrong, "secret12", "secret12");
        // A refused code shows up as an error on the OTP field's layout, not as a toast.
        waitFor(() -> error(reset, R.id.inpRegOtp) != null);
        assertEquals("Invalid OTP", error(reset, R.id.inpRegOtp));
        assertNull(shadowOf(reset).getNextStartedActivity());
    }

    @Test
    public void passwordsThatDoNotMatchAreRefusedBeforeAnyRequest() {
        // Builds the reset intent by hand with only USER_NAME, so no code was ever requested and
        // "123456" is never checked.
        Intent next = new Intent(RuntimeEnvironment.getApplication(), ChangePasswordActivity.class).putExtra("USER_NAME", "9810000013");
        ChangePasswordActivity reset = openReset(next, "123456", "secret12", "secret13");
        // Only the main looper is idled with no waitFor, because the mismatch is caught before any
        // request is sent.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Password and confirm password don't match", error(reset, R.id.tilCPassword));
    }
}
