/*
 * Records how a payment was made: the gateway's name, the gateway's own reference id and the
 * payment time, all as unvalidated strings that stay null until set.
 */
package in.priretec.app.NUI.SubscriptionScreen.pojos;

public class PaymentReference{

    private String paymentGatewayName;
    private String paymentGatewayRefID;
    /**
     * Raw string with no format enforced here, so readers must parse it themselves.
     */
    private String paymentDateTime;

    public String getPaymentGatewayName() {
        return paymentGatewayName;
    }

    public void setPaymentGatewayName(String paymentGatewayName) {
        this.paymentGatewayName = paymentGatewayName;
    }

    public String getPaymentGatewayRefID() {
        return paymentGatewayRefID;
    }

    public void setPaymentGatewayRefID(String paymentGatewayRefID) {
        this.paymentGatewayRefID = paymentGatewayRefID;
    }

    public String getPaymentDateTime() {
        return paymentDateTime;
    }

    public void setPaymentDateTime(String paymentDateTime) {
        this.paymentDateTime = paymentDateTime;
    }
}
