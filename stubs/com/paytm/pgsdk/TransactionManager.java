/*
 * Stand-in for the Paytm payment SDK (com.paytm.pgsdk: the old PG SDK and the All-in-One
 * TransactionManager), written for this app; it is not the library's code and holds only the
 * members this app calls. Payments are not rebuilt: every transaction ends as cancelled, through
 * PaytmPaymentTransactionCallback.onTransactionCancel; none is ever reported as paid.
 */
package com.paytm.pgsdk;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * All-in-One SDK entry point. startTransaction opens neither the Paytm app nor a web checkout (so
 * requestCode is never answered in onActivityResult) and reports, on the main thread,
 * onTransactionCancel with STATUS TXN_FAILURE: nothing is paid.
 */
public class TransactionManager {
    private final PaytmOrder order;
    private final PaytmPaymentTransactionCallback callback;

    public TransactionManager(PaytmOrder order, PaytmPaymentTransactionCallback callback) {
        this.order = order;
        this.callback = callback;
    }

    public void startTransaction(Activity activity, int requestCode) {
        final PaytmPaymentTransactionCallback callback = this.callback;
        if (callback == null) {
            return;
        }
        final Bundle response = new Bundle();
        response.putString("STATUS", "TXN_FAILURE");
        response.putString("RESPMSG", "Transaction cancelled (Paytm stand-in: payments are not available).");
        new Handler(Looper.getMainLooper()).post(() ->
                callback.onTransactionCancel("Transaction cancelled", response));
    }

    /** Whether the Paytm app may be invoked; there is no Paytm app here, so it changes nothing. */
    public void setAppInvokeEnabled(boolean enabled) {
    }
}
