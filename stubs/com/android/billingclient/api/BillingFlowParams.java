/*
 * Stand-in for Google Play Billing (com.android.billingclient:billing, 5.x API), written for this
 * app; it is not the library's code and holds only the members this app calls. Billing is not
 * rebuilt: the stand-in answers unpaid (the products asked for, without a price; no purchases; a
 * billing flow ends as USER_CANCELED).
 */
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public class BillingFlowParams {
    private final List<ProductDetailsParams> productDetailsParamsList;
    private final SkuDetails skuDetails;

    private BillingFlowParams(List<ProductDetailsParams> productDetailsParamsList, SkuDetails skuDetails) {
        this.productDetailsParamsList = productDetailsParamsList;
        this.skuDetails = skuDetails;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    List<ProductDetailsParams> getProductDetailsParamsList() {
        return productDetailsParamsList;
    }

    public static class Builder {
        private List<ProductDetailsParams> productDetailsParamsList;
        private SkuDetails skuDetails;

        private Builder() {
        }

        public Builder setProductDetailsParamsList(List<ProductDetailsParams> productDetailsParamsList) {
            this.productDetailsParamsList = new ArrayList<>(productDetailsParamsList);
            return this;
        }

        public Builder setSkuDetails(SkuDetails skuDetails) {
            this.skuDetails = skuDetails;
            return this;
        }

        public BillingFlowParams build() {
            boolean hasProducts = productDetailsParamsList != null && !productDetailsParamsList.isEmpty();
            if (!hasProducts && skuDetails == null) {
                throw new IllegalArgumentException("Details of the products must be provided.");
            }
            return new BillingFlowParams(productDetailsParamsList, skuDetails);
        }
    }

    public static final class ProductDetailsParams {
        private final ProductDetails productDetails;

        private ProductDetailsParams(ProductDetails productDetails) {
            this.productDetails = productDetails;
        }

        ProductDetails getProductDetails() {
            return productDetails;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static class Builder {
            private ProductDetails productDetails;

            private Builder() {
            }

            public Builder setProductDetails(ProductDetails productDetails) {
                this.productDetails = productDetails;
                return this;
            }

            public ProductDetailsParams build() {
                if (productDetails == null) {
                    throw new IllegalArgumentException("ProductDetails is required for constructing ProductDetailsParams.");
                }
                return new ProductDetailsParams(productDetails);
            }
        }
    }
}
