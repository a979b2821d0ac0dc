/*
 * Gson mapping of the "juspayResponse" object, holding the order id and, under "sdkPayload", the
 * nested SDK payload record. paymentLinks is a plain Object whose shape Gson chooses from the JSON
 * value: a map, list, string, number or null.
 */
package in.priretec.app.nui2.nordeNixScreen.paymentGateways.JusPay.Pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PpvJusPayResponse {
    @SerializedName("sdkPayload")
    @Expose
    private PpvJusPaySdkPayload ppvSdkPayload;
    @SerializedName("orderId")
    @Expose
    private String orderId;
    @SerializedName("paymentLinks")
    @Expose
    private Object paymentLinks;

    public PpvJusPaySdkPayload getSdkPayload() {
        return ppvSdkPayload;
    }

    public String getOrderId() {
        return orderId;
    }

    public Object getPaymentLinks() {
        return paymentLinks;
    }

    public void setSdkPayload(PpvJusPaySdkPayload ppvSdkPayload) {
        this.ppvSdkPayload = ppvSdkPayload;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPaymentLinks(Object paymentLinks) {
        this.paymentLinks = paymentLinks;
    }
}
