/*
 * Mutable holder for the head of a reply, with four plain strings: version, client id, signature
 * and response timestamp. The setters do no parsing or validation, so the timestamp stays raw text
 * and the signature is kept exactly as given.
 */
package in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.PaytmQrCode.Pojos;

public class HeadResponse {
    private String version;
    private String clientId;
    private String signature;
    private String responseTimestamp;

    public String getVersion() {
        return version;
    }

    public String getClientId() {
        return clientId;
    }

    public String getSignature() {
        return signature;
    }

    public String getResponseTimestamp() {
        return responseTimestamp;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setResponseTimestamp(String responseTimestamp) {
        this.responseTimestamp = responseTimestamp;
    }
}
