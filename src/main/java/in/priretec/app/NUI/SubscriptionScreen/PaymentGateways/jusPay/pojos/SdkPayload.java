/*
 * Wraps a JusPayPayload under the JSON key "payload", together with the requestId and service
 * strings, as the middle level between JusPayResponse and the payload fields.
 */
package in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.jusPay.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SdkPayload {

    @SerializedName("payload")
    @Expose
    private JusPayPayload jusPayPayload;
    @SerializedName("requestId")
    @Expose
    private String requestId;
    @SerializedName("service")
    @Expose
    private String service;

    public JusPayPayload getPayload() {
        return jusPayPayload;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getService() {
        return service;
    }

    public void setPayload(JusPayPayload jusPayPayload) {
        this.jusPayPayload = jusPayPayload;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setService(String service) {
        this.service = service;
    }

}
