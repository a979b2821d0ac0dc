package in.priretec.app.CommonUtils.OauthUtils;

import android.content.Context;
import android.preference.PreferenceManager;

import com.google.gson.Gson;

import in.priretec.app.CommonUtils.ApiConstants;

/**
 * Keeps the signed-in user's token as JSON in the default preferences under
 * ApiConstants.authTokenName, the key AppUtils.clearUserSession blanks on logout.
 */
public class OauthTokenStore {

    public static void saveToken(Context context, Token token) {
        if (context == null) return;
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(ApiConstants.authTokenName, token == null ? "" : new Gson().toJson(token))
                .apply();
    }

    /**
     * The stored token, or null when there is none (never saved, cleared to "", or unreadable).
     */
    public static Token getToken(Context context) {
        if (context == null) return null;
        String json = PreferenceManager.getDefaultSharedPreferences(context)
                .getString(ApiConstants.authTokenName, "");
        if (json == null || json.isEmpty()) return null;
        try {
            return new Gson().fromJson(json, Token.class);
        } catch (Exception e) {
            return null;
        }
    }
}
