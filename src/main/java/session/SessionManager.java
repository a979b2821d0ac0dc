package session;

import android.content.Context;

import in.priretec.app.CommonUtils.OauthUtils.OauthTokenStore;
import in.priretec.app.CommonUtils.OauthUtils.Token;

/**
 * The signed-in session as the screens see it: the OAuth token kept by OauthTokenStore. Every
 * reader returns that stored token, or null when nobody is signed in.
 */
public class SessionManager {

    public static Token getSession(Context context) {
        return OauthTokenStore.getToken(context);
    }

    public static Token getToken(Context context) {
        return OauthTokenStore.getToken(context);
    }

    public static Token getLoginResponse(Context context) {
        return OauthTokenStore.getToken(context);
    }

    public static Token getInstance(Context context) {
        return OauthTokenStore.getToken(context);
    }

    public static void saveToken(Context context, Token token) {
        OauthTokenStore.saveToken(context, token);
    }
}
