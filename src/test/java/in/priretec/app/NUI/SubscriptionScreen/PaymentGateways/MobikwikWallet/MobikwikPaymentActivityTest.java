/*
 * Drives MobikwikPaymentActivity under Robolectric against the local TestBackend. It is started
 * either from a checkout row tap or directly with a plan extra. The activity puts the server's
 * payment page into its WebView as load data. submitPaymentPage reads that HTML, posts the form
 * itself and passes the redirect target to the activity's WebViewClient, which finishes the
 * activity with a result. That result is handed back to checkout, which must show the failure
 * dialog, and the server must hold no active subscription. The second test checks that leaving the
 * page first asks for confirmation, and that only the positive answer ends the activity unpaid.
 */
package in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.MobikwikWallet;

import static in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.PaymentsTesting.activeSubscriptions;
import static in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.PaymentsTesting.checkout;
import static in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.PaymentsTesting.handBack;
import static in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.PaymentsTesting.plan;
import static in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.PaymentsTesting.result;
import static in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.PaymentsTesting.tapRow;
import static backend.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.TestBackend;
import dialogs.PaymentFailedDialog;
import in.priretec.app.CommonUtils.OauthUtils.Token;
import in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.PaymentRelatedCommonPojo.PaymentResultResponsePojo;
import in.priretec.app.R;
import in.priretec.app.nui2.subscriptionScreen.paymentGateways.PaymentGatewaysDialogActivity;

/** Paying a plan with the MobiKwik wallet from checkout: the server's payment page ends the order unpaid. */
@RunWith(RobolectricTestRunner.class)
public class MobikwikPaymentActivityTest {

    /**
     * Starts the backend once before any test in the class, so sign-in and the activity's requests
     * have a server to answer them.
     */
    @BeforeClass
    public static void startBackend() {
        TestBackend.start();
    }

    /**
     * Does what the WebView does with the loaded page (no page loads under Robolectric): submits its
     * form to the server and hands the URL the server redirects to to the app's WebViewClient.
     */
    private static void submitPaymentPage(WebView web) throws Exception {
        // The load data must already exist, or this line throws, so callers first wait for
        // getLastLoadData to be non-null, as both tests do.
        String html = shadowOf(web).getLastLoadData().data;
        // The first double-quoted action attribute in the page is the post target; the assertion
        // below fails when the page has none.
        Matcher action = Pattern.compile("action=\"([^\"]+)\"").matcher(html);
        assertTrue(action.find());
        StringBuilder form = new StringBuilder();
        // Each name="…" value="…" pair becomes one field, in page order, and only when name comes
        // first with a single space before value. Values are URL-encoded and names are used as
        // they stand. For example, fields a=1 and b="x y" give the body a=1&b=x+y.
        Matcher input = Pattern.compile("name=\"([^\"]+)\" value=\"([^\"]*)\"").matcher(html);
        while (input.find()) {
            // The ampersand goes only before the second and later fields, so the body never starts
            // with one.
            form.append(form.length() == 0 ? "" : "&").append(input.group(1)).append('=')
                    .append(URLEncoder.encode(input.group(2), "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(action.group(1)).openConnection();
        // Redirects are not followed, so the 302 and its Location header can be read here instead
        // of the connection fetching the next page.
        c.setInstanceFollowRedirects(false);
        c.setRequestMethod("POST");
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.setDoOutput(true);
        // The body is written before getResponseCode, which is the call that sends the request and
        // reads the answer.
        c.getOutputStream().write(form.toString().getBytes(StandardCharsets.UTF_8));
        // The server must answer the post with a redirect; the URL it points to is the one the
        // app's client judges.
        assertEquals(302, c.getResponseCode());
        String next = c.getHeaderField("Location");
        // Hands the redirect target to the activity's own WebViewClient, as a navigation in a real
        // WebView would; this is what finishes the activity in the first test.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, next);
    }

    @Test
    public void theWalletPageEndsUnpaidAndCheckoutShowsThePaymentFailure() throws Exception {
        Token token = TestBackend.signIn(RuntimeEnvironment.getApplication(), "9813300021");
        PaymentGatewaysDialogActivity checkout = checkout(plan("gold-30", null));

        // Tapping the row only records the activity started for result, so the wallet activity is
        // built from that intent by hand on the next line.
        ShadowActivity.IntentForResult started = tapRow(checkout, "Mobikwik");
        MobikwikPaymentActivity wallet = Robolectric.buildActivity(MobikwikPaymentActivity.class, started.intent).setup().get();
        WebView web = wallet.findViewById(R.id.mobikwikWebView);
        // The page arrives only after a request is answered, so the main looper is run until load
        // data appears.
        assertTrue(waitFor(() -> shadowOf(web).getLastLoadData() != null));
        // The form carries the gold-30 plan's price of 149 with no promo code applied.
        assertTrue(shadowOf(web).getLastLoadData().data.contains("name=\"amount\" value=\"149.0\""));
        View back = wallet.findViewById(R.id.ivBackbtn);
        // The back button must be laid out with real height and visible, not merely present in the
        // layout.
        assertTrue(back.isShown() && back.getHeight() > 0);

        submitPaymentPage(web);

        // The redirect alone finishes the activity, before anything is handed back.
        assertTrue(wallet.isFinishing());
        // handBack delivers the gateway's result code and intent to checkout, which is what opens
        // PaymentFailedDialog.
        PaymentResultResponsePojo result = handBack(checkout, started, wallet);
        assertFalse(result.isPaymentSucceeded());
        assertEquals("MOBIKWIK", result.getPaymentGetwayName());
        assertTrue(ShadowDialog.getLatestDialog() instanceof PaymentFailedDialog);
        // The server is asked directly with the token, so a subscription activated without the app
        // showing it would still fail the test.
        assertEquals(0, activeSubscriptions(token));
    }

    @Test
    public void leavingThePaymentPageAsksFirstAndThenEndsUnpaid() throws Exception {
        TestBackend.signIn(RuntimeEnvironment.getApplication(), "9813300022");
        // Built straight from the plan extra, without checkout, so only the activity's own result
        // is checked at the end.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MobikwikPaymentActivity.class)
                .putExtra("subscriptionDetails", plan("gold-30", null));
        MobikwikPaymentActivity wallet = Robolectric.buildActivity(MobikwikPaymentActivity.class, intent).setup().get();
        assertTrue(waitFor(() -> shadowOf((WebView) wallet.findViewById(R.id.mobikwikWebView)).getLastLoadData() != null));

        // Declining the confirmation must close the dialog and leave the payment screen open.
        wallet.findViewById(R.id.ivBackbtn).performClick();
        AlertDialog ask = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Are you sure want to cancel this transaction ?", shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(waitFor(() -> !ask.isShowing()));
        assertFalse(wallet.isFinishing());

        // The system back press raises a new confirmation, so the latest dialog is fetched again;
        // its positive button ends the activity with an unpaid result.
        wallet.onBackPressed();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(waitFor(wallet::isFinishing));
        assertFalse(result(wallet).isPaymentSucceeded());
    }
}
