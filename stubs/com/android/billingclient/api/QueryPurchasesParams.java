/*
 * Stand-in for Google Play Billing (com.android.billingclient:billing, 5.x API), written for this
 * app; it is not the library's code and holds only the members this app calls. Billing is not
 * rebuilt: the stand-in answers unpaid (the products asked for, without a price; no purchases; a
 * billing flow ends as USER_CANCELED).
 */
package com.android.billingclient.api;

public final class QueryPurchasesParams {
    private final String productType;

    private QueryPurchasesParams(String productType) {
        this.productType = productType;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private String productType;

        private Builder() {
        }

        public Builder setProductType(String productType) {
            this.productType = productType;
            return this;
        }

        public QueryPurchasesParams build() {
            if (productType == null) {
                throw new IllegalArgumentException("Product type must be set");
            }
            return new QueryPurchasesParams(productType);
        }
    }
}
