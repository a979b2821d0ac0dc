/*
 * Gson model for a Stripe payment response that carries the consumer order, the client secret and
 * a client session. The SerializedName annotations bind each field to its JSON key. Expose marks
 * the fields for a Gson instance built to include only exposed fields.
 */
package in.priretec.app.nui2.nordeNixScreen.paymentGateways.Stripe.Pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import in.priretec.app.NUI.SubscriptionScreen.pojos.ConsumerOrder;

public class StripePaymentPojo {
    @SerializedName("consumerOrder")
    @Expose
    public ConsumerOrder consumerOrder;
    @SerializedName("stripeClientSecret")
    @Expose
    public String stripeClientSecret;
    /**
     * Typed as Object, so Gson fills it with whatever generic shape the JSON has (a map, a list, a
     * string or a number) rather than a fixed model.
     */
    @SerializedName("stripeClientSession")
    @Expose
    public Object stripeClientSession;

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
