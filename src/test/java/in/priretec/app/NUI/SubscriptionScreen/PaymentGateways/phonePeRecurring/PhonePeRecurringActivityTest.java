/*
 * Tests the recurring PhonePe gateway under Robolectric with the test backend, both from checkout
 * and started directly on the gold-30-auto plan. The helpers open the gateway, pay with a typed
 * UPI ID and read the field's error. The tests cover four cases: a mandate whose status sheet
 * polls the server until the gateway gives up, an empty ID refused on the device, an invalid ID
 * refused by the server with the form left for a retry, and cancelling the status sheet.
 */
package in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.phonePeRecurring;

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

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import java.time.Duration;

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
import in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.PaymentRelatedCommonPojo.PaymentResultResponsePojo;
import in.priretec.app.R;
import in.priretec.app.nui2.subscriptionScreen.paymentGateways.PaymentGatewaysDialogActivity;

/** The recurring PhonePe plan: no UPI app here, so a UPI ID mandate, whose status the server never reports authorised. */
@RunWith(RobolectricTestRunner.class)
public class PhonePeRecurringActivityTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.start();
    }

    /**
     * Starts the gateway directly on the recurring plan, skipping checkout, for tests that only
     * look at the gateway.
     */
    private static PhonePeRecurringActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhonePeRecurringActivity.class)
                .putExtra("subscriptionDetails", plan("gold-30-auto", null));
        return Robolectric.buildActivity(PhonePeRecurringActivity.class, intent).setup().get();
    }

    /**
     * Taps the UPI ID option, types the ID and presses pay, in the order a user would; an empty
     * string is passed through unchanged.
     */
    private static void payWithUpiId(PhonePeRecurringActivity recurring, String upiId) {
        recurring.findViewById(R.id.rlUpiIdBtn).performClick();
        ((EditText) recurring.findViewById(R.id.etUpiId)).setText(upiId);
        recurring.findViewById(R.id.btnUpiIdPayment).performClick();
    }

    /**
     * TextInputLayout returns null when no error is set, hence String.valueOf at the call sites.
     */
    private static CharSequence upiIdError(PhonePeRecurringActivity recurring) {
        return ((TextInputLayout) recurring.findViewById(R.id.tilUpId)).getError();
    }

    @Test
    public void aMandateThatIsNeverAuthorisedEndsAsAPaymentFailure() throws Exception {
        TestBackend.signIn(RuntimeEnvironment.getApplication(), "9813100021");
        PaymentGatewaysDialogActivity checkout = checkout(plan("gold-30-auto", null));
        ShadowActivity.IntentForResult started = tapRow(checkout, "Pay using UPI");
        PhonePeRecurringActivity recurring = Robolectric.buildActivity(PhonePeRecurringActivity.class, started.intent).setup().get();
        // The plan's price label must be on screen before paying.
        assertNotNull(findText(recurring.getWindow().getDecorView(), "\u20b9129"));
        // With the app list hidden, the UPI ID field is the only way to pay.
        assertEquals(View.GONE, recurring.findViewById(R.id.llUpiAppsRootContainer).getVisibility());

        payWithUpiId(recurring, "priya@ybl");

        // the UPI ID is verified, the mandate ordered, and its status sheet polls the server
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof BottomSheetForVerifyPhonePePaymentStatus));
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        View cancel = sheet.findViewById(R.id.cvCancelBtn);
        assertTrue(cancel.isShown() && cancel.getHeight() > 0);
        // Six simulated seconds give the sheet time to poll, settle lets pending replies land, and
        // the gateway must still be open afterwards.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        settle();
        assertFalse(recurring.isFinishing());

        // Five more minutes carry the clock past the sheet's wait, after which the gateway
        // finishes unpaid.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        assertTrue(recurring.isFinishing());
        PaymentResultResponsePojo result = handBack(checkout, started, recurring);
        assertFalse(result.isPaymentSucceeded());
        // The result names its gateway as PHONE_PE_RECURRING for checkout.
        assertEquals("PHONE_PE_RECURRING", result.getPaymentGetwayName());
        assertTrue(ShadowDialog.getLatestDialog() instanceof PaymentFailedDialog);
    }

    @Test
    public void anEmptyUpiIdIsRefused() throws Exception {
        TestBackend.signIn(RuntimeEnvironment.getApplication(), "9813100022");
        PhonePeRecurringActivity recurring = open();

        payWithUpiId(recurring, "");
        // Settling before the checks makes sure no late sheet or finish is still pending.
        settle();

        // The empty ID is refused on the device: no sheet appears and the gateway stays open.
        assertEquals("Required", String.valueOf(upiIdError(recurring)));
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(recurring.isFinishing());
    }

    @Test
    public void anInvalidUpiIdIsRefusedByTheServer() throws Exception {
        TestBackend.signIn(RuntimeEnvironment.getApplication(), "9813100023");
        PhonePeRecurringActivity recurring = open();

        payWithUpiId(recurring, "not-a-upi-id");

        // The invalid ID goes to the server, so the error appears only after the server replies.
        assertTrue(waitFor(() -> "Invalid UPI ID !!".equals(String.valueOf(upiIdError(recurring)))));
        // The pay button stays visible, so the user can correct the ID and try again.
        assertEquals(View.VISIBLE, recurring.findViewById(R.id.btnUpiIdPayment).getVisibility());
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(recurring.isFinishing());
    }

    @Test
    public void cancellingTheStatusSheetFailsThePayment() throws Exception {
        TestBackend.signIn(RuntimeEnvironment.getApplication(), "9813100024");
        PhonePeRecurringActivity recurring = open();
        payWithUpiId(recurring, "priya@ybl");
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof BottomSheetForVerifyPhonePePaymentStatus));

        // Tapping cancel on the sheet ends the gateway at once, without waiting for the status
        // wait to run out.
        ShadowDialog.getLatestDialog().findViewById(R.id.cvCancelBtn).performClick();

        assertTrue(recurring.isFinishing());
    }
}
