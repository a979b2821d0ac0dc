/*
 * Stand-in for the Paytm payment SDK (com.paytm.pgsdk: the old PG SDK and the All-in-One
 * TransactionManager), written for this app; it is not the library's code and holds only the
 * members this app calls. Payments are not rebuilt: every transaction ends as cancelled, through
 * PaytmPaymentTransactionCallback.onTransactionCancel; none is ever reported as paid.
 */
package com.paytm.pgsdk;

import android.os.Bundle;

/**
 * The outcome of a Paytm transaction. This stand-in only ever calls onTransactionCancel.
 * clientAuthenticationFailed and onErrorProceed are given empty default bodies because only one of
 * the app's two callback implementations overrides each of them.
 */
public interface PaytmPaymentTransactionCallback {
    void onTransactionResponse(Bundle inResponse);

    void networkNotAvailable();

    default void clientAuthenticationFailed(String inErrorMessage) {
    }

    void someUIErrorOccurred(String inErrorMessage);

    default void onErrorProceed(String inErrorMessage) {
    }

    void onBackPressedCancelTransaction();

    void onTransactionCancel(String inErrorMessage, Bundle inResponse);
}
