/*
 * Stand-in for the PhonePe PG Intent SDK (phonepe.intentsdk.android.release:IntentSDK 2.x API,
 * com.phonepe.intent.sdk.api), written for this app; it is not the library's code and holds only
 * the members this app calls. Payments are not rebuilt: no UPI apps are offered and the checkout
 * intent reaches no PhonePe checkout, so nothing is ever paid.
 */
package com.phonepe.intent.sdk.api;

/** An installed UPI app. This stand-in lists none, so it never creates one. */
public class UPIApplicationInfo {
    private final String packageName;
    private final String applicationName;
    private final Long version;

    private UPIApplicationInfo(String packageName, String applicationName, Long version) {
        this.packageName = packageName;
        this.applicationName = applicationName;
        this.version = version;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getApplicationName() {
        return applicationName;
    }

    /** The app's version code. */
    public Long getVersion() {
        return version;
    }
}
