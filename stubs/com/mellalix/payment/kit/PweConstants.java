/*
 * Stand-in for the Easebuzz payment kit (its PWE checkout, here under the package name
 * com.mellalix.payment.kit), written for this app; it is not the library's code and holds only the
 * members PWECheckoutActivity calls. Payments are not rebuilt: its hosts point at a local address
 * where nothing answers, so no checkout page loads and no payment is ever made or reported as paid.
 */
package com.mellalix.payment.kit;

import java.util.LinkedHashMap;
import java.util.Map;

/** Hosts, messages and app packages the checkout uses. */
public final class PweConstants {

    private PweConstants() {
    }

    /** The checkout host (nothing listens there: the stand-in takes no payment). */
    public static final String baseUrl = "http://127.0.0.1:9/pwe";

    /** The host of the kit's cancel services. */
    public static final String apiBaseUrl = "http://127.0.0.1:9/pwe/api/";

    public static final String errorTitle = "Error";
    public static final String serverErrorDescription = "The payment server could not be reached. Please try again.";
    public static final String defaultErrorDescription = "Something went wrong with the payment. Please try again.";
    /** Sent to the merchant when the user backs out of the bank's page. */
    public static final String bankBackErrorCode = "bank_back_pressed";

    /** Prefix of the links the checkout hands to the Amazon Pay app, and that app's package. */
    public static final String amazonIntentPrefix = "intent://amazonpay";
    public static final String amazonPackage = "in.amazon.mShop.android.shopping";

    /** UPI app link schemes (lower case) and the app packages that open them. */
    public static final Map<String, String> pspPackages = new LinkedHashMap<>();

    static {
        pspPackages.put("phonepe", "com.phonepe.app");
        pspPackages.put("paytmmp", "net.one97.paytm");
        pspPackages.put("tez", "com.google.android.apps.nbu.paisa.user");
        pspPackages.put("gpay", "com.google.android.apps.nbu.paisa.user");
        pspPackages.put("bhim", "in.org.npci.upiapp");
        pspPackages.put("credpay", "com.dreamplug.androidapp");
    }
}
