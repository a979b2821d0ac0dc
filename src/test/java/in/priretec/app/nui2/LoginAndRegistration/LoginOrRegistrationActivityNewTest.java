/*
 * Covers sign-in and registration on LoginOrRegistrationActivityNew against the test backend. The
 * OTP sheet is a DialogFragment tagged "OTP_DIALOG" inside the "LOGIN" fragment's child manager,
 * so its presence shows whether a code request succeeded. Valid codes come from server.otpFor.
 * Outcomes are read from toasts, field errors, the session and stored user details, and from the
 * More screen of a MainActivity that opened the sign-in. One test spends the number's OTP
 * allowance with raw HTTP posts before the app makes its own request.
 */
package in.priretec.app.nui2.LoginAndRegistration;

import static backend.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import backend.ApiServer;
import backend.TestBackend;
import in.priretec.app.CommonUtils.ApiConstants;
import in.priretec.app.CommonUtils.AppUtils;
import in.priretec.app.CommonUtils.SessionChecker;
import in.priretec.app.NUI.CommonPojos.UserInfo;
import in.priretec.app.R;
import in.priretec.app.nui2.mainScreen.MainActivity;

/** Sign-in and registration by mobile number and OTP, on the screen the app opens for it. */
@RunWith(RobolectricTestRunner.class)
public class LoginOrRegistrationActivityNewTest {

    /**
     * Shared by the tests to read issued codes and to build raw request URLs.
     */
    private static ApiServer server;

    @BeforeClass
    public static void startBackend() {
        server = TestBackend.start();
    }

    private LoginOrRegistrationActivityNew open() {
        return Robolectric.buildActivity(LoginOrRegistrationActivityNew.class).setup().get();
    }

    /**
     * Returns null until the sheet is added. It throws a NullPointerException if the "LOGIN"
     * fragment itself is absent.
     */
    private static Fragment otpSheet(LoginOrRegistrationActivityNew activity) {
        return activity.getSupportFragmentManager().findFragmentByTag("LOGIN").getChildFragmentManager().findFragmentByTag("OTP_DIALOG");
    }

    /** Types the number and asks for the code; returns the OTP sheet's dialog. */
    private Dialog requestOtp(LoginOrRegistrationActivityNew activity, String mobile) throws InterruptedException {
        ((EditText) activity.findViewById(R.id.etMobileNumber)).setText(mobile);
        activity.findViewById(R.id.btnGetOtp).performClick();
        // Waits until the sheet exists, which happens only after the server accepted the code
        // request.
        waitFor(() -> otpSheet(activity) != null);
        return ((DialogFragment) otpSheet(activity)).getDialog();
    }

    @Test
    public void newUserChoosesCountryGetsOtpGivesNameAndIsSignedIn() throws Exception {
        // from the More menu's Sign In, as a user does; More shows the user once the screen closes
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Holds the More fragment's view from before sign-in, so the later assertions check the
        // same view once it has refreshed.
        View more = main.getSupportFragmentManager().findFragmentById(R.id.moreFragment).requireView();
        more.findViewById(R.id.btnSignIn).performClick();
        // Builds the sign-in screen from the intent MainActivity actually fired.
        LoginOrRegistrationActivityNew activity = Robolectric.buildActivity(LoginOrRegistrationActivityNew.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        activity.findViewById(R.id.vCountryPicker).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        RecyclerView countries = picker.findViewById(R.id.rvLoginCountries);
        // Measuring and laying out by hand at 1080 by 1920 px makes the RecyclerView bind its
        // rows. Without this, findViewHolderForAdapterPosition returns null.
        countries.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        countries.layout(0, 0, 1080, 1920);
        // Adapter position 1 is the second country in the list, which the next assertion expects
        // to be +971.
        countries.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rlContainer).performClick();
        assertEquals("🇦🇪 +971", ((TextView) activity.findViewById(R.id.etCountryCode)).getText().toString());

        Dialog sheet = requestOtp(activity, "9810000001");
        // The sheet shows the chosen code, a space, then the number.
        assertEquals("+971 9810000001", ((TextView) sheet.findViewById(R.id.tvOtpMobileNumber)).getText().toString());
        View number = sheet.findViewById(R.id.tvOtpMobileNumber);
        // Checks that the number line is actually visible and laid out with non-zero height, and
        // that its parent draws a background.
        assertTrue(number.isShown() && number.getHeight() > 0 && ((View) number.getParent()).getBackground() != null);
        ((EditText) sheet.findViewById(R.id.otpViewLogin)).setText(server.otpFor("9810000001"));
        ((EditText) sheet.findViewById(R.id.etOtpFullName)).setText("Asha Verma");
        sheet.findViewById(R.id.btnVerifyOtp).performClick();
        // The wait's result is ignored; the assertion after it re-checks that the screen finished.
        waitFor(activity::isFinishing);

        assertTrue(activity.isFinishing());
        assertTrue(SessionChecker.isLoggedIn(activity));
        // Reads the user JSON saved under the user-details preference key, with "" as the default
        // when nothing is stored.
        UserInfo user = new Gson().fromJson(AppUtils.getPref(ApiConstants.userDetailsHeaderName, "", activity), UserInfo.class);
        assertEquals("Asha Verma", user.getFullName());
        assertEquals("+971", user.getISDCode());
        assertEquals(View.GONE, more.findViewById(R.id.btnSignIn).getVisibility());
        assertEquals(View.VISIBLE, more.findViewById(R.id.userDetailsContainer).getVisibility());
        assertEquals("Asha Verma", ((TextView) more.findViewById(R.id.tvName)).getText().toString());
        assertEquals("+971 9810000001", ((TextView) more.findViewById(R.id.tvUserName)).getText().toString());
    }

    @Test
    public void anEmptyNumberIsRefusedWithoutARequest() {
        LoginOrRegistrationActivityNew activity = open();
        activity.findViewById(R.id.btnGetOtp).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // An empty number is rejected locally with "Required" on its field, and no sheet appears.
        assertEquals("Required", ((TextInputLayout) activity.findViewById(R.id.tilMobileNumber)).getError().toString());
        assertNull(otpSheet(activity));
    }

    @Test
    public void aWrongOtpIsRefusedAndTheSheetStaysOpen() throws Exception {
        LoginOrRegistrationActivityNew activity = open();
        Dialog sheet = requestOtp(activity, "9810000002");
        // Same rule as elsewhere: pick whichever of "111111" and "222222" is not the issued code.
        String wrong = server.otpFor("9810000002").equals("111111") ? "222222" : "111111";
        ((EditText) sheet.findViewById(R.id.otpViewLogin)).setText(wrong);
        ((EditText) sheet.findViewById(R.id.etOtpFullName)).setText("Ravi Kumar");
        sheet.findViewById(R.id.btnVerifyOtp).performClick();
        waitFor(() -> "Invalid OTP".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("Invalid OTP", ShadowToast.getTextOfLatestToast());
        assertTrue(sheet.isShowing());
        assertFalse(SessionChecker.isLoggedIn(activity));
        // The sheet's fragment is still attached, so the user can retry without asking for a new
        // code.
        assertNotNull(otpSheet(activity));
    }

    @Test
    public void aKnownUserSeesTheirNameOnTheOtpSheet() throws Exception {
        // Registering first makes the number known to the server, which then returns the name
        // "Test " plus the number.
        TestBackend.signIn(org.robolectric.RuntimeEnvironment.getApplication(), "9810000003");
        LoginOrRegistrationActivityNew activity = open();
        Dialog sheet = requestOtp(activity, "9810000003");
        // With no country picked, the sheet shows the default +91 code.
        assertEquals("+91 9810000003", ((TextView) sheet.findViewById(R.id.tvOtpMobileNumber)).getText().toString());
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.llOtpUserName).getVisibility());
        assertEquals("Test 9810000003", ((TextView) sheet.findViewById(R.id.tvOtpUserName)).getText().toString());
        // For a known user the name field is hidden and the stored name is shown instead.
        assertEquals(View.GONE, sheet.findViewById(R.id.tilOtpFullName).getVisibility());
    }

    @Test
    public void tooManyOtpRequestsAreRefusedWithTheAppsMessage() throws Exception {
        // Five direct POSTs to sendRegisterOTP, each answered 200, use up the number's allowance.
        // The app's own request afterwards gets the too-many-attempts answer.
        for (int i = 0; i < 5; i++) {
            HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "/r/api/v1/otp/sendRegisterOTP").openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            c.getOutputStream().write("{\"mobileNumber\":\"9810000004\"}".getBytes(StandardCharsets.UTF_8));
            // getResponseCode sends the request and waits for its status, so each post completes
            // before the next one starts.
            assertEquals(200, c.getResponseCode());
        }
        LoginOrRegistrationActivityNew activity = open();
        ((EditText) activity.findViewById(R.id.etMobileNumber)).setText("9810000004");
        activity.findViewById(R.id.btnGetOtp).performClick();
        // Waits for any toast at all; the exact text is asserted afterwards so a mismatch shows
        // what was shown instead.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("Too many attempts for OTP", ShadowToast.getTextOfLatestToast());
        assertNull(otpSheet(activity));
    }
}
