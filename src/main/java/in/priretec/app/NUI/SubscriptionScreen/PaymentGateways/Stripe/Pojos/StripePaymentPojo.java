/*
 * Holds the values Gson reads from a payment order reply: a secret string, a session value of open
 * shape, and the ConsumerOrder it belongs to. Each field's serialized name matches its JSON key,
 * and @Expose matters only when Gson is built to require it.
 */
package in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.Stripe.Pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import in.priretec.app.NUI.SubscriptionScreen.pojos.ConsumerOrder;

public class StripePaymentPojo {
    @SerializedName("stripeClientSecret")
    @Expose
    public String stripeClientSecret;
    /**
     * Typed as Object, so Gson fills it with whatever generic structure the JSON holds, such as
     * maps or lists.
     */
    @SerializedName("stripeClientSession")
    @Expose
    public Object stripeClientSession;
    @SerializedName("consumerOrder")
    @Expose
    public ConsumerOrder consumerOrder;

    public ConsumerOrder getConsumerOrder() {
        return consumerOrder;
    }

    public String getStripeClientSecret() {
        return stripeClientSecret;
    }

    public Object getStripeClientSession() {
        return stripeClientSession;
    }

    public void setConsumerOrder(ConsumerOrder consumerOrder) {
        this.consumerOrder = consumerOrder;
    }

    public void setStripeClientSecret(String stripeClientSecret) {
        this.stripeClientSecret = stripeClientSecret;
    }

    public void setStripeClientSession(Object stripeClientSession) {
        this.stripeClientSession = stripeClientSession;
    }
}
