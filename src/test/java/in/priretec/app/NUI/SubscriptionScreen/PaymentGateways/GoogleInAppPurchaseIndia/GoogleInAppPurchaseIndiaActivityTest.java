/*
 * Pays a plan through the India Google Play flow from checkout under Robolectric, and also checks
 * the server side with activeSubscriptions(token). payWithGooglePlay taps the GOOGLE PLAYSTORE
 * row, runs the recorded purchase intent to its end and hands the result back to checkout. Without
 * PaidBillingClient the purchase ends unpaid. With it, the purchases listener receives an OK
 * purchase of the requested product. unpaid() removes the factory after each test.
 */
package in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.GoogleInAppPurchaseIndia;

import static in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.PaymentsTesting.activeSubscriptions;
import static in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.PaymentsTesting.checkout;
import static in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.PaymentsTesting.handBack;
import static in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.PaymentsTesting.plan;
import static in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.PaymentsTesting.result;
import static in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.PaymentsTesting.tapRow;
import static backend.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.android.billingclient.api.PaidBillingClient;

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
import in.priretec.app.CommonUtils.OauthUtils.Token;
import in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.PaymentRelatedCommonPojo.PaymentResultResponsePojo;
import in.priretec.app.nui2.subscriptionScreen.paymentGateways.PaymentGatewaysDialogActivity;

/** Paying a plan with Google Play (India) from checkout: the billing stand-in ends unpaid; a test-only client pays. */
@RunWith(RobolectricTestRunner.class)
public class GoogleInAppPurchaseIndiaActivityTest {

    /**
     * Started once before any test. Every test signs in its own user against it.
     */
    @BeforeClass
    public static void startBackend() {
        TestBackend.start();
    }

    /**
     * Clears the static factory so a paid client never carries over into the next test.
     */
    @After
    public void unpaid() {
        PaidBillingClient.uninstall();
    }

    /** Taps Google Play in checkout and runs the purchase screen it opens to its end; returns its result as checkout got it. */
    private static PaymentResultResponsePojo payWithGooglePlay(PaymentGatewaysDialogActivity checkout) throws Exception {
        // This flow's row label differs from the other Google Play flow's label.
        ShadowActivity.IntentForResult started = tapRow(checkout, "GOOGLE PLAYSTORE");
        // Robolectric only records the intent checkout started, so the test builds the activity
        // itself from that intent.
        GoogleInAppPurchaseIndiaActivity purchase = Robolectric.buildActivity(GoogleInAppPurchaseIndiaActivity.class, started.intent).setup().get();
        assertTrue(waitFor(purchase::isFinishing));
        return handBack(checkout, started, purchase);
    }

    @Test
    public void theStandInEndsUnpaidAndCheckoutShowsThePaymentFailure() throws Exception {
        // Keeps the token so the server can be asked afterwards how many subscriptions the user
        // has.
        Token token = TestBackend.signIn(RuntimeEnvironment.getApplication(), "9813300031");
        PaymentGatewaysDialogActivity checkout = checkout(plan("gold-30", null));

        PaymentResultResponsePojo result = payWithGooglePlay(checkout);

        assertFalse(result.isPaymentSucceeded());
        assertTrue(ShadowDialog.getLatestDialog() instanceof PaymentFailedDialog);
        // An unpaid purchase leaves the server with no active subscription for this user.
        assertEquals(0, activeSubscriptions(token));
    }

    @Test
    public void aPaidPurchaseIsVerifiedByTheServerAndThePlanBecomesActive() throws Exception {
        // Must run before checkout is built, so the purchase screen's billing client is the paid
        // one.
        PaidBillingClient.install();
        Token token = TestBackend.signIn(RuntimeEnvironment.getApplication(), "9813300032");
        PaymentGatewaysDialogActivity checkout = checkout(plan("gold-365", null));

        PaymentResultResponsePojo result = payWithGooglePlay(checkout);

        assertTrue(result.isPaymentSucceeded());
        assertEquals("Gold Yearly", result.getUserInfo().getActiveSubscriptions().get(0).getSubscription().getSubscriptionPackage().getTitle());
        assertTrue(ShadowDialog.getLatestDialog() instanceof PaymentSuccessDialog);
        // The server now counts exactly one active subscription, which matches what checkout was
        // told.
        assertEquals(1, activeSubscriptions(token));
    }

    @Test
    public void aPromoCodeIsRefusedForGooglePlay() throws Exception {
        PaidBillingClient.install();
        TestBackend.signIn(RuntimeEnvironment.getApplication(), "9813300033");
        // Starts the purchase screen directly with a plan carrying GOLD50, skipping checkout.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoogleInAppPurchaseIndiaActivity.class)
                .putExtra("subscriptionDetails", plan("gold-30", "GOLD50"));
        GoogleInAppPurchaseIndiaActivity purchase = Robolectric.buildActivity(GoogleInAppPurchaseIndiaActivity.class, intent).setup().get();

        assertTrue(waitFor(purchase::isFinishing));
        assertEquals("Oops! PromoCode discount not applicable at the moment !!", ShadowToast.getTextOfLatestToast());
        // The result the screen set reports no payment, even though a paying client was installed.
        assertFalse(result(purchase).isPaymentSucceeded());
    }
}
