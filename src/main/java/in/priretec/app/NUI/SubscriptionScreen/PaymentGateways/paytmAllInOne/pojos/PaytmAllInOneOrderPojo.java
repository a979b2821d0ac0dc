/*
 * Mirrors the server reply to a Paytm order request, which PaytmAllInOneActivity reads through
 * these getters to build the SDK order from the consumer order, the mid, the callback URL and the
 * transaction token reached through the token response's body. Gson fills the private fields by
 * their names, so renaming a field, including the spelling paymtmAllInTxnTokenResponse, stops it
 * matching its JSON key.
 */
package in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.paytmAllInOne.pojos;

import in.priretec.app.NUI.SubscriptionScreen.pojos.ConsumerOrder;

public class PaytmAllInOneOrderPojo {

    private PaytmAllInTxnTokenResponse paymtmAllInTxnTokenResponse;
    private String callbackurl;
    private String mid;
    private ConsumerOrder consumerOrder;

    public PaytmAllInTxnTokenResponse getPaymtmAllInTxnTokenResponse() {
        return paymtmAllInTxnTokenResponse;
    }

    public String getCallbackurl() {
        return callbackurl;
    }

    public String getMid() {
        return mid;
    }

    public ConsumerOrder getConsumerOrder() {
        return consumerOrder;
    }

    public void setPaymtmAllInTxnTokenResponse(PaytmAllInTxnTokenResponse paymtmAllInTxnTokenResponse) {
        this.paymtmAllInTxnTokenResponse = paymtmAllInTxnTokenResponse;
    }

    public void setCallbackurl(String callbackurl) {
        this.callbackurl = callbackurl;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public void setConsumerOrder(ConsumerOrder consumerOrder) {
        this.consumerOrder = consumerOrder;
    }
}
