/*
 * Exercises the QR-code gateway under Robolectric against the test backend, both from checkout and
 * started directly with a plan JSON. The full test reads the description and amount on screen and
 * advances the main looper's clock to drive the countdown and its status polls. It then lets the
 * countdown run out and hands the unpaid result back to checkout. Two shorter tests check how a
 * promo code changes the amount or, when the code is unknown, ends the gateway with a toast and an
 * unpaid result.
 */
package in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.PhonePeQr;

import static in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.PaymentsTesting.checkout;
import static in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.PaymentsTesting.handBack;
import static in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.PaymentsTesting.plan;
import static in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.PaymentsTesting.settle;
import static in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.PaymentsTesting.tapRow;
import static in.priretec.app.nui2.subscriptionScreen.PlansTesting.findText;
import static backend.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.TestBackend;
import dialogs.PaymentFailedDialog;
import in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.PaymentRelatedCommonPojo.PaymentResultResponsePojo;
import in.priretec.app.R;
import in.priretec.app.nui2.subscriptionScreen.paymentGateways.PaymentGatewaysDialogActivity;

/** Paying by PhonePe QR code: the server's QR and amount are shown, its status is polled, and an unpaid QR times out as failed. */
@RunWith(RobolectricTestRunner.class)
public class PhonePeQrActivityTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.start();
    }

    /**
     * Starts the gateway directly, bypassing checkout; the plan JSON goes in the
     * subscriptionDetails extra, and setup() takes the activity through create, start and resume.
     */
    private static PhonePeQrActivity open(String planJson) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhonePeQrActivity.class).putExtra("subscriptionDetails", planJson);
        return Robolectric.buildActivity(PhonePeQrActivity.class, intent).setup().get();
    }

    /**
     * Reads the amount label as text, so callers compare it against the exact formatted string,
     * such as 149.0.
     */
    private static String amount(PhonePeQrActivity qr) {
        return ((TextView) qr.findViewById(R.id.tvAmount)).getText().toString();
    }

    @Test
    public void theQrIsShownPolledAndAnUnpaidQrEndsAsAPaymentFailure() throws Exception {
        TestBackend.signIn(RuntimeEnvironment.getApplication(), "9813100011");
        PaymentGatewaysDialogActivity checkout = checkout(plan("gold-30", null));
        ShadowActivity.IntentForResult started = tapRow(checkout, "Pay using QR");
        PhonePeQrActivity qr = Robolectric.buildActivity(PhonePeQrActivity.class, started.intent).setup().get();
        View root = qr.getWindow().getDecorView();

        assertNotNull(findText(root, "Gold Monthly subscription plan"));
        // The amount arrives from the server after setup, hence the polling wait; the hidden
        // progress bar then confirms that loading ended.
        assertTrue(waitFor(() -> "149.0".equals(amount(qr))));
        assertEquals(View.GONE, qr.findViewById(R.id.progressBar).getVisibility());
        // the countdown polls the order; the server has no payment for it, so the QR stays up
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        settle();
        assertFalse(qr.isFinishing());
        // Ten simulated seconds moved the countdown to 170, so it counts down one per elapsed
        // second from 180.
        assertEquals("170 seconds.", ((TextView) qr.findViewById(R.id.tvTimer)).getText().toString());
        View cancel = qr.findViewById(R.id.btnCancel);
        // Visible with a nonzero height means the cancel button was actually laid out, not just
        // present in the view tree.
        assertTrue(cancel.isShown() && cancel.getHeight() > 0);

        // Three more minutes carry the clock past the end of the countdown, after which the
        // gateway finishes itself with no payment found.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
        assertTrue(qr.isFinishing());
        PaymentResultResponsePojo result = handBack(checkout, started, qr);
        assertFalse(result.isPaymentSucceeded());
        assertTrue(ShadowDialog.getLatestDialog() instanceof PaymentFailedDialog);
    }

    @Test
    public void aPromoCodeLowersTheAmountToPay() throws Exception {
        TestBackend.signIn(RuntimeEnvironment.getApplication(), "9813100012");
        PhonePeQrActivity qr = open(plan("gold-30", "GOLD50"));

        // The expected 74.5 is half of the 149.0 that gold-30 shows without a code.
        assertTrue(waitFor(() -> "74.5".equals(amount(qr))));
    }

    @Test
    public void anInvalidPromoCodeFailsThePayment() throws Exception {
        TestBackend.signIn(RuntimeEnvironment.getApplication(), "9813100013");
        PhonePeQrActivity qr = open(plan("gold-30", "NOSUCHCODE"));

        assertTrue(waitFor(qr::isFinishing));
        assertEquals("Oops! Invalid promoCode!!", ShadowToast.getTextOfLatestToast());
        // The result goes out as JSON in the paymentResponse extra of the activity's result
        // intent, so the test parses it back with Gson.
        assertFalse(new Gson().fromJson(shadowOf(qr).getResultIntent().getStringExtra("paymentResponse"),
                PaymentResultResponsePojo.class).isPaymentSucceeded());
    }
}
