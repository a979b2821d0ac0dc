/*
 * Gson model of the prepare-order response. clientToken creates the Braintree fragment, and
 * consumerOrder supplies the order id, amount and currency. @SerializedName maps the JSON keys;
 * @Expose matters only to a Gson built to require it, which the activities' plain new Gson() is
 * not.
 */
package in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.Paypal.Pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import in.priretec.app.NUI.SubscriptionScreen.pojos.ConsumerOrder;

public class PaypalOrderPojo {

    @SerializedName("clientToken")
    @Expose
    private String clientToken;
    @SerializedName("consumerOrder")
    @Expose
    private ConsumerOrder consumerOrder;

    public String getClientToken() {
        return clientToken;
    }

    public void setClientToken(String clientToken) {
        this.clientToken = clientToken;
    }

    public ConsumerOrder getConsumerOrder() {
        return consumerOrder;
    }

    public void setConsumerOrder(ConsumerOrder consumerOrder) {
        this.consumerOrder = consumerOrder;
    }

}
