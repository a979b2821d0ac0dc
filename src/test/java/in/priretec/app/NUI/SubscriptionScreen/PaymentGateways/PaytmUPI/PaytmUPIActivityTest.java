/*
 * Drives checkout for the gold-offer-7 plan to its UPI-intent gateway under Robolectric, with the
 * test backend behind it, and feeds the gateway's result back into checkout. The single test signs
 * in, opens checkout and taps the UPI row, then starts the launched activity from that row's own
 * intent and waits for it to finish before handing its result back. It then checks the toast, the
 * unpaid result, the failure dialog and that the account has no active subscription.
 */
package in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.PaytmUPI;

import static in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.PaymentsTesting.activeSubscriptions;
import static in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.PaymentsTesting.checkout;
import static in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.PaymentsTesting.handBack;
import static in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.PaymentsTesting.plan;
import static in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.PaymentsTesting.tapRow;
import static backend.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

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
import in.priretec.app.CommonUtils.OauthUtils.Token;
import in.priretec.app.nui2.subscriptionScreen.paymentGateways.PaymentGatewaysDialogActivity;

/** Paying a plan by UPI intent (PAYTM_UPI): the server prepares the order and payee, no UPI app is installed, checkout shows the failure. */
@RunWith(RobolectricTestRunner.class)
public class PaytmUPIActivityTest {

    @BeforeClass
    public static void startBackend() {
        // Starts the shared backend once for the whole class; the test needs it for sign-in and
        // for the order calls.
        TestBackend.start();
    }

    @Test
    public void withNoUpiAppTheUserIsToldAndCheckoutShowsThePaymentFailure() throws Exception {
        Token token = TestBackend.signIn(RuntimeEnvironment.getApplication(), "9813000011");
        PaymentGatewaysDialogActivity checkout = checkout(plan("gold-offer-7", null));

        ShadowActivity.IntentForResult started = tapRow(checkout, "PhonePe UPI / Google Pay / UPI");
        // Tapping the row only records the launch, so this checks which activity the recorded
        // intent targets before the test starts it by hand.
        assertEquals(PaytmUPIActivity.class.getName(), started.intent.getComponent().getClassName());
        Activity upi = Robolectric.buildActivity(PaytmUPIActivity.class, started.intent).setup().get();
        // The gateway works asynchronously, so the test polls until it finishes instead of
        // checking straight away.
        assertTrue(waitFor(upi::isFinishing));

        assertEquals("No UPI app found on this device", ShadowToast.getTextOfLatestToast());
        assertFalse(handBack(checkout, started, upi).isPaymentSucceeded());
        assertTrue(ShadowDialog.getLatestDialog() instanceof PaymentFailedDialog);
        // Zero active subscriptions shows the server did not activate the plan after the failed
        // payment.
        assertEquals(0, activeSubscriptions(token));
    }
}
