// Test code only: a Google Play Billing stand-in client whose store sells one one-time product; its
// billing flow ends with that product bought (the app's own stand-in, in stubs/, always ends unpaid).
package com.android.billingclient.api;

import android.app.Activity;

import java.util.Collections;

public final class RentPaidBillingClient extends BillingClient {

    private final String product;

    private RentPaidBillingClient(PurchasesUpdatedListener listener, String product) {
        super(listener);
        this.product = product;
    }

    /** Every billing client the app builds from now on sells the product; {@link #uninstall()} ends it. */
    public static void install(String product) {
        testFactory = listener -> new RentPaidBillingClient(listener, product);
    }

    public static void uninstall() {
        testFactory = null;
    }

    @Override
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        Purchase purchase = new Purchase(activity.getPackageName(), "test-token-" + product, Collections.singletonList(product));
        mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(
                new BillingResult(BillingResponseCode.OK, ""), Collections.singletonList(purchase)));
        return new BillingResult(BillingResponseCode.OK, "");
    }
}
