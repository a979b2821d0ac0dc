/*
 * Plain data holder for the instrument section of a PhonePe order response: an intent URL, QR
 * data, structured redirect details and a type. Each field only has a getter and a setter, with no
 * checks. The field names are the keys a name-matching mapper such as Gson would fill.
 */
package in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.phonePe.pojos.otherPaymentPojo;

public class PhonePeInstrumentResponse {
    private String intentUrl;
    private String qrData;
    private PhonePeResponseRedirectInfo redirectInfo;
    private String type;

    public String getIntentUrl() {
        return intentUrl;
    }

    public String getQrData() {
        return qrData;
    }

    public PhonePeResponseRedirectInfo getRedirectInfo() {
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

    public void setRedirectInfo(PhonePeResponseRedirectInfo redirectInfo) {
        this.redirectInfo = redirectInfo;
    }

    public void setType(String type) {
        this.type = type;
    }
}
