/*
 * Gson mapping of the "sdkPayload" object. requestId and service are plain strings, and the
 * "payload" key is parsed into PpvJusPayPayload. The field is named ppvJusPayPayload while the
 * accessors and JSON key say payload, so renaming the field leaves the wire format unchanged.
 */
package in.priretec.app.nui2.nordeNixScreen.paymentGateways.JusPay.Pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PpvJusPaySdkPayload {
    @SerializedName("payload")
    @Expose
    private PpvJusPayPayload ppvJusPayPayload;
    @SerializedName("requestId")
    @Expose
    private String requestId;
    @SerializedName("service")
    @Expose
    private String service;

    public PpvJusPayPayload getPayload() {
        return ppvJusPayPayload;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getService() {
        return service;
    }

    public void setPayload(PpvJusPayPayload ppvJusPayPayload) {
        this.ppvJusPayPayload = ppvJusPayPayload;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setService(String service) {
        this.service = service;
    }
}
