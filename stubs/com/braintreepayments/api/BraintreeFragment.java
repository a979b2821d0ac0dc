/*
 * Stand-in for the Braintree Android SDK (com.braintreepayments.api:braintree, v2/v3 API), written
 * for this app; it is not the library's code and holds only the members this app calls. Payments
 * are not rebuilt: a PayPal request never produces a payment method nonce, it ends as cancelled.
 */
package com.braintreepayments.api;

import androidx.appcompat.app.AppCompatActivity;

import com.braintreepayments.api.exceptions.InvalidArgumentException;

/**
 * Ties Braintree requests to the host activity. As in the library, the activity receives the
 * outcome through whichever Braintree listener interfaces it implements. This stand-in is not a
 * real Fragment and adds nothing to the activity.
 */
public class BraintreeFragment {
    private final AppCompatActivity activity;

    private BraintreeFragment(AppCompatActivity activity) {
        this.activity = activity;
    }

    /** Throws InvalidArgumentException when no authorization (client token) is given. */
    public static BraintreeFragment newInstance(AppCompatActivity activity, String authorization)
            throws InvalidArgumentException {
        if (activity == null) {
            throw new InvalidArgumentException("Activity is null");
        }
        if (authorization == null || authorization.trim().isEmpty()) {
            throw new InvalidArgumentException("Tokenization Key or client token was invalid.");
        }
        return new BraintreeFragment(activity);
    }

    AppCompatActivity getActivity() {
        return activity;
    }
}
