/*
 * Holds the transaction token that Gson fills from the txnToken key and the activity passes to the
 * SDK order.
 */
package in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.paytmAllInOne.pojos;

public class PaytmBody {

    private String txnToken;

    public String getTxnToken() {
        return txnToken;
    }

    public void setTxnToken(String txnToken) {
        this.txnToken = txnToken;
    }

}
