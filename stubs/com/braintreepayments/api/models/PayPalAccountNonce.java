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
}
