/*
 * Stand-in for the Paytm payment SDK (com.paytm.pgsdk: the old PG SDK and the All-in-One
 * TransactionManager), written for this app; it is not the library's code and holds only the
 * members this app calls. Payments are not rebuilt: every transaction ends as cancelled, through
 * PaytmPaymentTransactionCallback.onTransactionCancel; none is ever reported as paid.
 */
package com.paytm.pgsdk;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * Old PG SDK entry point. startPaymentTransaction opens no checkout and reports, on the main
 * thread, onTransactionCancel with STATUS TXN_FAILURE: nothing is paid.
 */
public class PaytmPGService {
    private PaytmOrder order;

    private PaytmPGService() {
    }

    public static PaytmPGService getProductionService() {
        return new PaytmPGService();
    }

    public void initialize(PaytmOrder order, PaytmClientCertificate certificate) {
        this.order = order;
    }

    public void startPaymentTransaction(Context context, boolean hideHeader,
                                        boolean sendAllChecksumResponseParamsToPG,
                                        final PaytmPaymentTransactionCallback callback) {
        if (callback == null) {
            return;
        }
        final Bundle response = new Bundle();
        response.putString("STATUS", "TXN_FAILURE");
        response.putString("RESPMSG", "Transaction cancelled (Paytm stand-in: payments are not available).");
        new Handler(Looper.getMainLooper()).post(() ->
                callback.onTransactionCancel("Transaction cancelled", response));
    }
}
