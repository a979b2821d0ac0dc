package in.priretec.app.NUI.SubscriptionScreen.PaymentGateways;

import static in.priretec.app.nui2.subscriptionScreen.PlansTesting.findText;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import backend.TestBackend;
import in.priretec.app.CommonUtils.OauthUtils.Token;
import in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.PaymentRelatedCommonPojo.PaymentResultResponsePojo;
import in.priretec.app.nui2.subscriptionScreen.paymentGateways.PaymentGatewaysDialogActivity;

/** What the gateway tests share: checkout with a catalog plan, a row tap, the result handed back, the server's view. */
public final class PaymentsTesting {

    /** The catalog plan as the plans screen hands it to checkout, with its gateways (and promo code, when not null). */
    public static String plan(String id, String promoCode) {
        JsonObject p = TestBackend.start().store().find("planPackages", "id", id).deepCopy();
        if (promoCode != null) p.addProperty("promoCode", promoCode);
        return p.toString();
    }

    public static PaymentGatewaysDialogActivity checkout(String planJson) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentGatewaysDialogActivity.class)
                .putExtra("SELECTED_SUBSCRIPTION_PACKAGE", planJson);
        return Robolectric.buildActivity(PaymentGatewaysDialogActivity.class, intent).setup().get();
    }

    /** Taps the checkout row showing label; returns the gateway activity it started for result. */
    public static ShadowActivity.IntentForResult tapRow(PaymentGatewaysDialogActivity checkout, String label) {
        View row = findText(checkout.getWindow().getDecorView(), label);
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        return shadowOf(checkout).getNextStartedActivityForResult();
    }

    /** Hands the finished gateway activity's result back to checkout; returns the result. */
    public static PaymentResultResponsePojo handBack(PaymentGatewaysDialogActivity checkout, ShadowActivity.IntentForResult started, Activity gateway) {
        Intent result = shadowOf(gateway).getResultIntent();
        shadowOf(checkout).receiveResult(started.intent, shadowOf(gateway).getResultCode(), result);
        return result == null ? null : result(gateway);
    }

    /** The gateway activity's "paymentResponse". */
    public static PaymentResultResponsePojo result(Activity gateway) {
        return new Gson().fromJson(shadowOf(gateway).getResultIntent().getStringExtra("paymentResponse"), PaymentResultResponsePojo.class);
    }

    /** How many active subscriptions the server holds for the token's user (asked off the app). */
    public static int activeSubscriptions(Token token) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(TestBackend.start().url() + "/r/api/ullu2/user/myDetails").openConnection();
        c.setRequestProperty("authorization", "bearer " + token.getAccessToken());
        try (InputStreamReader r = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject().getAsJsonArray("activeSubscriptions").size();
        }
    }

    /** Runs the main looper for half a second of real time, for requests that may be under way to answer. */
    public static void settle() throws InterruptedException {
        TestBackend.waitFor(() -> false, 500);
    }

    private PaymentsTesting() {
    }
}
