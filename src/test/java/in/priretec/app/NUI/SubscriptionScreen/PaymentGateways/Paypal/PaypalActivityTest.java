/*
 * Runs PaypalActivity against TestBackend and checks how the preparation of its order ends.
 * Started from checkout, the server prepares an order, the activity keeps it in paypalOrder, and
 * the activity ends cancelled. Checkout then shows the failure and the server holds no
 * subscription. Started directly through open, an unknown promo code, a code for another plan, or
 * a token the server refuses each finish the activity unpaid. The toast text, or the absence of a
 * toast, tells these cases apart.
 */
package in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.Paypal;

import static in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.PaymentsTesting.activeSubscriptions;
import static in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.PaymentsTesting.result;
import static in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.PaymentsTesting.handBack;
import static in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.PaymentsTesting.tapRow;
import static in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.PaymentsTesting.checkout;
import static in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.PaymentsTesting.plan;
import static backend.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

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
import in.priretec.app.CommonUtils.OauthUtils.OauthTokenStore;
import in.priretec.app.CommonUtils.OauthUtils.Token;
import in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.PaymentRelatedCommonPojo.PaymentResultResponsePojo;
import in.priretec.app.nui2.subscriptionScreen.paymentGateways.PaymentGatewaysDialogActivity;

/** Paying a plan with PayPal from checkout: the server prepares the order, the Braintree stand-in ends cancelled. */
@RunWith(RobolectricTestRunner.class)
public class PaypalActivityTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.start();
    }

    /**
     * Skips checkout and builds the activity from the plan extra alone, so these tests read the
     * result straight from the finished activity with result().
     */
    private static PaypalActivity open(String packageJson) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaypalActivity.class).putExtra("subscriptionDetails", packageJson);
        return Robolectric.buildActivity(PaypalActivity.class, intent).setup().get();
    }

    @Test
    public void thePaypalCheckoutIsCancelledAndCheckoutShowsThePaymentFailure() throws Exception {
        Token token = TestBackend.signIn(RuntimeEnvironment.getApplication(), "9813300001");
        PaymentGatewaysDialogActivity checkout = checkout(plan("gold-30", null));

        ShadowActivity.IntentForResult started = tapRow(checkout, "PAYPAL");
        PaypalActivity paypal = Robolectric.buildActivity(PaypalActivity.class, started.intent).setup().get();
        // No input is given: the activity prepares the order and finishes on its own once the
        // payment step returns cancelled, and the looper is run until then.
        assertTrue(waitFor(paypal::isFinishing));

        // the order PayPal was handed: the plan's 149 rupees in dollars
        assertEquals(1.79, paypal.paypalOrder.getConsumerOrder().getOrderDetails().getAmount(), 0.001);
        // The order is sent in USD, not in the rupees the plan is priced in.
        assertEquals("USD", paypal.paypalOrder.getConsumerOrder().getOrderDetails().getCurrency());
        // The failure dialog appears only once checkout receives the cancelled result from
        // handBack.
        PaymentResultResponsePojo result = handBack(checkout, started, paypal);
        assertFalse(result.isPaymentSucceeded());
        assertEquals("PAYPAL", result.getPaymentGetwayName());
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown instanceof PaymentFailedDialog);
        assertTrue(shown.isShowing());
        // The server's own record confirms that the cancelled order activated nothing.
        assertEquals(0, activeSubscriptions(token));
    }

    @Test
    public void anUnknownPromoCodeIsRefused() throws Exception {
        TestBackend.signIn(RuntimeEnvironment.getApplication(), "9813300002");
        // The backend does not know NOSUCHCODE, so it refuses the request before an order is
        // built, and paypalOrder stays null.
        PaypalActivity paypal = open(plan("gold-30", "NOSUCHCODE"));

        assertTrue(waitFor(paypal::isFinishing));
        assertNull(paypal.paypalOrder);
        assertEquals("Oops! Invalid promoCode!!", ShadowToast.getTextOfLatestToast());
        assertFalse(result(paypal).isPaymentSucceeded());
    }

    @Test
    public void aPromoCodeOfAnotherPlanIsNotApplicable() throws Exception {
        TestBackend.signIn(RuntimeEnvironment.getApplication(), "9813300003");
        // YEARLY100 is a code for another plan; it gets a different message from an unknown code,
        // yet still ends unpaid.
        PaypalActivity paypal = open(plan("gold-30", "YEARLY100"));

        assertTrue(waitFor(paypal::isFinishing));
        assertEquals("Oops! PromoCode discount not applicable at the moment !!", ShadowToast.getTextOfLatestToast());
        assertFalse(result(paypal).isPaymentSucceeded());
    }

    @Test
    public void aRefusedTokenFailsTheOrderWithoutAMessage() throws Exception {
        // A token the backend does not accept is saved in place of signing in. The refusal fails
        // the order without any toast, unlike the promo code cases.
        OauthTokenStore.saveToken(RuntimeEnvironment.getApplication(),
                new Token(3600, "bearer", "no-refresh", "not-a-token"));
        PaypalActivity paypal = open(plan("gold-30", null));

        assertTrue(waitFor(paypal::isFinishing));
        assertNull(paypal.paypalOrder);
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(result(paypal).isPaymentSucceeded());
    }
}
