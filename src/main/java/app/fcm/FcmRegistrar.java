/*
 * Sends this device's push token to the backend as a form POST, with a bearer header when an
 * access token exists. It then subscribes to three topics ending in "_priretec" and unsubscribes
 * from fourteen others. The token and a registered flag are kept under the "FCMPreferences"
 * preferences, which clearStoredToken resets. register is the entry point, and sendTokenToServer
 * is also public for callers holding a token.
 */
package app.fcm;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;

import in.priretec.app.CommonUtils.ApiConstants;
import in.priretec.app.CommonUtils.AppUtils;
import in.priretec.app.CommonUtils.OauthUtils.OauthTokenStore;
import in.priretec.app.CommonUtils.VolleySingleton;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

import tracking.AnalyticsTracker;

/**
 * Registers this device's push token with the backend and moves its push topic subscriptions over
 * to the "_priretec" set.
 */
public class FcmRegistrar {

    private int attempts = 0;

    /**
     * Writes an empty token and false for "registered" in two separate edits. Both are applied
     * asynchronously.
     */
    public static void clearStoredToken(Context context){
        SharedPreferences sp = context.getSharedPreferences("FCMPreferences", Context.MODE_PRIVATE);
        sp.edit().putString("FcmToken", "").apply();
        sp.edit().putBoolean("registered", false).apply();
    }

    /**
     * Returns 0 when the package lookup fails. The value is the int versionCode field and is sent
     * as the "version" parameter.
     */
    private int getAppVersionCode(Context context) {
        int versionCode = 0;
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return versionCode;
    }



    /**
     * Returns an empty string when no token has been stored.
     */
    private String getStoredToken(Context context){
        SharedPreferences sp = context.getSharedPreferences("FCMPreferences", Context.MODE_PRIVATE);
        String token = sp.getString("FcmToken", "");
        return token;
    }



    /**
     * Drops seven plain topic names and their seven "_NCS" counterparts. None of them are the
     * "_priretec" topics subscribed in register.
     */
    private void unsubscribeFromAllTopics(){


        FirebaseMessaging.getInstance().unsubscribeFromTopic("priretecCommonTopic");
        FirebaseMessaging.getInstance().unsubscribeFromTopic("priretecAndroidTopic");
        FirebaseMessaging.getInstance().unsubscribeFromTopic("priretecAndroidPingTopic");
        FirebaseMessaging.getInstance().unsubscribeFromTopic("AndroidExpired");
        FirebaseMessaging.getInstance().unsubscribeFromTopic("AndroidSubscribed");
        FirebaseMessaging.getInstance().unsubscribeFromTopic("AndroidNeverSubscribed");
        FirebaseMessaging.getInstance().unsubscribeFromTopic("AndroidTrialOver");

        FirebaseMessaging.getInstance().unsubscribeFromTopic("priretecCommonTopic_NCS");
        FirebaseMessaging.getInstance().unsubscribeFromTopic("priretecAndroidTopic_NCS");
        FirebaseMessaging.getInstance().unsubscribeFromTopic("priretecAndroidPingTopic_NCS");
        FirebaseMessaging.getInstance().unsubscribeFromTopic("AndroidExpired_NCS");
        FirebaseMessaging.getInstance().unsubscribeFromTopic("AndroidSubscribed_NCS");
        FirebaseMessaging.getInstance().unsubscribeFromTopic("AndroidNeverSubscribed_NCS");
        FirebaseMessaging.getInstance().unsubscribeFromTopic("AndroidTrialOver_NCS");


    }



    public void register(Context context){

        try
        {
            // This token can be null before the instance id is ready. In that case nothing is
            // sent, but the topic changes below still run.
            String fcmToken = FirebaseInstanceId.getInstance().getToken();

            if (fcmToken != null) {
                String storedToken = "";
                storedToken = getStoredToken(context);

                // Both branches send the token, so the stored value does not change what happens.
                if (!storedToken.isEmpty())
                {
                    sendTokenToServer(context, fcmToken);
                }
                else
                {
                    sendTokenToServer(context, fcmToken);
                }
            }

            // Subscribe to this app's topics, then leave the plain and NCS ones
            FirebaseMessaging.getInstance().subscribeToTopic("priretecCommonTopic_priretec");
            FirebaseMessaging.getInstance().subscribeToTopic("priretecAndroidTopic_priretec");
            FirebaseMessaging.getInstance().subscribeToTopic("priretecAndroidPingTopic_priretec");
            // Unsubscribing runs after subscribing. Because the two sets of names do not overlap,
            // the new subscriptions stay in place.
            unsubscribeFromAllTopics();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    public void sendTokenToServer(final Context context, final String token) throws JSONException {

        // A null context returns before anything is sent, since the preferences, version lookup
        // and request queue all need it.
        if (context == null) return;
        try {
            // Failures while passing the token to the analytics tracker are ignored, so the server
            // update still goes ahead.
            AnalyticsTracker.getInstance(context).setPushToken(token);
        }
        catch (Exception e)
        {}
        String url = ApiConstants.updateFcmUrl;

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The response is only logged. Nothing here retries on error or records
                        // success in the preferences.
                        Log.e("dad",response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                Log.d("Error.Response", error.toString());

            }
        }
        ) {


            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<>();
                params.put("fcmToken", token);
                params.put("tokenPlatform", "android");
                params.put("version", "" + getAppVersionCode(context));
                return params;

            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                if (OauthTokenStore.getToken(context) != null) {
                    if (OauthTokenStore.getToken(context).getAccessToken() != null)
                        params.put("authorization", "bearer " + OauthTokenStore.getToken(context).getAccessToken());
                }
                return params;
            }
        };

        AppUtils.setRequestTimeout(stringRequest);
        // The "PUSH_FCM_TOKEN" tag lets the shared queue cancel this request by tag.
        VolleySingleton.getInstance(context).addToRequestQueue(stringRequest, "PUSH_FCM_TOKEN");

    }

}
