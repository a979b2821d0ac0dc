/*
 * Stand-in for the PhonePe PG Intent SDK (phonepe.intentsdk.android.release:IntentSDK 2.x API,
 * com.phonepe.intent.sdk.api), written for this app; it is not the library's code and holds only
 * the members this app calls. Payments are not rebuilt: no UPI apps are offered and the checkout
 * intent reaches no PhonePe checkout, so nothing is ever paid.
 */
package com.phonepe.intent.sdk.api;

import android.content.Context;
import android.content.Intent;

import com.phonepe.intent.sdk.api.models.PhonePeEnvironment;

import java.util.Collections;
import java.util.List;

/**
 * SDK entry point. init records that it ran; getUpiApps lists no UPI apps; getImplicitIntent
 * returns an ACTION_VIEW intent with no data, addressed to the PhonePe app package, which carries
 * no payment: where nothing handles it the platform throws ActivityNotFoundException (which the
 * app catches), and under a test it simply comes back without a result, after which the app asks
 * its server for the payment status, which is not paid.
 */
public class PhonePe {
    private static final String PHONEPE_APP_PACKAGE = "com.phonepe.app";
    private static boolean initialised;

    private PhonePe() {
    }

    public static void init(Context context, PhonePeEnvironment environment, String merchantId, String appId) {
        if (context == null || environment == null || merchantId == null) {
            throw new IllegalArgumentException("Invalid context, environment or merchantId");
        }
        initialised = true;
    }

    public static List<UPIApplicationInfo> getUpiApps() throws PhonePeInitException {
        requireInit();
        return Collections.emptyList();
    }

    public static Intent getImplicitIntent(Context context, B2BPGRequest request, String packageName)
            throws PhonePeInitException {
        requireInit();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setPackage(packageName == null || packageName.isEmpty() ? PHONEPE_APP_PACKAGE : packageName);
        return intent;
    }

    private static void requireInit() throws PhonePeInitException {
        if (!initialised) {
            throw new PhonePeInitException("PhonePe SDK is not initialised: call PhonePe.init first.");
        }
    }
}
