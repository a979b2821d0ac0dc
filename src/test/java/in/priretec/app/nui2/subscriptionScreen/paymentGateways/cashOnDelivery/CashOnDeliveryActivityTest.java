/*
 * Follows cash on delivery from checkout to its bill on a phone-sized screen. Checkout for gold-30
 * is opened, the cash on delivery row is tapped and confirmed, and the intent this starts is used
 * to launch the cash on delivery screen. That screen's bill must add the server's delivery charge
 * to the plan price. A combo plan opened directly is refused with the generic error, and the
 * screen finishes.
 */
package in.priretec.app.nui2.subscriptionScreen.paymentGateways.cashOnDelivery;

import static home.Screens.onScreen;
import static in.priretec.app.nui2.subscriptionScreen.PlansTesting.findText;
import static backend.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.TestBackend;
import in.priretec.app.R;
import in.priretec.app.nui2.subscriptionScreen.paymentGateways.PaymentGatewaysDialogActivity;

/** Cash on delivery chosen in checkout: the bill with the server's delivery charge, on a phone-sized screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class CashOnDeliveryActivityTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.start();
    }

    /**
     * Returns the backend store's JSON for a plan package, the form both screens read from their
     * intent extras.
     */
    private static String plan(String id) {
        return TestBackend.start().store().find("planPackages", "id", id).toString();
    }

    private static CashOnDeliveryActivity open(Intent intent) {
        return Robolectric.buildActivity(CashOnDeliveryActivity.class, intent).setup().get();
    }

    @Test
    public void checkoutConfirmsCashOnDeliveryAndTheBillAddsTheDeliveryCharge() throws Exception {
        TestBackend.signIn(RuntimeEnvironment.getApplication(), "9880000041");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentGatewaysDialogActivity.class)
                .putExtra("SELECTED_SUBSCRIPTION_PACKAGE", plan("gold-30"));
        PaymentGatewaysDialogActivity checkout = Robolectric.buildActivity(PaymentGatewaysDialogActivity.class, intent).setup().get();
        View row = findText(checkout.getWindow().getDecorView(), "Cash on delivery");
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        // The row opens a confirmation dialog; its confirm button is what starts the cash on
        // delivery screen for a result.
        ShadowDialog.getLatestDialog().findViewById(R.id.paymentsCodConfirmButton).performClick();
        ShadowActivity.IntentForResult started = shadowOf(checkout).getNextStartedActivityForResult();
        assertEquals(CashOnDeliveryActivity.class.getName(), started.intent.getComponent().getClassName());

        // Reusing the started intent gives the new screen exactly the extras that checkout put on
        // it.
        CashOnDeliveryActivity cod = open(started.intent);
        View root = cod.getWindow().getDecorView();
        // The total of 189.0 is the 149.0 plan price plus the 40.0 delivery charge, each shown
        // after the currency sign and a space. It comes from the server, hence the polling.
        assertTrue(waitFor(() -> findText(root, "\u20b9 189.0") != null));
        assertTrue(onScreen(findText(root, "\u20b9 189.0")) && onScreen(cod.findViewById(R.id.btnContinue)));
        assertNotNull(findText(root, "\u20b9 149.0"));
        assertNotNull(findText(root, "\u20b9 40.0"));
        assertNotNull(findText(root, "Gold Monthly"));
    }

    @Test
    public void aPlanWithoutCashOnDeliveryIsRefusedAndTheScreenCloses() throws Exception {
        TestBackend.signIn(RuntimeEnvironment.getApplication(), "9880000042");
        CashOnDeliveryActivity cod = open(new Intent(RuntimeEnvironment.getApplication(), CashOnDeliveryActivity.class)
                .putExtra("subscriptionDetails", plan("gold-combo-90")));

        assertTrue(waitFor(cod::isFinishing));
        // No waiting is needed here: by the time the screen is finishing, the error toast is
        // expected to be the latest one.
        assertEquals(cod.getString(R.string.Something_went_wrong_please_try_again_after_some_time), ShadowToast.getTextOfLatestToast());
    }
}
