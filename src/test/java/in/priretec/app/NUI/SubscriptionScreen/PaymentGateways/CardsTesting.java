package in.priretec.app.NUI.SubscriptionScreen.PaymentGateways;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.shadows.ShadowActivity;

import backend.TestBackend;
import in.priretec.app.CommonUtils.ApiConstants;
import in.priretec.app.CommonUtils.AppUtils;
import in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.PaymentRelatedCommonPojo.PaymentResultResponsePojo;
import in.priretec.app.nui2.subscriptionScreen.paymentGateways.PaymentGatewaysDialogActivity;

/** What the card gateway tests share: handing a gateway's result back. */
public final class CardsTesting {

    /** Waits for the gateway screen to finish, hands its result to checkout; returns the result. */
    public static PaymentResultResponsePojo handBack(PaymentGatewaysDialogActivity checkout, ShadowActivity.IntentForResult started,
                                                     Activity gateway) throws InterruptedException {
        assertTrue(TestBackend.waitFor(gateway::isFinishing));
        return PaymentsTesting.handBack(checkout, started, gateway);
    }

    /** Drops the full name from the signed-in user's stored details, as for a user who never gave one. */
    public static void forgetName(Context context) {
        JsonObject details = JsonParser.parseString(AppUtils.getPref(ApiConstants.userDetailsHeaderName, "", context)).getAsJsonObject();
        details.remove("fullName");
        AppUtils.putPref(ApiConstants.userDetailsHeaderName, details.toString(), context);
    }

    private CardsTesting() {
    }
}
