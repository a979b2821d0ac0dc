/*
 * Stand-in for the PhonePe PG Intent SDK (phonepe.intentsdk.android.release:IntentSDK 2.x API,
 * com.phonepe.intent.sdk.api), written for this app; it is not the library's code and holds only
 * the members this app calls. Payments are not rebuilt: no UPI apps are offered and the checkout
 * intent reaches no PhonePe checkout, so nothing is ever paid.
 */
package com.phonepe.intent.sdk.api;

/** A payment request: the merchant server's base64 payload, its checksum and the API end point. */
public class B2BPGRequest {
    private final String data;
    private final String checksum;
    private final String url;

    B2BPGRequest(String data, String checksum, String url) {
        this.data = data;
        this.checksum = checksum;
        this.url = url;
    }
}
