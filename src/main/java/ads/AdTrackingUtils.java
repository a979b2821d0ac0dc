/*
 * Gathers two tracking values into shared preferences. fetchAdvertisingId reads the device
 * advertising ID off the main thread and stores it under "ADD_IFA_CODE". It then starts
 * fetchPublicIp, which queues a Volley GET to ApiConstants.consumerIpUrl and stores the returned
 * "ipAddress" field under "MY_IP". Both steps swallow their failures, so callers get no signal of
 * success and must read the preferences later, accepting that either key may be missing.
 */
package ads;

import android.content.Context;
import android.os.AsyncTask;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import in.priretec.app.CommonUtils.ApiConstants;
import in.priretec.app.CommonUtils.AppUtils;
import in.priretec.app.CommonUtils.VolleySingleton;

import org.json.JSONObject;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.android.volley.toolbox.StringRequest;

public class AdTrackingUtils {

    public static void fetchAdvertisingId(final Context context) {
        try {
            // AdvertisingIdClient.getAdvertisingIdInfo blocks and may not run on the main thread,
            // so the lookup goes through AsyncTask's shared background executor.
            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        AdvertisingIdClient.Info idInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
                        String advertId = null;
                        if(idInfo != null) {
                            advertId = idInfo.getId();
                        }

                        // A null ID or null info object leaves any previously stored value in
                        // place rather than clearing it.
                        if(advertId != null)
                            AppUtils.putPref("ADD_IFA_CODE", advertId, context);

                        // The IP lookup runs only if the ID lookup did not throw; an exception
                        // from getAdvertisingIdInfo skips it and is silently dropped by the catch
                        // below.
                        fetchPublicIp(context);
                    } catch (Exception e) {

                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void fetchPublicIp(Context context) {
        StringRequest stringRequest = new StringRequest(Request.Method.GET, ApiConstants.consumerIpUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    // Volley delivers the response on the main thread; a body that is not JSON or
                    // lacks "ipAddress" throws here and nothing is stored.
                    AppUtils.putPref("MY_IP" , object.getString("ipAddress"), context);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        // The request is queued under the tag "getMyIp" on the app-wide queue held by
        // VolleySingleton.
        VolleySingleton.getInstance(context).addToRequestQueue(stringRequest, "getMyIp");
    }
}
