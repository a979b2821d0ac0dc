package in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.jusPay;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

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

/** Paying a plan with JusPay from checkout: the server prepares the order, the SDK stand-in reports the user backed out, the server reports the order failed. */
@RunWith(RobolectricTestRunner.class)
public class JusPayActivityTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.start();
    }

    @Test
    public void jusPayUnpaidOrderEndsInThePaymentFailure() throws Exception {
        TestBackend.signIn(RuntimeEnvironment.getApplication(), "9813200021");
        PaymentGatewaysDialogActivity checkout = CardsTesting.checkout(CardsTesting.plan("gold-30", "JUSPAY", null));

        ShadowActivity.IntentForResult started = CardsTesting.tapGateway(checkout);
        JusPayActivity jusPay = Robolectric.buildActivity(JusPayActivity.class, started.intent).setup().get();

        PaymentResultResponsePojo result = CardsTesting.handBack(checkout, started, jusPay);
        assertFalse(result.isPaymentSucceeded());
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown instanceof PaymentFailedDialog);
        assertTrue(shown.isShowing());
    }
}
