/*
 * Opens checkout for the gold-30 package, using the backend store's own JSON as the plans screen
 * would pass it, and checks what the server allows. One test counts twelve gateway rows and
 * follows the Google Play row into the in-app purchase screen. The others apply promo codes
 * through the Apply dialog: a valid code discounts the bill and shortens the list, refused codes
 * only toast, and an unknown token fails with the generic error.
 */
package in.priretec.app.nui2.subscriptionScreen.paymentGateways;

import static home.Screens.onScreen;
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
import android.view.View;
import android.widget.EditText;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.TestBackend;
import in.priretec.app.CommonUtils.OauthUtils.OauthTokenStore;
import in.priretec.app.CommonUtils.OauthUtils.Token;
import in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.GoogleInAppPurchase.GoogleInAppPurchaseActivity;
import in.priretec.app.R;

/** Checkout of one plan: the gateways the server allows for it, and promo codes checked by the server. */
@RunWith(RobolectricTestRunner.class)
public class PaymentGatewaysDialogActivityTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.start();
    }

    /** Opens checkout as the plans screen does, with the server's package as JSON. */
    static PaymentGatewaysDialogActivity open(String packageId) {
        // TestBackend.start() is used here to reach the backend's store; the package record's JSON
        // becomes the intent extra.
        String json = TestBackend.start().store().find("planPackages", "id", packageId).toString();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentGatewaysDialogActivity.class)
                .putExtra("SELECTED_SUBSCRIPTION_PACKAGE", json);
        return Robolectric.buildActivity(PaymentGatewaysDialogActivity.class, intent).setup().get();
    }

    /**
     * Taps Apply, which opens the promo dialog, then types the code into it and submits. Any
     * server answer arrives later, so callers poll afterwards.
     */
    private static void enterPromoCode(PaymentGatewaysDialogActivity activity, String code) {
        activity.binding.positiveButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etInput)).setText(code);
        dialog.findViewById(R.id.btnSubmit).performClick();
    }

    @Test
    public void listsTheGatewaysThePlanAllowsAndOpensTheChosenOne() {
        TestBackend.signIn(RuntimeEnvironment.getApplication(), "9880000011");
        PaymentGatewaysDialogActivity activity = open("gold-30");

        View rows = activity.binding.layoutFifth;
        assertEquals(12, activity.binding.layoutFifth.getChildCount());
        assertTrue(onScreen(activity.binding.layoutFifth.getChildAt(1)) && onScreen(activity.binding.positiveButton));
        assertEquals("Apply", activity.binding.positiveButton.getText().toString());
        // With no code applied, the negative button is not shown; after a valid code it reads
        // Remove.
        assertFalse(activity.binding.negativeButton.isShown());
        assertNotNull(findText(rows, "PhonePe UPI / Google Pay / UPI"));
        assertNotNull(findText(rows, "Cash on delivery"));
        View row = findText(rows, "GOOGLE PLAY");
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();

        ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(GoogleInAppPurchaseActivity.class.getName(), next.intent.getComponent().getClassName());
        // The purchase screen is started for a result with request code 123, and its
        // subscriptionDetails extra carries the plan as JSON containing its id.
        assertEquals(123, next.requestCode);
        assertTrue(next.intent.getStringExtra("subscriptionDetails").contains("\"id\":\"gold-30\""));
    }

    @Test
    public void aValidPromoCodeDiscountsTheBillAndHidesGooglePlayAndCashOnDelivery() throws Exception {
        TestBackend.signIn(RuntimeEnvironment.getApplication(), "9880000012");
        PaymentGatewaysDialogActivity activity = open("gold-30");

        enterPromoCode(activity, "");
        // An empty code leaves the dialog showing, so it is dismissed by hand before the next code
        // is entered.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        enterPromoCode(activity, "GOLD50");
        // The discount line is 74.5, half of the 149.0 price also shown, and it appears only once
        // the server's answer is polled for.
        assertTrue(waitFor(() -> findText(activity.binding.layoutFirst, "- \u20b974.5") != null));
        assertNotNull(findText(activity.binding.layoutFirst, "\u20b9149.0"));
        assertEquals("GOLD50", activity.binding.textFirst.getText().toString());
        assertTrue(onScreen(activity.binding.textFirst) && onScreen(activity.binding.negativeButton));
        assertEquals("Remove", activity.binding.negativeButton.getText().toString());
        assertNull(findText(activity.binding.layoutFifth, "GOOGLE PLAY"));
        assertNull(findText(activity.binding.layoutFifth, "Cash on delivery"));
        // Twelve rows drop to nine once the code applies, and the Google Play and cash on delivery
        // labels are both gone.
        assertEquals(9, activity.binding.layoutFifth.getChildCount());
    }

    @Test
    public void unknownAndInapplicablePromoCodesAreRefused() throws Exception {
        TestBackend.signIn(RuntimeEnvironment.getApplication(), "9880000013");
        PaymentGatewaysDialogActivity activity = open("gold-30");

        enterPromoCode(activity, "NOPE");
        // Each refusal is only a toast: the unknown code gives the app's invalid-code message, the
        // other gives the server's own text.
        assertTrue(waitFor(() -> activity.getString(R.string.invalid_promo_code).equals(ShadowToast.getTextOfLatestToast())));
        enterPromoCode(activity, "YEARLY100");
        assertTrue(waitFor(() -> "Promo code not applicable for you. Please try another one.".equals(ShadowToast.getTextOfLatestToast())));
        // The bill card stays hidden and all twelve rows remain, so a refused code changes nothing
        // on screen.
        assertEquals(View.GONE, activity.binding.primaryCard.getVisibility());
        assertEquals(12, activity.binding.layoutFifth.getChildCount());
    }

    @Test
    public void aRefusedTokenFailsThePromoCode() throws Exception {
        // A token is saved straight to the store without signing in, so the server does not know
        // it and the promo check is refused.
        OauthTokenStore.saveToken(RuntimeEnvironment.getApplication(), new Token(3600, "bearer", "gone", "gone"));
        PaymentGatewaysDialogActivity activity = open("gold-30");

        enterPromoCode(activity, "GOLD50");
        assertTrue(waitFor(() -> activity.getString(R.string.Something_went_wrong_please_try_again_after_some_time)
                .equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(View.GONE, activity.binding.primaryCard.getVisibility());
    }
}
