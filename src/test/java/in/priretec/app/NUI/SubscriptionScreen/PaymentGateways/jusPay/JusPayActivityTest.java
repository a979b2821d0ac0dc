package in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.jusPay;

import static backend.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import backend.TestBackend;
import dialogs.PaymentFailedDialog;
import in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.CardsTesting;
import in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.PaymentsTesting;
import in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.PaymentRelatedCommonPojo.PaymentResultResponsePojo;
import in.priretec.app.R;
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
        PaymentGatewaysDialogActivity checkout = PaymentsTesting.checkout(PaymentsTesting.plan("gold-30", null, "JUSPAY"));

        ShadowActivity.IntentForResult started = CardsTesting.tapGateway(checkout);
        JusPayActivity jusPay = Robolectric.buildActivity(JusPayActivity.class, started.intent).setup().get();

        PaymentResultResponsePojo result = CardsTesting.handBack(checkout, started, jusPay);
        // it had waited on the processing screen and asked the server for the order's status
        assertEquals("180 seconds.", ((TextView) jusPay.findViewById(R.id.tvTimer)).getText().toString());
        assertFalse(result.isPaymentSucceeded());
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown instanceof PaymentFailedDialog);
        assertTrue(shown.isShowing());
    }

    @Test
    public void anEmptyNameIsRefusedUntilTheUserTypesIt() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        TestBackend.signIn(app, "9813200022");
        CardsTesting.forgetName(app);
        Intent intent = new Intent(app, JusPayActivity.class)
                .putExtra("subscriptionDetails", PaymentsTesting.plan("gold-30", null, "JUSPAY"));
        JusPayActivity jusPay = Robolectric.buildActivity(JusPayActivity.class, intent).setup().get();
        TextInputLayout nameLayout = jusPay.findViewById(R.id.tilName);

        assertEquals("This field is required", String.valueOf(nameLayout.getError()));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(jusPay.isFinishing());

        ((EditText) jusPay.findViewById(R.id.etName)).setText("Asha");
        jusPay.findViewById(R.id.btnProceed).performClick();
        assertTrue(waitFor(jusPay::isFinishing));
    }
}
