/*
 * Starts the JusPay gateway directly with a plan JSON under Robolectric and the test backend. One
 * test waits for the gateway to finish on its own, then checks the processing timer and the unpaid
 * result. The other clears the stored name so the form opens refused, then types a name and
 * proceeds until the gateway finishes.
 */
package in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.jusPay;

import static backend.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.TestBackend;
import in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.CardsTesting;
import in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.PaymentsTesting;
import in.priretec.app.R;

/** Paying a plan with JusPay (started directly: checkout routes no gateway to it): the server prepares the order, the SDK stand-in reports the user backed out, the server reports the order failed. */
@RunWith(RobolectricTestRunner.class)
public class JusPayActivityTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.start();
    }

    @Test
    public void jusPayUnpaidOrderEndsUnpaid() throws Exception {
        TestBackend.signIn(RuntimeEnvironment.getApplication(), "9813200021");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JusPayActivity.class)
                .putExtra("subscriptionDetails", PaymentsTesting.plan("gold-30", null));
        JusPayActivity jusPay = Robolectric.buildActivity(JusPayActivity.class, intent).setup().get();

        assertTrue(waitFor(jusPay::isFinishing));
        // it had waited on the processing screen and asked the server for the order's status
        assertEquals("180 seconds.", ((TextView) jusPay.findViewById(R.id.tvTimer)).getText().toString());
        // Only the success flag is checked; the unpaid outcome follows from the order status the
        // server returns.
        assertFalse(PaymentsTesting.result(jusPay).isPaymentSucceeded());
    }

    @Test
    public void anEmptyNameIsRefusedUntilTheUserTypesIt() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        TestBackend.signIn(app, "9813200022");
        // Clearing the stored name before the activity starts makes the form open with the
        // required-field error.
        CardsTesting.forgetName(app);
        Intent intent = new Intent(app, JusPayActivity.class)
                .putExtra("subscriptionDetails", PaymentsTesting.plan("gold-30", null));
        JusPayActivity jusPay = Robolectric.buildActivity(JusPayActivity.class, intent).setup().get();
        TextInputLayout nameLayout = jusPay.findViewById(R.id.tilName);

        assertEquals("This field is required", String.valueOf(nameLayout.getError()));
        // Draining the main looper shows the refusal holds, because nothing queued goes on to
        // finish the activity.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(jusPay.isFinishing());

        ((EditText) jusPay.findViewById(R.id.etName)).setText("Asha");
        // With a name entered, the proceed button continues the flow the first test ran without a
        // pause, and it ends with the activity finishing.
        jusPay.findViewById(R.id.btnProceed).performClick();
        assertTrue(waitFor(jusPay::isFinishing));
    }
}
