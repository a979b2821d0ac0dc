/*
 * Stand-in for the Paytm payment SDK (com.paytm.pgsdk: the old PG SDK and the All-in-One
 * TransactionManager), written for this app; it is not the library's code and holds only the
 * members this app calls. Payments are not rebuilt: every transaction ends as cancelled, through
 * PaytmPaymentTransactionCallback.onTransactionCancel; none is ever reported as paid.
 */
package com.paytm.pgsdk;

import java.util.HashMap;

/** The order handed to the SDK: either the server-built parameter map or the All-in-One fields. */
public class PaytmOrder {
    private final HashMap<String, String> requestParamMap;

    /** Old PG SDK: the checksummed parameters prepared by the merchant server. */
    public PaytmOrder(HashMap<String, String> requestParamMap) {
        this.requestParamMap = requestParamMap;
    }

    /** All-in-One SDK: order id, merchant id, transaction token, amount and callback URL. */
    public PaytmOrder(String orderId, String mid, String txnToken, String amount, String callbackUrl) {
        this.requestParamMap = new HashMap<>();
        requestParamMap.put("ORDER_ID", orderId);
        requestParamMap.put("MID", mid);
        requestParamMap.put("TXN_TOKEN", txnToken);
        requestParamMap.put("TXN_AMOUNT", amount);
        requestParamMap.put("CALLBACK_URL", callbackUrl);
    }

}
