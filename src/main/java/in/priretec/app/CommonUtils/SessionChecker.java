/*
 * Treats the user as logged in only when a stored token exists and has not expired; no refresh is
 * attempted.
 */
package in.priretec.app.CommonUtils;

import android.content.Context;

import in.priretec.app.CommonUtils.OauthUtils.OauthTokenStore;
import in.priretec.app.CommonUtils.OauthUtils.Token;

public class SessionChecker {
    public static boolean isLoggedIn(Context context) {
        Token token = OauthTokenStore.getToken(context);
        if (token == null)
            return false;
        return !token.isExpired();
    }
}
