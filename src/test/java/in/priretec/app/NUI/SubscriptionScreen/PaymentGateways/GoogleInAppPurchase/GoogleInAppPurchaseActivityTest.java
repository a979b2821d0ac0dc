/*
 * Pays a plan with Google Play from the checkout screen under Robolectric. payWithGooglePlay taps
 * the row, starts the recorded purchase activity itself, waits for it to finish and hands its
 * result back to checkout. Without PaidBillingClient the purchase ends unpaid. With it,
 * launchBillingFlow posts an OK purchase of the requested product to the purchases listener.
 * unpaid() removes the factory after each test so the next test starts unpaid.
 */
package in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.GoogleInAppPurchase;

import static in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.PaymentsTesting.checkout;
import static in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.PaymentsTesting.handBack;
import static in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.PaymentsTesting.plan;
import static in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.PaymentsTesting.tapRow;
import static backend.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.android.billingclient.api.PaidBillingClient;
import com.google.gson.Gson;

import org.junit.After;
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
import dialogs.PaymentFailedDialog;
import dialogs.PaymentSuccessDialog;
import in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.PaymentRelatedCommonPojo.PaymentResultResponsePojo;
import in.priretec.app.nui2.subscriptionScreen.paymentGateways.PaymentGatewaysDialogActivity;

/** Paying a plan with Google Play from checkout: the billing stand-in ends unpaid; a test-only client pays. */
@RunWith(RobolectricTestRunner.class)
public class GoogleInAppPurchaseActivityTest {

    /**
     * Started once before any test, for sign-in, plans and purchase posting.
     */
    @BeforeClass
    public static void startBackend() {
        TestBackend.start();
    }

    /**
     * Resets the static factory. Otherwise a paid client installed by one test would leak into the
     * tests after it.
     */
    @After
    public void unpaid() {
        PaidBillingClient.uninstall();
    }

    /** Taps Google Play in checkout, runs the purchase screen it opens to its end, hands its result back; returns the result. */
    private static PaymentResultResponsePojo payWithGooglePlay(PaymentGatewaysDialogActivity checkout) throws Exception {
        // Robolectric records the activity that checkout starts for a result instead of running
        // it.
        ShadowActivity.IntentForResult started = tapRow(checkout, "GOOGLE PLAY");
        // So the test starts the purchase screen itself, from the exact intent checkout built.
        Activity purchase = Robolectric.buildActivity(GoogleInAppPurchaseActivity.class, started.intent).setup().get();
        assertTrue(waitFor(purchase::isFinishing));
        // Returns the result as checkout received it, after checkout has reacted to it.
        return handBack(checkout, started, purchase);
    }

    @Test
    public void theStandInEndsUnpaidAndCheckoutShowsThePaymentFailure() throws Exception {
        TestBackend.signIn(RuntimeEnvironment.getApplication(), "9880000021");
        PaymentGatewaysDialogActivity checkout = checkout(plan("gold-30", null));

        PaymentResultResponsePojo result = payWithGooglePlay(checkout);

        assertFalse(result.isPaymentSucceeded());
        Dialog shown = ShadowDialog.getLatestDialog();
        // Checkout reacts to the unpaid result by showing the failure dialog.
        assertTrue(shown instanceof PaymentFailedDialog);
        assertTrue(shown.isShowing());
    }

    @Test
    public void aPaidPurchaseIsPostedToTheServerAndTheSubscriptionBecomesActive() throws Exception {
        // Installed before checkout and the purchase screen exist, so the billing client the
        // purchase screen builds is the paid one.
        PaidBillingClient.install();
        TestBackend.signIn(RuntimeEnvironment.getApplication(), "9880000022");
        PaymentGatewaysDialogActivity checkout = checkout(plan("gold-365", null));

        PaymentResultResponsePojo result = payWithGooglePlay(checkout);

        assertTrue(result.isPaymentSucceeded());
        // The gold-365 plan shows up as exactly one active subscription, titled Gold Yearly.
        assertEquals(1, result.getUserInfo().getActiveSubscriptions().size());
        assertEquals("Gold Yearly", result.getUserInfo().getActiveSubscriptions().get(0).getSubscription().getSubscriptionPackage().getTitle());
        assertTrue(ShadowDialog.getLatestDialog() instanceof PaymentSuccessDialog);
    }

    @Test
    public void aPromoCodeIsRefusedForGooglePlay() throws Exception {
        PaidBillingClient.install();
        TestBackend.signIn(RuntimeEnvironment.getApplication(), "9880000023");
        String withCode = plan("gold-30", "GOLD50");
        // Opens the purchase screen directly, without checkout, carrying a plan with promo code
        // GOLD50.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoogleInAppPurchaseActivity.class)
                .putExtra("subscriptionDetails", withCode);
        Activity purchase = Robolectric.buildActivity(GoogleInAppPurchaseActivity.class, intent).setup().get();

        assertTrue(waitFor(purchase::isFinishing));
        assertEquals("Oops! PromoCode discount not applicable at the moment !!", ShadowToast.getTextOfLatestToast());
        // The screen's result intent carries the payment response as JSON under paymentResponse.
        assertFalse(new Gson().fromJson(shadowOf(purchase).getResultIntent().getStringExtra("paymentResponse"),
                PaymentResultResponsePojo.class).isPaymentSucceeded());
    }
}
