/*
 * Stand-in for the Paytm payment SDK (com.paytm.pgsdk: the old PG SDK and the All-in-One
 * TransactionManager), written for this app; it is not the library's code and holds only the
 * members this app calls. Payments are not rebuilt: every transaction ends as cancelled, through
 * PaytmPaymentTransactionCallback.onTransactionCancel; none is ever reported as paid.
 */
package com.paytm.pgsdk;

/**
 * The optional client certificate of PaytmPGService.initialize. The app passes null; the type
 * exists only so that call has its parameter type. No members.
 */
public class PaytmClientCertificate {
    private PaytmClientCertificate() {
    }
}
