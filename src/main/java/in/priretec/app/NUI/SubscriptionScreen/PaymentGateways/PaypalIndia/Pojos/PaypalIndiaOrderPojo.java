/*
 * Gson model of a PayPal India order response that pairs a client token with the consumer order.
 * @SerializedName maps the JSON keys clientToken and consumerOrder onto the fields, and @Expose
 * includes them when Gson is set to require that annotation.
 */
package in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.PaypalIndia.Pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import in.priretec.app.NUI.SubscriptionScreen.pojos.ConsumerOrder;

public class PaypalIndiaOrderPojo {

    @SerializedName("clientToken")
    @Expose
    private String clientToken;
    @SerializedName("consumerOrder")
    @Expose
    private ConsumerOrder consumerOrder;

    public String getClientToken() {
        return clientToken;
    }

    public ConsumerOrder getConsumerOrder() {
        return consumerOrder;
    }

    public void setClientToken(String clientToken) {
        this.clientToken = clientToken;
    }

    public void setConsumerOrder(ConsumerOrder consumerOrder) {
        this.consumerOrder = consumerOrder;
    }

}
