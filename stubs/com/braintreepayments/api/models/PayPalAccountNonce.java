/*
 * Stand-in for the Braintree Android SDK (com.braintreepayments.api:braintree, v2/v3 API), written
 * for this app; it is not the library's code and holds only the members this app calls. Payments
 * are not rebuilt: a PayPal request never produces a payment method nonce, it ends as cancelled.
 */
package com.braintreepayments.api.models;

/** A PayPal account nonce. This stand-in never creates one (no PayPal payment completes). */
public class PayPalAccountNonce extends PaymentMethodNonce {
    private PayPalAccountNonce(String nonce) {
        super(nonce);
    }

    // The PayPal account details the app reads; never filled here, since no nonce is made.
    public String getEmail() {
        return null;
    }

    public String getFirstName() {
        return null;
    }

    public String getLastName() {
        return null;
    }

    public String getPhone() {
        return null;
    }

    public String getPayerId() {
        return null;
    }

    public PostalAddress getBillingAddress() {
        return null;
    }

    public PostalAddress getShippingAddress() {
        return null;
    }
}
