/*
 * Pairs the app's ConsumerOrder with a JusPayResponse under the JSON keys consumerOrder and
 * juspayResponse, so Gson can parse both parts of one reply into typed objects.
 */
package in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.jusPay.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import in.priretec.app.NUI.SubscriptionScreen.pojos.ConsumerOrder;

public class JusPayPrepareOrderPojo {

    @SerializedName("consumerOrder")
    @Expose
    private ConsumerOrder consumerOrder;
    /**
     * The key is spelled juspayResponse with a lowercase p, and it must match the JSON exactly
     * even though the class is named JusPayResponse.
     */
    @SerializedName("juspayResponse")
    @Expose
    private JusPayResponse juspayResponse;

    public ConsumerOrder getConsumerOrder() {
        return consumerOrder;
    }

    public JusPayResponse getJuspayResponse() {
        return juspayResponse;
    }

    public void setConsumerOrder(ConsumerOrder consumerOrder) {
        this.consumerOrder = consumerOrder;
    }

    public void setJuspayResponse(JusPayResponse juspayResponse) {
        this.juspayResponse = juspayResponse;
    }

}
