/*
 * Covers the support form's send path in four cases. One helper signs in and stores the server's
 * user details as a preference; another opens the screen, lays out the category grid and taps the
 * named category. The tests send with an attachment while signed in and refuse a whitespace-only
 * message. They also require a valid email when signed out and then send with a null userId, and
 * keep the form with Send enabled when the server rejects a revoked token.
 */
package in.priretec.app.nui2.supportScreen;

import static home.Screens.onScreen;
import static backend.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import backend.PartnerEndpoints;
import backend.TestBackend;
import in.priretec.app.CommonUtils.ApiConstants;
import in.priretec.app.CommonUtils.AppUtils;
import in.priretec.app.CommonUtils.OauthUtils.OauthTokenStore;
import in.priretec.app.CommonUtils.OauthUtils.Token;
import in.priretec.app.R;

/** Support (SupportScreenNewActivity): pick a category, write, attach, send to mailToConsumerSupport_2/multi. */
@RunWith(RobolectricTestRunner.class)
public class SupportScreenTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.start();
    }

    /** Signs in as the app does after the OTP: the token, then the user's details under userDetailsHeaderName. */
    static void signIn(Context context, String mobile) throws Exception {
        Token token = TestBackend.signIn(context, mobile);
        // The server address comes from the priretec.server system property, and the details call
        // needs the token as a bearer header.
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("priretec.server")
                + "/r/api/v1/user/currentUser/detailsFull/secure").openConnection();
        c.setRequestProperty("authorization", "bearer " + token.getAccessToken());
        // try-with-resources closes the reader, and with it the response stream, once the JSON is
        // parsed.
        try (InputStreamReader r = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            // The parsed JSON is stored back as a compact string under userDetailsHeaderName in
            // the app's preferences.
            AppUtils.putPref(ApiConstants.userDetailsHeaderName, com.google.gson.JsonParser.parseReader(r).toString(), context);
        }
    }

    /** Opens the support screen and taps the category of that title; the form is then shown. */
    private static Activity openForm(String category) {
        ActivityController<SupportScreenNewActivity> controller = Robolectric.buildActivity(SupportScreenNewActivity.class).setup();
        Activity activity = controller.get();
        // Runs pending main-looper work so the grid's adapter has its categories before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        assertTrue(onScreen(grid) && onScreen(grid.getChildAt(0)));
        // A fixed 1080 by 1920 layout makes the RecyclerView create its tiles so they can be
        // searched by title.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View tile = grid.getChildAt(i);
            if (category.equals(((TextView) tile.findViewById(R.id.titleText)).getText().toString())) {
                tile.performClick();
                // Idling after the tap lets the form appear before the caller touches its fields.
                shadowOf(Looper.getMainLooper()).idle();
                return activity;
            }
        }
        // Reached only when no laid-out tile has that exact title.
        throw new AssertionError("no category " + category);
    }

    @Test
    public void aSignedInUserSendsAMessageWithAttachedFiles() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        signIn(context, "9890000001");
        Activity activity = openForm("Billing Issue");
        // A signed-in user is not asked for an email, so the field is gone.
        assertEquals(View.GONE, activity.findViewById(R.id.supportFormEmail).getVisibility());

        File file = new File(context.getCacheDir(), "receipt.txt");
        Files.write(file.toPath(), "order 42".getBytes(StandardCharsets.UTF_8));
        activity.findViewById(R.id.supportFormAttachButton).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        Intent result = new Intent();
        result.setClipData(ClipData.newRawUri("", Uri.fromFile(file)));
        // The picker is answered with RESULT_OK and the file's URI in ClipData, the way a
        // multi-select picker returns it.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, result);
        shadowOf(Looper.getMainLooper()).idle();
        // One picked file is expected to give an adapter count of two.
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.supportFormAttachments)).getAdapter().getItemCount());

        // The new mail is read at this index once the send completes.
        int before = PartnerEndpoints.SUPPORT_MAILS.size();
        ((EditText) activity.findViewById(R.id.supportFormMessage)).setText("I was charged twice");
        activity.findViewById(R.id.supportFormSendButton).performClick();
        waitFor(activity::isFinishing);

        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(R.string.support_mail_sent), ShadowToast.getTextOfLatestToast());
        JsonObject mail = PartnerEndpoints.SUPPORT_MAILS.get(before);
        assertEquals("I was charged twice", mail.get("mailContent").getAsString());
        // The attachment is named by its file name under file1 in the mail's files object.
        assertEquals("receipt.txt", mail.getAsJsonObject("files").get("file1").getAsString());
    }

    @Test
    public void anEmptyMessageIsRefused() throws Exception {
        Activity activity = openForm("Other");
        int before = PartnerEndpoints.SUPPORT_MAILS.size();
        ((EditText) activity.findViewById(R.id.supportFormMessage)).setText("   ");
        activity.findViewById(R.id.supportFormSendButton).performClick();
        // The condition never holds, so waitFor runs to its own limit. That gives any wrongly sent
        // mail time to be recorded before the count is compared.
        waitFor(() -> false);

        assertEquals(activity.getString(R.string.support_message_required), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertEquals(before, PartnerEndpoints.SUPPORT_MAILS.size());
    }

    @Test
    public void aSignedOutUserGivesAnEmailAndSendsUnlogged() throws Exception {
        Activity activity = openForm("Login Issue");
        EditText email = activity.findViewById(R.id.supportFormEmail);
        assertEquals(View.VISIBLE, email.getVisibility());
        ((EditText) activity.findViewById(R.id.supportFormMessage)).setText("The code never arrives");

        email.setText("not-an-email");
        activity.findViewById(R.id.supportFormSendButton).performClick();
        // The malformed email is refused at once, with no polling before the toast check.
        assertEquals(activity.getString(R.string.support_invalid_email), ShadowToast.getTextOfLatestToast());

        int before = PartnerEndpoints.SUPPORT_MAILS.size();
        email.setText("guest@example.com");
        activity.findViewById(R.id.supportFormSendButton).performClick();
        waitFor(activity::isFinishing);

        JsonObject mail = PartnerEndpoints.SUPPORT_MAILS.get(before);
        assertEquals("guest@example.com", mail.get("emailId").getAsString());
        assertEquals("The code never arrives", mail.get("problemDescription").getAsString());
        assertEquals("Login Issue", mail.get("problemTitle").getAsString());
        // Sent while signed out, the mail carries the typed email and a JSON null userId, with the
        // category title as problemTitle.
        assertTrue(mail.get("userId").isJsonNull());
    }

    @Test
    public void aRefusedTokenShowsTheFailureAndKeepsTheForm() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        signIn(context, "9890000002");
        Activity activity = openForm("Streaming Issue");
        // The server no longer knows the token (signed out elsewhere): 401.
        TestBackend.start().store().revoke(OauthTokenStore.getToken(context).getAccessToken());
        ((EditText) activity.findViewById(R.id.supportFormMessage)).setText("Buffering all the time");
        activity.findViewById(R.id.supportFormSendButton).performClick();
        // Polls until the failure toast appears; the asserts below repeat the check because
        // waitFor's result is ignored.
        waitFor(() -> activity.getString(R.string.support_mail_failed).equals(ShadowToast.getTextOfLatestToast()));

        assertEquals(activity.getString(R.string.support_mail_failed), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // The Send button must be enabled again, so the user can retry with the typed text kept.
        assertTrue(activity.findViewById(R.id.supportFormSendButton).isEnabled());
    }
}
