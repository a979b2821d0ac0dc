/*
 * Gson model for the prepare-order response. The activity stores the id from consumerOrder and
 * loads mobikwikParams, an HTML document, into its WebView. A null or empty mobikwikParams ends
 * the payment as failed.
 */
package in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.MobikwikWallet.Pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import in.priretec.app.NUI.SubscriptionScreen.pojos.ConsumerOrder;

public class MobikwikPaymentPojo {
    @SerializedName("consumerOrder")
    @Expose
    private ConsumerOrder consumerOrder;

    @SerializedName("mobikwikParams")
    @Expose
    private String mobikwikParams;

    public ConsumerOrder getConsumerOrder() {
        return consumerOrder;
    }

    public String getMobikwikParams() {
        return mobikwikParams;
    }

    public void setConsumerOrder(ConsumerOrder consumerOrder) {
        this.consumerOrder = consumerOrder;
    }

    public void setMobikwikParams(String mobikwikParams) {
        this.mobikwikParams = mobikwikParams;
    }
}
