/*
 * Stand-in for the PhonePe PG Intent SDK (phonepe.intentsdk.android.release:IntentSDK 2.x API,
 * com.phonepe.intent.sdk.api), written for this app; it is not the library's code and holds only
 * the members this app calls. Payments are not rebuilt: no UPI apps are offered and the checkout
 * intent reaches no PhonePe checkout, so nothing is ever paid.
 */
package com.phonepe.intent.sdk.api;

public class B2BPGRequestBuilder {
    private String data;
    private String checksum;
    private String url;

    public B2BPGRequestBuilder() {
    }

    public B2BPGRequestBuilder setData(String data) {
        this.data = data;
        return this;
    }

    public B2BPGRequestBuilder setChecksum(String checksum) {
        this.checksum = checksum;
        return this;
    }

    public B2BPGRequestBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    public B2BPGRequest build() {
        return new B2BPGRequest(data, checksum, url);
    }
}
