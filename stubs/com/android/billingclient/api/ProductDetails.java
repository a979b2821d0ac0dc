/*
 * Stand-in for Google Play Billing (com.android.billingclient:billing, 5.x API), written for this
 * app; it is not the library's code and holds only the members this app calls. Billing is not
 * rebuilt: the stand-in answers unpaid (the products asked for, without a price; no purchases; a
 * billing flow ends as USER_CANCELED).
 */
package com.android.billingclient.api;

/**
 * A product for sale, as product queries answer it (no one-time offer: the price is unknown);
 * the type carries the getters the app reads when a query does return products.
 */
public final class ProductDetails {
    private final String productId;
    private final OneTimePurchaseOfferDetails oneTimePurchaseOfferDetails;

    ProductDetails(String productId, OneTimePurchaseOfferDetails oneTimePurchaseOfferDetails) {
        this.productId = productId;
        this.oneTimePurchaseOfferDetails = oneTimePurchaseOfferDetails;
    }

    public String getProductId() {
        return productId;
    }

    /** Null for products that are not one-time purchases. */
    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return oneTimePurchaseOfferDetails;
    }

    public static final class OneTimePurchaseOfferDetails {
        private final long priceAmountMicros;
        private final String priceCurrencyCode;

        private OneTimePurchaseOfferDetails(long priceAmountMicros, String priceCurrencyCode) {
            this.priceAmountMicros = priceAmountMicros;
            this.priceCurrencyCode = priceCurrencyCode;
        }

        public long getPriceAmountMicros() {
            return priceAmountMicros;
        }

        public String getPriceCurrencyCode() {
            return priceCurrencyCode;
        }
    }
}
