/*
 * Exercises the plans screen as three users see it. A signed-in user gets the Gold plans, a combo
 * and an offer but no Silver plan, picks Gold Yearly, chooses an age and is sent to payment with
 * that plan as JSON. A second user's subscription code is refused when empty or unknown and then
 * applied, which adds an active count to the current-plan area. A signed-out user sees no offer
 * and gets a sign-in sheet instead of payment.
 */
package in.priretec.app.nui2.subscriptionScreen;

import static in.priretec.app.nui2.subscriptionScreen.PlansTesting.findText;
import static backend.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.TestBackend;
import in.priretec.app.NUI.SubscriptionScreen.pojos.SubscriptionPackage;
import in.priretec.app.R;
import in.priretec.app.nui2.subscriptionScreen.paymentGateways.PaymentGatewaysDialogActivity;

/** The plans screen as the app opens it: the Gold tier's plans, combos and offers from the server; a plan and age picked. */
@RunWith(RobolectricTestRunner.class)
public class NewSubscriptionActivityTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.start();
    }

    private static NewSubscriptionActivity open() {
        return Robolectric.buildActivity(NewSubscriptionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewSubscriptionActivity.class)).setup().get();
    }

    @Test
    public void showsTheGoldPlansAndPaysTheChosenPlanForTheChosenAge() throws Exception {
        TestBackend.signIn(RuntimeEnvironment.getApplication(), "9880000001");
        NewSubscriptionActivity activity = open();
        View root = activity.getWindow().getDecorView();

        // All three kinds of entry, a plain plan, a combo and an offer, must have arrived from the
        // server before the screen counts as loaded.
        assertTrue(waitFor(() -> findText(root, "Gold Monthly") != null
                && findText(root, "Gold + Music Quarterly") != null && findText(root, "Gold Week Offer") != null));
        assertNotNull(findText(root, "Gold Yearly"));
        assertNull(findText(root, "Silver Monthly"));

        View card = findText(root, "Gold Yearly");
        while (!(card.getParent() instanceof RecyclerView)) card = (View) card.getParent();
        card.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The plan dialog shows the yearly price, 899.0 after the currency sign, matching the
        // listed price asserted on the chosen package below.
        assertNotNull(findText(dialog.getWindow().getDecorView(), "\u20b9899.0"));
        ((Spinner) dialog.findViewById(R.id.spinnerAges)).setSelection(7);
        // Its result is ignored: the call is made for the waiting it does before Buy is tapped,
        // not to test a condition.
        waitFor(() -> true);
        dialog.findViewById(R.id.btnBuy).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaymentGatewaysDialogActivity.class.getName(), next.getComponent().getClassName());
        // The plan reaches the payment screen as a JSON string under
        // SELECTED_SUBSCRIPTION_PACKAGE, so it is read back with Gson and compared field by field.
        SubscriptionPackage chosen = new Gson().fromJson(next.getStringExtra("SELECTED_SUBSCRIPTION_PACKAGE"), SubscriptionPackage.class);
        assertEquals("gold-365", chosen.getId());
        assertEquals(899.0, chosen.getListedPrice(), 0);
        assertEquals("25", chosen.getAge());
    }

    @Test
    public void aSubscriptionCodeIsCheckedAndRedeemedByTheServer() throws Exception {
        TestBackend.signIn(RuntimeEnvironment.getApplication(), "9880000002");
        NewSubscriptionActivity activity = open();
        assertTrue(waitFor(() -> findText(activity.getWindow().getDecorView(), "Gold Monthly") != null));

        activity.findViewById(R.id.rlRedeemCodeBtn).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText input = dialog.findViewById(R.id.etCouponText);
        TextInputLayout field = dialog.findViewById(R.id.tilCouponText);
        dialog.findViewById(R.id.btnApply).performClick();
        // The Required error for an empty code is expected at once, with no polling.
        assertEquals(activity.getString(R.string.Required), String.valueOf(field.getError()));

        input.setText("WRONG1");
        dialog.findViewById(R.id.btnApply).performClick();
        // An unknown code is answered by the server, so its message reaches the field's error only
        // after polling.
        assertTrue(waitFor(() -> "Subscription code not found !!".equals(String.valueOf(field.getError()))));

        input.setText("FREEGOLD");
        dialog.findViewById(R.id.btnApply).performClick();
        assertTrue(waitFor(() -> "Subscription code successfully applied.".equals(ShadowToast.getTextOfLatestToast())));
        View plans = activity.findViewById(R.id.llCurrentPlanPlanContainer);
        assertTrue(waitFor(() -> findText(plans, "1") != null));
        // Checking the id makes sure the 1 that was found is the active-subscription counter and
        // not some other text in the plan area.
        assertEquals(R.id.activeCount, findText(plans, "1").getId());
        assertNotNull(findText(plans, activity.getString(R.string.more_active_subscriptions)));
    }

    @Test
    public void signedOutTheOffersAreNotShownAndAPlanAsksToSignIn() throws Exception {
        NewSubscriptionActivity activity = open();
        View root = activity.getWindow().getDecorView();

        assertTrue(waitFor(() -> findText(root, "Gold Monthly") != null));
        assertNull(findText(root, "Gold Week Offer"));
        View card = findText(root, "Gold Monthly");
        while (!(card.getParent() instanceof RecyclerView)) card = (View) card.getParent();
        card.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnBuy).performClick();

        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog().getClass().getName().endsWith("LoginWarningSheet"));
    }
}
