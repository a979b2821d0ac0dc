/*
 * Drives the PhonePe gateway under Robolectric with the test backend, through its two checkout
 * rows and through a direct start with a refused token. The card row's test takes the SDK launch
 * the gateway records, answers it as cancelled through receiveResult, and hands the unpaid result
 * back to checkout. The UPI row's test finds no launch and cancels by hand, which leaves checkout
 * with no result and no dialog. The token test expects the gateway to finish with no launch
 * recorded.
 */
package in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.phonePe;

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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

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
import in.priretec.app.CommonUtils.OauthUtils.OauthTokenStore;
import in.priretec.app.CommonUtils.OauthUtils.Token;
import in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.PaymentRelatedCommonPojo.PaymentResultResponsePojo;
import in.priretec.app.R;
import in.priretec.app.nui2.subscriptionScreen.paymentGateways.PaymentGatewaysDialogActivity;

/** PhonePe from checkout: the card pay page (order, SDK, status: not paid) and the UPI option (no UPI app here). */
@RunWith(RobolectricTestRunner.class)
public class PhonePeActivityTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.start();
    }

    @Test
    public void theCardPayPageEndsUnpaidAndCheckoutShowsThePaymentFailure() throws Exception {
        TestBackend.signIn(RuntimeEnvironment.getApplication(), "9813100001");
        PaymentGatewaysDialogActivity checkout = checkout(plan("gold-365", null));
        ShadowActivity.IntentForResult started = tapRow(checkout, "UPI / CARDS / NETBANKING");
        // The card row sets PHONE_PE_CARD; the direct-start test sets the same option by hand.
        assertEquals("PHONE_PE_CARD", started.intent.getStringExtra("paymentOption"));
        PhonePeActivity phonePe = Robolectric.buildActivity(PhonePeActivity.class, started.intent).setup().get();
        // The page heading depends on the chosen option, and the UPI test expects a differently
        // spaced label.
        assertNotNull(findText(phonePe.getWindow().getDecorView(), "Cards / Netbanking / UPI"));

        // the server's order goes to the PhonePe SDK, which hands back its checkout: the user leaves it unpaid
        assertTrue(waitFor(() -> shadowOf(phonePe).peekNextStartedActivityForResult() != null));
        ShadowActivity.IntentForResult sdk = shadowOf(phonePe).getNextStartedActivityForResult();
        // The launch must target the PhonePe app package.
        assertEquals("com.phonepe.app", sdk.intent.getPackage());
        shadowOf(phonePe).receiveResult(sdk.intent, Activity.RESULT_CANCELED, null);

        assertTrue(waitFor(phonePe::isFinishing));
        PaymentResultResponsePojo result = handBack(checkout, started, phonePe);
        assertFalse(result.isPaymentSucceeded());
        assertTrue(ShadowDialog.getLatestDialog() instanceof PaymentFailedDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theUpiOptionOffersNoUpiAppAndCancellingLeavesCheckoutAsItWas() throws Exception {
        TestBackend.signIn(RuntimeEnvironment.getApplication(), "9813100002");
        PaymentGatewaysDialogActivity checkout = checkout(plan("gold-30", null));
        ShadowActivity.IntentForResult started = tapRow(checkout, "PhonePe UPI / Google Pay / UPI");
        PhonePeActivity phonePe = Robolectric.buildActivity(PhonePeActivity.class, started.intent).setup().get();
        assertNotNull(findText(phonePe.getWindow().getDecorView(), "PhonePe UPI/Google Pay/ UPI"));
        // Settling first lets background work finish, so an absent launch is not merely a pending
        // one.
        settle();

        // no order is made and no app is opened: the only way on is to cancel
        assertNull(shadowOf(phonePe).getNextStartedActivityForResult());
        View cancel = phonePe.findViewById(R.id.ivCancelBtn);
        assertTrue(cancel.isShown() && cancel.getHeight() > 0);
        cancel.performClick();

        assertTrue(phonePe.isFinishing());
        // Cancelling here gives checkout no result: handBack yields null and checkout shows no
        // dialog.
        assertNull(handBack(checkout, started, phonePe));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aRefusedTokenFailsTheOrderAndThePayment() throws Exception {
        TestBackend.signIn(RuntimeEnvironment.getApplication(), "9813100003");
        // Saves a token built with the value refused over the signed-in one; the test then expects
        // the gateway to finish unpaid without any SDK launch.
        OauthTokenStore.saveToken(RuntimeEnvironment.getApplication(), new Token(3600, "bearer", "refresh", "refused"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhonePeActivity.class)
                .putExtra("subscriptionDetails", plan("gold-30", null))
                .putExtra("paymentOption", "PHONE_PE_CARD");
        PhonePeActivity phonePe = Robolectric.buildActivity(PhonePeActivity.class, intent).setup().get();

        assertTrue(waitFor(phonePe::isFinishing));
        // No SDK launch was recorded, so the failure came before anything reached PhonePe.
        assertNull(shadowOf(phonePe).getNextStartedActivityForResult());
        assertFalse(handBackResult(phonePe).isPaymentSucceeded());
    }

    /**
     * Parses the paymentResponse JSON from the gateway's own result intent, for tests that start
     * the gateway without checkout.
     */
    private static PaymentResultResponsePojo handBackResult(Activity gateway) {
        return new com.google.gson.Gson().fromJson(shadowOf(gateway).getResultIntent().getStringExtra("paymentResponse"),
                PaymentResultResponsePojo.class);
    }
}
