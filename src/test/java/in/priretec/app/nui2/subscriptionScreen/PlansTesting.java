package in.priretec.app.nui2.subscriptionScreen;


import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import backend.TestBackend;
import in.priretec.app.CommonUtils.OauthUtils.Token;

/** What the plan tests share: running the main looper until the stand-in server answered, and finding shown texts. */
public final class PlansTesting {

    /** The first shown TextView under root whose text is exactly text, or null. */
    public static TextView findText(View root, String text) {
        if (root == null || root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return (TextView) root;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView found = findText(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Redeems a subscription code for the token's user straight at the server (off the app). */
    public static void redeem(Token token, String code) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(TestBackend.start().url()
                + "/r/api/v2/payments/ullu/consumeCoupon/secure?couponCode=" + code).openConnection();
        c.setRequestMethod("POST");
        c.setRequestProperty("authorization", "bearer " + token.getAccessToken());
        c.setDoOutput(true);
        c.getOutputStream().close();
        if (c.getResponseCode() != 200) throw new IOException("redeem " + code + ": " + c.getResponseCode());
    }

    private PlansTesting() {
    }
}
