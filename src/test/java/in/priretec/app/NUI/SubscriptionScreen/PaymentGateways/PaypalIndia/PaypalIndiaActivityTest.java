/*
 * Checks PaypalIndiaActivity when the promo code is applied in checkout rather than in the plan
 * JSON. The test opens checkout's promo dialog from the bill, submits GOLD50 and waits for the
 * discount line to appear. It then starts the gateway from its row. The order the activity
 * prepares carries the discounted amount in INR. After that the activity ends cancelled, and its
 * result goes back to checkout, which shows the failure, while the server holds no subscription.
 */
package in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.PaypalIndia;

import static in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.PaymentsTesting.activeSubscriptions;
import static in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.PaymentsTesting.checkout;
import static in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.PaymentsTesting.handBack;
import static in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.PaymentsTesting.plan;
import static in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.PaymentsTesting.tapRow;
import static in.priretec.app.nui2.subscriptionScreen.PlansTesting.findText;
import static backend.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import app.databinding.PlanOptionBinding;
import backend.TestBackend;
import dialogs.PaymentFailedDialog;
import in.priretec.app.CommonUtils.OauthUtils.Token;
import in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.PaymentRelatedCommonPojo.PaymentResultResponsePojo;
import in.priretec.app.R;
import in.priretec.app.nui2.subscriptionScreen.paymentGateways.PaymentGatewaysDialogActivity;

/** Paying a plan with PayPal India from checkout, with a promo code applied there: the order is discounted, the Braintree stand-in ends cancelled. */
@RunWith(RobolectricTestRunner.class)
public class PaypalIndiaActivityTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.start();
    }

    @Test
    public void theDiscountedOrderIsCancelledAndCheckoutShowsThePaymentFailure() throws Exception {
        Token token = TestBackend.signIn(RuntimeEnvironment.getApplication(), "9813300011");
        PaymentGatewaysDialogActivity checkout = checkout(plan("gold-30", null));
        // The first child of checkout's content view is data-bound, and its binding's
        // positiveButton opens the promo code dialog, taken as the latest dialog shown.
        PlanOptionBinding bill = DataBindingUtil.getBinding(((ViewGroup) checkout.findViewById(android.R.id.content)).getChildAt(0));
        bill.positiveButton.performClick();
        Dialog promo = ShadowDialog.getLatestDialog();
        ((EditText) promo.findViewById(R.id.etInput)).setText("GOLD50");
        promo.findViewById(R.id.btnSubmit).performClick();
        // Waiting for the "- ₹74.5" line in the bill proves the server accepted GOLD50 before the
        // gateway row is tapped: 149 halved is 74.5.
        assertTrue(waitFor(() -> findText(bill.layoutFirst, "- \u20b974.5") != null));

        // The row starts the gateway for result, and the activity is then built from that started
        // intent, so it sees whatever checkout put there after the discount.
        ShadowActivity.IntentForResult started = tapRow(checkout, "PayPal India / Credit and Debit cards");
        PaypalIndiaActivity paypal = Robolectric.buildActivity(PaypalIndiaActivity.class, started.intent).setup().get();
        assertTrue(waitFor(paypal::isFinishing));

        // 149 rupees less GOLD50's half
        assertEquals(74.5, paypal.paypalIndiaOrder.getConsumerOrder().getOrderDetails().getAmount(), 0.001);
        // Unlike PaypalActivity, which sends USD, this order stays in rupees.
        assertEquals("INR", paypal.paypalIndiaOrder.getConsumerOrder().getOrderDetails().getCurrency());
        PaymentResultResponsePojo result = handBack(checkout, started, paypal);
        assertFalse(result.isPaymentSucceeded());
        assertEquals("PAYPAL_INDIA", result.getPaymentGetwayName());
        // Checkout shows PaymentFailedDialog once the cancelled result is handed back to it.
        assertTrue(ShadowDialog.getLatestDialog() instanceof PaymentFailedDialog);
        // The server is asked directly, so a discounted order that had been activated would still
        // be caught.
        assertEquals(0, activeSubscriptions(token));
    }
}
