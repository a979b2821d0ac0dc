/*
 * Maps an object with the keys orderId, paymentLinks and sdkPayload. Gson parses sdkPayload into
 * an SdkPayload, which in turn carries the nested JusPayPayload.
 */
package in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.jusPay.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class JusPayResponse {

    @SerializedName("orderId")
    @Expose
    private String orderId;
    /**
     * Typed as Object, so its runtime type depends on the JSON received: String, Map, List,
     * Double, Boolean or null. Callers must check the type before casting.
     */
    @SerializedName("paymentLinks")
    @Expose
    private Object paymentLinks;
    @SerializedName("sdkPayload")
    @Expose
    private SdkPayload sdkPayload;

    public String getOrderId() {
        return orderId;
    }

    public Object getPaymentLinks() {
        return paymentLinks;
    }

    public SdkPayload getSdkPayload() {
        return sdkPayload;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPaymentLinks(Object paymentLinks) {
        this.paymentLinks = paymentLinks;
    }

    public void setSdkPayload(SdkPayload sdkPayload) {
        this.sdkPayload = sdkPayload;
    }

}
