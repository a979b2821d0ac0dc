/*
 * Gson target for the instrument part of a prepared order. The activity reads only redirectInfo,
 * to get the checkout URL; intentUrl, qrData and type are carried along. Gson matches fields to
 * JSON keys by name, so renaming a field stops it from being filled.
 */
package in.priretec.app.nui2.nordeNixScreen.paymentGateways.phonePe.pojos.otherPaymentPojo;

public class PPVPhonePeInstrumentResponse {
    private String intentUrl;
    private String qrData;
    /**
     * Nested object holding the URL that the activity opens in a Custom Tab.
     */
    private PPVPhonePeResponseRedirectInfo redirectInfo;
    private String type;

    public String getIntentUrl() {
        return intentUrl;
    }

    public String getQrData() {
        return qrData;
    }

    public PPVPhonePeResponseRedirectInfo getRedirectInfo() {
        return redirectInfo;
    }

    public String getType() {
        return type;
    }

    public void setIntentUrl(String intentUrl) {
        this.intentUrl = intentUrl;
    }

    public void setQrData(String qrData) {
        this.qrData = qrData;
    }

    public void setRedirectInfo(PPVPhonePeResponseRedirectInfo redirectInfo) {
        this.redirectInfo = redirectInfo;
    }

    public void setType(String type) {
        this.type = type;
    }
}
