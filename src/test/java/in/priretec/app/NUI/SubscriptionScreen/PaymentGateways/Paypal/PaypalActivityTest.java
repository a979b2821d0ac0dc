package in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.Paypal;

import static in.priretec.app.nui2.subscriptionScreen.PlansTesting.findText;
import static backend.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import backend.TestBackend;
import dialogs.PaymentFailedDialog;
import in.priretec.app.CommonUtils.OauthUtils.OauthTokenStore;
import in.priretec.app.CommonUtils.OauthUtils.Token;
import in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.PaymentRelatedCommonPojo.PaymentResultResponsePojo;
import in.priretec.app.nui2.subscriptionScreen.paymentGateways.PaymentGatewaysDialogActivity;

/** Paying a plan with PayPal from checkout: the server prepares the order, the Braintree stand-in ends cancelled. */
@RunWith(RobolectricTestRunner.class)
public class PaypalActivityTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.start();
    }

    /** The plan of the store as the plans screen hands it to checkout, offering only the gateway; with a promo code when code is not null. */
    public static String plan(String id, String gateway, String code) {
        JsonObject p = TestBackend.start().store().find("planPackages", "id", id).deepCopy();
        p.add("paymentGatewaysAllowed", JsonParser.parseString("[\"" + gateway + "\"]"));
        if (code != null) p.addProperty("promoCode", code);
        return p.toString();
    }

    /** Opens checkout with the plan, taps the row labelled label and returns the gateway intent it started. */
    public static ShadowActivity.IntentForResult tapGateway(PaymentGatewaysDialogActivity checkout, String label) {
        View row = findText(checkout.getWindow().getDecorView(), label);
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        return shadowOf(checkout).getNextStartedActivityForResult();
    }

    public static PaymentGatewaysDialogActivity checkout(String packageJson) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentGatewaysDialogActivity.class)
                .putExtra("SELECTED_SUBSCRIPTION_PACKAGE", packageJson);
        return Robolectric.buildActivity(PaymentGatewaysDialogActivity.class, intent).setup().get();
    }

    /** Hands the finished gateway's result back to checkout; returns it. */
    public static PaymentResultResponsePojo handBack(PaymentGatewaysDialogActivity checkout, ShadowActivity.IntentForResult started, Activity gateway) {
        Intent result = shadowOf(gateway).getResultIntent();
        shadowOf(checkout).receiveResult(started.intent, shadowOf(gateway).getResultCode(), result);
        return result(gateway);
    }

    public static PaymentResultResponsePojo result(Activity gateway) {
        return new Gson().fromJson(shadowOf(gateway).getResultIntent().getStringExtra("paymentResponse"), PaymentResultResponsePojo.class);
    }

    /** The user's active subscriptions as the server reports them. */
    public static int activeSubscriptions(Token token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(TestBackend.start().url() + "/r/api/ullu2/user/myDetails").openConnection();
        c.setRequestProperty("authorization", "bearer " + token.getAccessToken());
        try (InputStreamReader r = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject().getAsJsonArray("activeSubscriptions").size();
        }
    }

    private static PaypalActivity open(String packageJson) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaypalActivity.class).putExtra("subscriptionDetails", packageJson);
        return Robolectric.buildActivity(PaypalActivity.class, intent).setup().get();
    }

    @Test
    public void thePaypalCheckoutIsCancelledAndCheckoutShowsThePaymentFailure() throws Exception {
        Token token = TestBackend.signIn(RuntimeEnvironment.getApplication(), "9813300001");
        PaymentGatewaysDialogActivity checkout = checkout(plan("gold-30", "PAYPAL", null));

        ShadowActivity.IntentForResult started = tapGateway(checkout, "PAYPAL");
        PaypalActivity paypal = Robolectric.buildActivity(PaypalActivity.class, started.intent).setup().get();
        assertTrue(waitFor(paypal::isFinishing));

        // the order PayPal was handed: the plan's 149 rupees in dollars
        assertEquals(1.79, paypal.paypalOrder.getConsumerOrder().getOrderDetails().getAmount(), 0.001);
        assertEquals("USD", paypal.paypalOrder.getConsumerOrder().getOrderDetails().getCurrency());
        PaymentResultResponsePojo result = handBack(checkout, started, paypal);
        assertFalse(result.isPaymentSucceeded());
        assertEquals("PAYPAL", result.getPaymentGetwayName());
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown instanceof PaymentFailedDialog);
        assertTrue(shown.isShowing());
        assertEquals(0, activeSubscriptions(token));
    }

    @Test
    public void anUnknownPromoCodeIsRefused() throws Exception {
        TestBackend.signIn(RuntimeEnvironment.getApplication(), "9813300002");
        PaypalActivity paypal = open(plan("gold-30", "PAYPAL", "NOSUCHCODE"));

        assertTrue(waitFor(paypal::isFinishing));
        assertNull(paypal.paypalOrder);
        assertEquals("Oops! Invalid promoCode!!", ShadowToast.getTextOfLatestToast());
        assertFalse(result(paypal).isPaymentSucceeded());
    }

    @Test
    public void aPromoCodeOfAnotherPlanIsNotApplicable() throws Exception {
        TestBackend.signIn(RuntimeEnvironment.getApplication(), "9813300003");
        PaypalActivity paypal = open(plan("gold-30", "PAYPAL", "YEARLY100"));

        assertTrue(waitFor(paypal::isFinishing));
        assertEquals("Oops! PromoCode discount not applicable at the moment !!", ShadowToast.getTextOfLatestToast());
        assertFalse(result(paypal).isPaymentSucceeded());
    }

    @Test
    public void aRefusedTokenFailsTheOrderWithoutAMessage() throws Exception {
        OauthTokenStore.saveToken(RuntimeEnvironment.getApplication(),
                new Token(3600, "bearer", "no-refresh", "not-a-token"));
        PaypalActivity paypal = open(plan("gold-30", "PAYPAL", null));

        assertTrue(waitFor(paypal::isFinishing));
        assertNull(paypal.paypalOrder);
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(result(paypal).isPaymentSucceeded());
    }
}
