// Test code only: a Google Play Billing stand-in client that sells. Its billing flow ends with the
// purchase of the product asked for (the app's own stand-in, in stubs/, always ends unpaid).
package com.android.billingclient.api;

import android.app.Activity;

import java.util.Collections;

public final class PaidBillingClient extends BillingClient {

    private PaidBillingClient(PurchasesUpdatedListener listener) {
        super(listener);
    }

    /** Every billing client the app builds from now on sells; {@link #uninstall()} ends it. */
    public static void install() {
        testFactory = PaidBillingClient::new;
    }

    public static void uninstall() {
        testFactory = null;
    }

    @Override
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        String product = params.getProductDetailsParamsList().get(0).getProductDetails().getProductId();
        Purchase purchase = new Purchase(activity.getPackageName(), "test-token-" + product, Collections.singletonList(product));
        mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(
                new BillingResult(BillingResponseCode.OK, ""), Collections.singletonList(purchase)));
        return new BillingResult(BillingResponseCode.OK, "");
    }
}
