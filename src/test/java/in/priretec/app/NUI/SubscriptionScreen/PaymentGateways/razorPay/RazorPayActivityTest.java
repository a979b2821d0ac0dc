/*
 * Drives the Razorpay gateway screen under Robolectric against the test backend, which is started
 * once for the class. Each test signs in its own mobile number. It then reaches RazorPayActivity
 * in one of two ways: through the checkout dialog's "Netbanking / Cards / UPI" row, or directly
 * with an intent carrying only subscriptionDetails. The test waits for the activity to launch
 * Razorpay's CheckoutActivity for a result and feeds a result back. The outcome is read either
 * from the dialog checkout shows or from the gateway's result intent, whose "paymentResponse"
 * extra holds the result as JSON.
 */
package in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.razorPay;

import static backend.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.google.gson.Gson;
import com.razorpay.Checkout;

import org.json.JSONObject;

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
import in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.CardsTesting;
import in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.PaymentsTesting;
import in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.PaymentRelatedCommonPojo.PaymentResultResponsePojo;
import in.priretec.app.nui2.subscriptionScreen.paymentGateways.PaymentGatewaysDialogActivity;

/** Paying a plan with Razorpay from checkout: the server prepares the order, Razorpay's checkout answers not paid. */
@RunWith(RobolectricTestRunner.class)
public class RazorPayActivityTest {

    /**
     * Runs once before any test, because every test's waitFor depends on the backend answering the
     * gateway's requests.
     */
    @BeforeClass
    public static void startBackend() {
        TestBackend.start();
    }

    @Test
    public void razorpayCancelledEndsInThePaymentFailure() throws Exception {
        TestBackend.signIn(RuntimeEnvironment.getApplication(), "9813200001");
        // The second argument to plan is the promo code; null means the order is made without one.
        PaymentGatewaysDialogActivity checkout = PaymentsTesting.checkout(PaymentsTesting.plan("gold-30", null));

        // Keeps the request checkout started for a result, because handBack later needs it to
        // route the gateway's answer back to checkout.
        ShadowActivity.IntentForResult started = PaymentsTesting.tapRow(checkout, "Netbanking / Cards / UPI");
        RazorPayActivity razorPay = Robolectric.buildActivity(RazorPayActivity.class, started.intent).setup().get();
        // Razorpay's checkout is launched only after the server has prepared the order, so the
        // test polls rather than checking straight after setup. The surrounding assertTrue fails
        // the test if the wait gives up.
        assertTrue(waitFor(() -> shadowOf(razorPay).peekNextStartedActivityForResult() != null));
        // Unlike peek, getNext consumes the recorded start, so the same launch cannot be read
        // twice.
        ShadowActivity.IntentForResult sdk = shadowOf(razorPay).getNextStartedActivityForResult();
        assertEquals("com.razorpay.CheckoutActivity", sdk.intent.getComponent().getClassName());
        // the amount the server computed from the plan's listed price (149.0), in paise
        assertEquals(14900, new JSONObject(sdk.intent.getStringExtra("OPTIONS")).getInt("amount"));
        // Razorpay's checkout screen answers that the user cancelled
        shadowOf(razorPay).receiveResult(sdk.intent, Checkout.PAYMENT_CANCELED, new Intent());

        // Delivers the gateway's result to checkout through the saved request and returns the
        // payment response that checkout received.
        PaymentResultResponsePojo result = CardsTesting.handBack(checkout, started, razorPay);
        assertFalse(result.isPaymentSucceeded());
        // The failure dialog is the one checkout shows after the cancelled result, so it is the
        // latest dialog created.
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown instanceof PaymentFailedDialog);
        assertTrue(shown.isShowing());
    }

    @Test
    public void aSuccessTheServerDoesNotVerifyEndsUnpaid() throws Exception {
        TestBackend.signIn(RuntimeEnvironment.getApplication(), "9813200002");
        // Skips checkout entirely, so the outcome is read from the gateway's own result intent
        // through resultOf.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RazorPayActivity.class)
                .putExtra("subscriptionDetails", PaymentsTesting.plan("gold-365", null));
        RazorPayActivity razorPay = Robolectric.buildActivity(RazorPayActivity.class, intent).setup().get();
        assertTrue(waitFor(() -> shadowOf(razorPay).peekNextStartedActivityForResult() != null));
        ShadowActivity.IntentForResult sdk = shadowOf(razorPay).getNextStartedActivityForResult();
        // Razorpay's checkout reports a payment id; the server has received no payment for the order
        shadowOf(razorPay).receiveResult(sdk.intent, 1, new Intent().putExtra("RESULT", "{\"razorpay_payment_id\":\"pay_unverified\"}"));

        // The gateway finishes only after asking the server about the reported payment, hence the
        // wait before reading its result.
        assertTrue(waitFor(razorPay::isFinishing));
        assertFalse(resultOf(razorPay).isPaymentSucceeded());
    }

    @Test
    public void anUnknownPromoCodeIsRefusedBeforeRazorpayOpens() throws Exception {
        TestBackend.signIn(RuntimeEnvironment.getApplication(), "9813200003");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RazorPayActivity.class)
                .putExtra("subscriptionDetails", PaymentsTesting.plan("gold-30", "NOSUCHCODE"));
        // The promo code is checked during setup; the activity finishes without launching Razorpay
        // at all.
        RazorPayActivity razorPay = Robolectric.buildActivity(RazorPayActivity.class, intent).setup().get();

        assertTrue(waitFor(razorPay::isFinishing));
        assertEquals("Oops! Invalid promoCode!!", ShadowToast.getTextOfLatestToast());
        assertFalse(resultOf(razorPay).isPaymentSucceeded());
        // A null here proves Razorpay's checkout was never started for a result.
        assertEquals(null, shadowOf(razorPay).getNextStartedActivityForResult());
    }

    /**
     * Parses the "paymentResponse" string extra with Gson. This only works once the gateway has
     * called setResult with an intent that carries that extra.
     */
    private static PaymentResultResponsePojo resultOf(Activity gateway) {
        return new Gson().fromJson(shadowOf(gateway).getResultIntent().getStringExtra("paymentResponse"), PaymentResultResponsePojo.class);
    }
}
