/*
 * Exercises PaytmActivity, the activity behind checkout's "UPI / CARDS / NETBANKING" row. When all
 * goes through, the server prepares an order and the SDK answers cancel, which shows as an "on
 * cancel" log line under tag PAYTM. Checkout then shows the failure. A refused promo code or a
 * revoked token must end the activity unpaid before the SDK is reached. The tests prove this by
 * the absence of that log line. run starts the activity directly and waits until it finishes.
 */
package in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.Paytm;

import static in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.PaymentsTesting.activeSubscriptions;
import static in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.PaymentsTesting.checkout;
import static in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.PaymentsTesting.handBack;
import static in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.PaymentsTesting.plan;
import static in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.PaymentsTesting.result;
import static in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.PaymentsTesting.tapRow;
import static backend.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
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
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import backend.TestBackend;
import dialogs.PaymentFailedDialog;
import in.priretec.app.CommonUtils.OauthUtils.Token;
import in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.PaymentRelatedCommonPojo.PaymentResultResponsePojo;
import in.priretec.app.nui2.subscriptionScreen.paymentGateways.PaymentGatewaysDialogActivity;

/** Paying a plan with the Paytm SDK (PAYTM, PAYTM_CARDS): the server prepares the order, the SDK stand-in cancels, checkout shows the failure. */
@RunWith(RobolectricTestRunner.class)
public class PaytmActivityTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.start();
    }

    /**
     * Builds the activity from a plan extra alone and runs the looper until it finishes by itself;
     * the assertion fails if it never does.
     */
    private static Activity run(String planJson) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaytmActivity.class).putExtra("subscriptionDetails", planJson);
        Activity paytm = Robolectric.buildActivity(PaytmActivity.class, intent).setup().get();
        assertTrue(waitFor(paytm::isFinishing));
        return paytm;
    }

    @Test
    public void theSdkCancelsAndCheckoutShowsThePaymentFailure() throws Exception {
        Token token = TestBackend.signIn(RuntimeEnvironment.getApplication(), "9813000001");
        PaymentGatewaysDialogActivity checkout = checkout(plan("gold-30", null));

        ShadowActivity.IntentForResult started = tapRow(checkout, "UPI / CARDS / NETBANKING");
        // The row label does not name the gateway, so the started intent's class name confirms
        // that the row opens PaytmActivity.
        assertEquals(PaytmActivity.class.getName(), started.intent.getComponent().getClassName());
        Activity paytm = Robolectric.buildActivity(PaytmActivity.class, started.intent).setup().get();
        // The activity finishes only after the order request is answered and the SDK calls back,
        // so the looper is run until then.
        assertTrue(waitFor(paytm::isFinishing));
        PaymentResultResponsePojo result = handBack(checkout, started, paytm);

        // the order was prepared and handed to the SDK, which answered "cancelled"
        assertTrue(ShadowLog.getLogsForTag("PAYTM").stream().anyMatch(l -> l.msg.equals("on cancel")));
        // Checkout receives the cancelled result through handBack and must show the failure
        // dialog.
        assertFalse(result.isPaymentSucceeded());
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown instanceof PaymentFailedDialog);
        assertTrue(shown.isShowing());
        // No subscription may exist on the server after the SDK cancelled.
        assertEquals(0, activeSubscriptions(token));
    }

    @Test
    public void anUnknownPromoCodeOrOneNotForThePlanIsRefusedBeforeTheSdk() throws Exception {
        TestBackend.signIn(RuntimeEnvironment.getApplication(), "9813000002");

        // NOSUCHCODE is unknown to the backend and must give the invalid code message.
        Activity unknown = run(plan("gold-30", "NOSUCHCODE"));
        assertEquals("Oops! Invalid promoCode!!", ShadowToast.getTextOfLatestToast());
        assertFalse(result(unknown).isPaymentSucceeded());

        // YEARLY100 belongs to another plan, which must give the not applicable message instead.
        Activity otherPlan = run(plan("gold-30", "YEARLY100"));
        assertEquals("Oops! PromoCode discount not applicable at the moment !!", ShadowToast.getTextOfLatestToast());
        assertFalse(result(otherPlan).isPaymentSucceeded());
        // The log check covers both runs above, so neither refused promo code reached the SDK.
        assertFalse(ShadowLog.getLogsForTag("PAYTM").stream().anyMatch(l -> l.msg.equals("on cancel")));
    }

    @Test
    public void aRefusedTokenEndsUnpaidWithoutTheSdk() throws Exception {
        Token token = TestBackend.signIn(RuntimeEnvironment.getApplication(), "9813000003");
        // The token is revoked on the server after sign-in while the app still holds it, so the
        // refusal comes from the server's answer.
        TestBackend.start().store().revoke(token.getAccessToken());

        Activity paytm = run(plan("gold-30", null));

        assertFalse(result(paytm).isPaymentSucceeded());
        // Unlike the promo code cases, a refused token ends the activity without any toast.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowLog.getLogsForTag("PAYTM").stream().anyMatch(l -> l.msg.equals("on cancel")));
    }
}
