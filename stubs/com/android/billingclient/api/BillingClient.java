/*
 * Stand-in for Google Play Billing (com.android.billingclient:billing, 5.x API), written for this
 * app; it is not the library's code and holds only the members this app calls. Billing is not
 * rebuilt: the stand-in answers unpaid (the products asked for, without a price; no purchases; a
 * billing flow ends as USER_CANCELED).
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;

/**
 * A client that connects (to nothing) and then answers every question as a store that sells
 * nothing would: product and SKU queries come back OK with the products or SKUs asked for (no
 * price known), purchase queries OK with no
 * purchases, consuming answers ITEM_NOT_OWNED, and a launched billing flow reports USER_CANCELED to
 * the PurchasesUpdatedListener. Calls made before startConnection answer SERVICE_DISCONNECTED.
 * Every answer is delivered later on the main thread, as the library does. Only test code (a
 * subclass in this package under src/test, set as {@link #testFactory}) may answer otherwise.
 */
public class BillingClient {

    /** Response codes (only those this app reads or this stand-in answers). */
    public @interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_NOT_OWNED = 8;
    }

    /** Product types (only the one this app uses). */
    public @interface ProductType {
        String INAPP = "inapp";
    }

    /** Null but in tests: builds the client instead of this class (same package, src/test only). */
    static java.util.function.Function<PurchasesUpdatedListener, BillingClient> testFactory;

    protected final PurchasesUpdatedListener purchasesUpdatedListener;
    protected final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean connected;

    protected BillingClient(PurchasesUpdatedListener listener) {
        this.purchasesUpdatedListener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public void startConnection(final BillingClientStateListener listener) {
        connected = true;
        final BillingResult result = new BillingResult(BillingResponseCode.OK, "");
        mainHandler.post(() -> listener.onBillingSetupFinished(result));
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params,
                                         final ProductDetailsResponseListener listener) {
        final BillingResult result = connectionResult();
        final java.util.List<ProductDetails> products = new java.util.ArrayList<>();
        if (connected) {
            for (QueryProductDetailsParams.Product p : params.getProductList()) products.add(new ProductDetails(p.getProductId(), null));
        }
        mainHandler.post(() -> listener.onProductDetailsResponse(result, products));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, final PurchasesResponseListener listener) {
        final BillingResult result = connectionResult();
        mainHandler.post(() -> listener.onQueryPurchasesResponse(result, Collections.<Purchase>emptyList()));
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, final SkuDetailsResponseListener listener) {
        final BillingResult result = connectionResult();
        final java.util.List<SkuDetails> skus = new java.util.ArrayList<>();
        if (connected) {
            for (String sku : params.getSkusList()) skus.add(new SkuDetails(sku));
        }
        mainHandler.post(() -> listener.onSkuDetailsResponse(result, skus));
    }

    public void queryPurchaseHistoryAsync(String skuType, final PurchaseHistoryResponseListener listener) {
        final BillingResult result = connectionResult();
        mainHandler.post(() -> listener.onPurchaseHistoryResponse(result,
                Collections.<PurchaseHistoryRecord>emptyList()));
    }

    /** Nothing was ever bought, so there is nothing to consume. */
    public void consumeAsync(final ConsumeParams params, final ConsumeResponseListener listener) {
        final BillingResult result = connected
                ? new BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "Item not owned (billing stand-in).")
                : connectionResult();
        mainHandler.post(() -> listener.onConsumeResponse(result, params.getPurchaseToken()));
    }

    /**
     * The flow "launches" and the user backs out of it: the PurchasesUpdatedListener is told
     * USER_CANCELED with no purchases. Nothing is ever bought.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!connected) {
            return connectionResult();
        }
        final BillingResult cancelled =
                new BillingResult(BillingResponseCode.USER_CANCELED, "User canceled (billing stand-in).");
        mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(cancelled, null));
        return new BillingResult(BillingResponseCode.OK, "");
    }

    protected BillingResult connectionResult() {
        return connected
                ? new BillingResult(BillingResponseCode.OK, "")
                : new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Not connected (billing stand-in).");
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;
        private boolean pendingPurchasesEnabled;

        private Builder(Context context) {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            this.pendingPurchasesEnabled = true;
            return this;
        }

        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            if (!pendingPurchasesEnabled) {
                throw new IllegalArgumentException("Support for pending purchases must be enabled.");
            }
            return testFactory != null ? testFactory.apply(listener) : new BillingClient(listener);
        }
    }
}
