/*
 * Drives the Stripe card gateway under Robolectric with the test backend, both from checkout and
 * started directly. The first test waits for the card form and reads the client secret the
 * activity holds. It then delivers a return link carrying that secret as a new intent and hands
 * the result back to checkout to see the failure dialog. The second test shows a promo code meant
 * for another plan ending the gateway before the form appears.
 */
package in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.Stripe;

import static backend.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.TestBackend;
import dialogs.PaymentFailedDialog;
import in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.CardsTesting;
import in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.PaymentsTesting;
import in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.PaymentRelatedCommonPojo.PaymentResultResponsePojo;
import in.priretec.app.R;
import in.priretec.app.nui2.subscriptionScreen.paymentGateways.PaymentGatewaysDialogActivity;

/**
 * Paying a plan with Stripe from checkout: the server prepares the payment intent and the card form
 * shows; when Stripe hands the app back its return link, the app asks Stripe for the intent's
 * status. Stripe's servers are out of reach here (the test routes HTTPS to a closed local port), so
 * that answer is the SDK's connection error, and the payment ends unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class StripePaymentActivityTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.start();
    }

    /**
     * Runs before each test, so the proxy properties are in place before any Stripe SDK call in
     * that test opens a connection.
     */
    @Before
    public void noStripeServers() {
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", "9");
    }

    /**
     * System properties are JVM-wide, so clearing them after each test keeps the HTTPS proxy from
     * reaching other test classes run in the same JVM.
     */
    @After
    public void restore() {
        System.clearProperty("https.proxyHost");
        System.clearProperty("https.proxyPort");
    }

    @Test
    public void stripeUnpaidEndsInThePaymentFailure() throws Exception {
        TestBackend.signIn(RuntimeEnvironment.getApplication(), "9813200011");
        PaymentGatewaysDialogActivity checkout = PaymentsTesting.checkout(PaymentsTesting.plan("gold-30", null));

        ShadowActivity.IntentForResult started = PaymentsTesting.tapRow(checkout, "All International Cards");
        ActivityController<StripePaymentActivity> controller = Robolectric.buildActivity(StripePaymentActivity.class, started.intent).setup();
        StripePaymentActivity stripe = controller.get();
        // The description is asserted right after setup with no wait, unlike the card form, which
        // depends on the server's reply.
        assertEquals("One month of Gold.", ((TextView) stripe.findViewById(R.id.tvDescp)).getText().toString());
        assertTrue(waitFor(() -> stripe.findViewById(R.id.llCardInfoContainer).getVisibility() == View.VISIBLE));
        // Stripe payment-intent client secrets begin with pi_, so this checks the server handed
        // back an intent secret rather than an empty or other value.
        assertTrue(stripe.clientSecret.startsWith("pi_"));

        // newIntent delivers the link the way onNewIntent receives it when the browser returns to
        // the running activity, and that triggers the status request.
        controller.newIntent(new Intent(Intent.ACTION_VIEW,
                Uri.parse("priretec://stripe?payment_intent_client_secret=" + stripe.clientSecret)));

        PaymentResultResponsePojo result = CardsTesting.handBack(checkout, started, stripe);
        // Idling the main looper runs the work posted after the status request fails, which raises
        // the toast and shows the dialog.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("IOException during API request to Stripe"));
        assertFalse(result.isPaymentSucceeded());
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown instanceof PaymentFailedDialog);
        assertTrue(shown.isShowing());
    }

    @Test
    public void aPromoCodeForAnotherPlanIsRefused() throws Exception {
        TestBackend.signIn(RuntimeEnvironment.getApplication(), "9813200012");
        // YEARLY100 is paired here with the monthly gold-30 plan; the MellaLix tests pair the same
        // code with gold-365 and reach the kit.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StripePaymentActivity.class)
                .putExtra("subscriptionDetails", PaymentsTesting.plan("gold-30", "YEARLY100"));
        StripePaymentActivity stripe = Robolectric.buildActivity(StripePaymentActivity.class, intent).setup().get();

        assertTrue(waitFor(stripe::isFinishing));
        assertEquals("Oops! PromoCode discount not applicable at the moment !!", ShadowToast.getTextOfLatestToast());
        // The card container stays hidden, so the refusal happens before the form is ever shown.
        assertEquals(View.GONE, stripe.findViewById(R.id.llCardInfoContainer).getVisibility());
        assertFalse(new Gson().fromJson(shadowOf(stripe).getResultIntent().getStringExtra("paymentResponse"),
                PaymentResultResponsePojo.class).isPaymentSucceeded());
    }
}
