/*
 * Drives the MellaLix gateway, started directly, through the kit's checkout page under Robolectric
 * with the test backend. The gateway starts the kit's activity for a result. The tests either
 * build that activity from the recorded intent or supply its answer directly, then feed the answer
 * back with receiveResult so the gateway's result handling runs. Three endings are covered: the
 * page's bridge reporting a cancel, a timed-out session followed by polls that never find a
 * payment, and leaving an unfilled form through the confirmation sheet.
 */
package in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.mellaLix;

import static backend.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.mellalix.payment.kit.PWECheckoutActivity;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import backend.TestBackend;
import in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.CardsTesting;
import in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.PaymentsTesting;
import in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.PaymentRelatedCommonPojo.PaymentResultResponsePojo;
import in.priretec.app.R;

/**
 * Paying a plan with MellaLix (the Easebuzz checkout; started directly: checkout routes no gateway to it): the server prepares the order
 * and its access key, the kit's checkout page opens on it and its page reports the user cancelled.
 */
@RunWith(RobolectricTestRunner.class)
public class MellaLixActivityTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.start();
    }

    @Test
    public void mellaLixCancelledEndsUnpaid() throws Exception {
        TestBackend.signIn(RuntimeEnvironment.getApplication(), "9813200031");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MellaLixActivity.class)
                .putExtra("subscriptionDetails", PaymentsTesting.plan("gold-30", null));
        MellaLixActivity mellaLix = Robolectric.buildActivity(MellaLixActivity.class, intent).setup().get();
        View name = mellaLix.findViewById(R.id.tilName);
        // A shown field with a nonzero height means the form was laid out before the kit launch.
        assertTrue(name.isShown() && name.getHeight() > 0);
        // The kit is launched only after the server prepares the order, off the main thread, so
        // the test polls for the launch.
        assertTrue(waitFor(() -> shadowOf(mellaLix).peekNextStartedActivityForResult() != null));
        ShadowActivity.IntentForResult kit = shadowOf(mellaLix).getNextStartedActivityForResult();
        PWECheckoutActivity page = Robolectric.buildActivity(PWECheckoutActivity.class, kit.intent).setup().get();
        WebView web = page.findViewById(R.id.webview_pwe_payment);
        // The loaded page path must carry the access_key extra the gateway put on the kit intent,
        // which ties the page to this order.
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("/v2/pay/" + kit.intent.getStringExtra("access_key") + "?"));
        // the checkout page reports through its bridge that the user cancelled
        ((PWECheckoutActivity.PwePayStatusBridge) shadowOf(web).getJavascriptInterface("PwePayStatus"))
                .onResponse("{\"status\":\"userCancelled\"}");
        assertTrue(waitFor(page::isFinishing));
        // The page turns the bridge status into the result extra user_cancelled before finishing.
        assertEquals("user_cancelled", shadowOf(page).getResultIntent().getStringExtra("result"));
        // Hands the page's result code and intent to the gateway as its activity result, as the
        // framework does on return.
        shadowOf(mellaLix).receiveResult(kit.intent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());

        assertTrue(waitFor(mellaLix::isFinishing));
        assertFalse(PaymentsTesting.result(mellaLix).isPaymentSucceeded());
    }

    @Test
    public void aTimedOutSessionWaitsForTheServerAndEndsUnpaid() throws Exception {
        TestBackend.signIn(RuntimeEnvironment.getApplication(), "9813200032");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MellaLixActivity.class)
                .putExtra("subscriptionDetails", PaymentsTesting.plan("gold-365", "YEARLY100"));
        MellaLixActivity mellaLix = Robolectric.buildActivity(MellaLixActivity.class, intent).setup().get();
        assertTrue(waitFor(() -> shadowOf(mellaLix).peekNextStartedActivityForResult() != null));
        ShadowActivity.IntentForResult kit = shadowOf(mellaLix).getNextStartedActivityForResult();
        // the kit's checkout ends with the session timed out: the order's status is asked of the server
        shadowOf(mellaLix).receiveResult(kit.intent, Activity.RESULT_CANCELED, new Intent().putExtra("result", "txn_session_timeout"));
        // A timeout does not end the gateway at once; the waiting screen shows instead.
        assertEquals(View.VISIBLE, mellaLix.findViewById(R.id.llWaitingContainer).getVisibility());
        // The gateway must still be open after that wait, so the timeout alone is not treated as a
        // final failure.
        assertFalse(TestBackend.waitFor(mellaLix::isFinishing, 1000));

        // the server reports no payment for the whole wait
        for (int s = 0; s < 180 && !mellaLix.isFinishing(); s += 5) {
            // The loop advances simulated time in 5-second steps up to 180 seconds, at most 36
            // rounds, and stops early once the gateway finishes.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            // The condition never holds, so this only pauses in real time, letting background
            // status calls complete between clock steps.
            TestBackend.waitFor(() -> false, 50);
        }
        assertTrue(mellaLix.isFinishing());
        assertFalse(new Gson().fromJson(shadowOf(mellaLix).getResultIntent().getStringExtra("paymentResponse"),
                PaymentResultResponsePojo.class).isPaymentSucceeded());
    }

    @Test
    public void leavingTheFormAsksFirstAndEndsUnpaid() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        TestBackend.signIn(app, "9813200033");
        CardsTesting.forgetName(app);
        Intent intent = new Intent(app, MellaLixActivity.class)
                .putExtra("subscriptionDetails", PaymentsTesting.plan("gold-30", null));
        MellaLixActivity mellaLix = Robolectric.buildActivity(MellaLixActivity.class, intent).setup().get();
        // no name on file: the form is refused and stays open
        assertEquals("Please fill in the required fields", String.valueOf(((TextInputLayout) mellaLix.findViewById(R.id.tilName)).getError()));

        // The back button does not close the form at once; it opens a confirmation sheet, which
        // shows once the main looper is idled.
        mellaLix.findViewById(R.id.ivBackBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertFalse(mellaLix.isFinishing());
        // Choosing to cancel in the sheet finishes the gateway straight away, so the checks that
        // follow need no wait.
        sheet.findViewById(R.id.paymentsWarningCancelPaymentButton).performClick();

        assertTrue(mellaLix.isFinishing());
        assertFalse(new Gson().fromJson(shadowOf(mellaLix).getResultIntent().getStringExtra("paymentResponse"),
                PaymentResultResponsePojo.class).isPaymentSucceeded());
    }
}
