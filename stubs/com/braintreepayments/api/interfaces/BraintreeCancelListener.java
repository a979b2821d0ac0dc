/*
 * Stand-in for the Braintree Android SDK (com.braintreepayments.api:braintree, v2/v3 API), written
 * for this app; it is not the library's code and holds only the members this app calls. Payments
 * are not rebuilt: a PayPal request never produces a payment method nonce, it ends as cancelled.
 */
package com.braintreepayments.api.interfaces;

public interface BraintreeCancelListener {
    void onCancel(int requestCode);
}
