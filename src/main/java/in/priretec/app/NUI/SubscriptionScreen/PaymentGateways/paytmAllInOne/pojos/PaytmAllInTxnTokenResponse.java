/*
 * Wraps the body object of the token reply; the activity reaches the transaction token through
 * getBody().
 */
package in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.paytmAllInOne.pojos;

public class PaytmAllInTxnTokenResponse {

    private PaytmBody body;

    public PaytmBody getBody() {
        return body;
    }

    public void setBody(PaytmBody body) {
        this.body = body;
    }

}
