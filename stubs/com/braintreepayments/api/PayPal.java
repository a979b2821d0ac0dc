/*
 * Stand-in for the Braintree Android SDK (com.braintreepayments.api:braintree, v2/v3 API), written
 * for this app; it is not the library's code and holds only the members this app calls. Payments
 * are not rebuilt: a PayPal request never produces a payment method nonce, it ends as cancelled.
 */
package com.braintreepayments.api;

import android.os.Handler;
import android.os.Looper;

import com.braintreepayments.api.interfaces.BraintreeCancelListener;
import com.braintreepayments.api.interfaces.BraintreeErrorListener;
import com.braintreepayments.api.models.PayPalRequest;

/**
 * PayPal checkout. The payment is never completed: the request is reported as cancelled to the
 * activity's BraintreeCancelListener (or, if it has none, as an error to its
 * BraintreeErrorListener). No nonce is ever created.
 */
public class PayPal {
    /** Request code the cancel is reported with (the value the library uses for PayPal). */
    private static final int PAYPAL_REQUEST_CODE = 13591;

    private PayPal() {
    }

    public static void requestOneTimePayment(BraintreeFragment fragment, PayPalRequest request) {
        final Object host = fragment.getActivity();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (host instanceof BraintreeCancelListener) {
                ((BraintreeCancelListener) host).onCancel(PAYPAL_REQUEST_CODE);
            } else if (host instanceof BraintreeErrorListener) {
                ((BraintreeErrorListener) host).onError(
                        new Exception("PayPal payment was not completed (Braintree stand-in)."));
            }
        });
    }
}
