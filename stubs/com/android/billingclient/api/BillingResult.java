/*
 * Stand-in for Google Play Billing (com.android.billingclient:billing, 5.x API), written for this
 * app; it is not the library's code and holds only the members this app calls. Billing is not
 * rebuilt: the stand-in answers unpaid (the products asked for, without a price; no purchases; a
 * billing flow ends as USER_CANCELED).
 */
package com.android.billingclient.api;

/** The outcome of a billing call: a BillingClient.BillingResponseCode and a debug message. */
public final class BillingResult {
    private final int responseCode;
    private final String debugMessage;

    BillingResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    public int getResponseCode() {
        return responseCode;
    }

    @Override
    public String toString() {
        return "Response Code: " + responseCode + ", Debug Message: " + debugMessage;
    }
}
