/*
 * Stand-in for Google Play Billing (com.android.billingclient:billing, 5.x API), written for this
 * app; it is not the library's code and holds only the members this app calls. Billing is not
 * rebuilt: the stand-in answers unpaid (no products, no purchases; a billing flow ends as
 * USER_CANCELED).
 */
package com.android.billingclient.api;

import java.util.List;

/**
 * A Play purchase. This stand-in never creates one (nothing can be bought); the type exists so the
 * app's purchase handling compiles.
 */
public class Purchase {
    private final String packageName;
    private final String purchaseToken;
    private final List<String> products;

    Purchase(String packageName, String purchaseToken, List<String> products) {
        this.packageName = packageName;
        this.purchaseToken = purchaseToken;
        this.products = products;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public List<String> getProducts() {
        return products;
    }
}
