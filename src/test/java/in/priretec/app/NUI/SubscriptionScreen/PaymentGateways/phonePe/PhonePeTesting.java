package in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.phonePe;

import static in.priretec.app.nui2.subscriptionScreen.PlansTesting.findText;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import backend.TestBackend;
import in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.PaymentRelatedCommonPojo.PaymentResultResponsePojo;
import in.priretec.app.nui2.subscriptionScreen.paymentGateways.PaymentGatewaysDialogActivity;

/** What the PhonePe gateway tests share: checkout offering one gateway, its row tap, and handing the gateway's result back. */
public final class PhonePeTesting {

    /** The catalog's plan as the plans screen hands it to checkout, offering only the gateway, with the promo code if any. */
    public static String plan(String id, String gateway, String promoCode) {
        JsonObject plan = TestBackend.start().store().find("planPackages", "id", id).deepCopy();
        JsonArray gateways = new JsonArray();
        gateways.add(gateway);
        plan.add("paymentGatewaysAllowed", gateways);
        if (promoCode != null) plan.addProperty("promoCode", promoCode);
        return plan.toString();
    }

    public static PaymentGatewaysDialogActivity checkout(String planJson) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentGatewaysDialogActivity.class)
                .putExtra("SELECTED_SUBSCRIPTION_PACKAGE", planJson);
        return Robolectric.buildActivity(PaymentGatewaysDialogActivity.class, intent).setup().get();
    }

    /** Taps checkout's row labelled label; returns the gateway screen it started for result. */
    public static ShadowActivity.IntentForResult tapRow(PaymentGatewaysDialogActivity checkout, String label) {
        View row = findText(checkout.getWindow().getDecorView(), label);
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        return shadowOf(checkout).getNextStartedActivityForResult();
    }

    /** The finished gateway screen's result, handed back to checkout as the platform would. */
    public static PaymentResultResponsePojo handBack(PaymentGatewaysDialogActivity checkout, ShadowActivity.IntentForResult started, Activity gateway) {
        Intent result = shadowOf(gateway).getResultIntent();
        shadowOf(checkout).receiveResult(started.intent, shadowOf(gateway).getResultCode(), result);
        return result == null ? null : new Gson().fromJson(result.getStringExtra("paymentResponse"), PaymentResultResponsePojo.class);
    }

    /** Runs the main looper for half a second of real time, for requests that may be under way to answer. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private PhonePeTesting() {
    }
}
