/*
 * Stand-in for the Easebuzz payment kit (its PWE checkout, here under the package name
 * com.mellalix.payment.kit), written for this app; it is not the library's code and holds only the
 * members PWECheckoutActivity calls. Payments are not rebuilt: its hosts point at a local address
 * where nothing answers, so no checkout page loads and no payment is ever made or reported as paid.
 */
package com.mellalix.payment.kit;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Small checks and the host for a pay mode. */
public class PweHelper {

    private final Context context;

    public PweHelper(Context context) {
        this.context = context;
    }

    /** The checkout host for a pay mode ("production"/"prod", "test", "dev"): the stand-in's only host. */
    public String getPweAPIBaseURL(String payMode) {
        return PweConstants.baseUrl;
    }

    public static boolean isInternetAvailable(Context context) {
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
            return info != null && info.isConnected();
        } catch (Exception e) {
            return false;
        }
    }

    /** Auto-collect (UPI collect) access keys start with "AC". */
    public static boolean isAutoCollectKey(String accessKey) {
        return accessKey != null && accessKey.startsWith("AC");
    }

    /** Names the platform for the checkout page. */
    public static String identifyPlatform() {
        return "android_native";
    }

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.trim().isEmpty();
    }
}
