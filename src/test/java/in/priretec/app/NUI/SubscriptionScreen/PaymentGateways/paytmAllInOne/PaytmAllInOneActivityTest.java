/*
 * Runs checkout for the gold-combo-90 plan once for each Paytm All-in-One row and follows every
 * launched gateway to its end under Robolectric. Each round checks the paymentOption the row put
 * on the launch intent, the cancel log line from the gateway, the unpaid result handed back and
 * the failure dialog. After all four rounds, the account must have no active subscription.
 */
package in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.paytmAllInOne;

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
import org.robolectric.shadows.ShadowLog;

import backend.TestBackend;
import dialogs.PaymentFailedDialog;
import in.priretec.app.CommonUtils.OauthUtils.Token;
import in.priretec.app.nui2.subscriptionScreen.paymentGateways.PaymentGatewaysDialogActivity;

/** Paying a plan with Paytm All-in-One (all modes, UPI, net banking, cards): each prepares its order, the SDK stand-in cancels, checkout shows the failure. */
@RunWith(RobolectricTestRunner.class)
public class PaytmAllInOneActivityTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.start();
    }

    @Test
    public void eachModePreparesItsOrderAndTheCancelledTransactionShowsThePaymentFailure() throws Exception {
        Token token = TestBackend.signIn(RuntimeEnvironment.getApplication(), "9813000021");
        // Each pair holds the paymentOption value expected on the launch intent and the checkout
        // row label that produces it.
        String[][] rows = {{"PAYTM_ALL_IN_ONE", "UPI / CARDS / NETBANKING"}, {"PAYTM_ALL_IN_ONE_UPI", "PhonePe UPI / Google Pay / UPI"},
                {"PAYTM_ALL_IN_ONE_NB", "Pay Using Net Banking"}, {"PAYTM_ALL_IN_ONE_CARDS", "Pay Using cards"}};
        for (String[] row : rows) {
            // Clearing the log each round keeps an earlier round's onTransactionCancel line from
            // satisfying this round's check.
            ShadowLog.clear();
            // A new checkout per round gives each tap its own activity and launch record.
            PaymentGatewaysDialogActivity checkout = checkout(plan("gold-combo-90", null));

            ShadowActivity.IntentForResult started = tapRow(checkout, row[1]);
            assertEquals(row[0], started.intent.getStringExtra("paymentOption"));
            Activity allInOne = Robolectric.buildActivity(PaytmAllInOneActivity.class, started.intent).setup().get();
            // Passing row[0] as the message names the mode that failed.
            assertTrue(row[0], waitFor(allInOne::isFinishing));

            // the order was prepared and handed to the SDK, which answered "cancelled"
            assertTrue(row[0], ShadowLog.getLogsForTag("PAYTM").stream().anyMatch(l -> l.msg.equals("onTransactionCancel")));
            assertFalse(handBack(checkout, started, allInOne).isPaymentSucceeded());
            assertTrue(ShadowDialog.getLatestDialog() instanceof PaymentFailedDialog);
        }
        // Checked once, after the loop: none of the cancelled rounds activated a plan.
        assertEquals(0, activeSubscriptions(token));
    }
}
