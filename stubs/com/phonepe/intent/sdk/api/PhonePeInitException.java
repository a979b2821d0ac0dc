/*
 * Stand-in for the PhonePe PG Intent SDK (phonepe.intentsdk.android.release:IntentSDK 2.x API,
 * com.phonepe.intent.sdk.api), written for this app; it is not the library's code and holds only
 * the members this app calls. Payments are not rebuilt: no UPI apps are offered and the checkout
 * intent reaches no PhonePe checkout, so nothing is ever paid.
 */
package com.phonepe.intent.sdk.api;

/** Thrown by PhonePe calls made before PhonePe.init. */
public class PhonePeInitException extends Exception {
    public PhonePeInitException(String message) {
        super(message);
    }
}
