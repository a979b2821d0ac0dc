package in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.razorPay;

import static in.priretec.app.nui2.subscriptionScreen.PlansTesting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.razorpay.Checkout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import backend.TestBackend;
import dialogs.PaymentFailedDialog;
import in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.CardsTesting;
import in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.PaymentRelatedCommonPojo.PaymentResultResponsePojo;
import in.priretec.app.nui2.subscriptionScreen.paymentGateways.PaymentGatewaysDialogActivity;

/** Paying a plan with Razorpay from checkout: the server prepares the order, Razorpay's checkout answers not paid. */
@RunWith(RobolectricTestRunner.class)
public class RazorPayActivityTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.start();
    }

    @Test
    public void razorpayCancelledEndsInThePaymentFailure() throws Exception {
        TestBackend.signIn(RuntimeEnvironment.getApplication(), "9813200001");
        PaymentGatewaysDialogActivity checkout = CardsTesting.checkout(CardsTesting.plan("gold-30", "RAZORPAY", null));

        ShadowActivity.IntentForResult started = CardsTesting.tapGateway(checkout);
        RazorPayActivity razorPay = Robolectric.buildActivity(RazorPayActivity.class, started.intent).setup().get();
        assertTrue(waitFor(() -> shadowOf(razorPay).peekNextStartedActivityForResult() != null));
        ShadowActivity.IntentForResult sdk = shadowOf(razorPay).getNextStartedActivityForResult();
        assertEquals("com.razorpay.CheckoutActivity", sdk.intent.getComponent().getClassName());
        System.out.println("RZP extras " + sdk.intent.getExtras());
        // Razorpay's checkout screen answers that the user cancelled
        shadowOf(razorPay).receiveResult(sdk.intent, Checkout.PAYMENT_CANCELED, new Intent());

        PaymentResultResponsePojo result = CardsTesting.handBack(checkout, started, razorPay);
        assertFalse(result.isPaymentSucceeded());
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown instanceof PaymentFailedDialog);
        assertTrue(shown.isShowing());
    }
}
