package in.priretec.app.nui2.nordeNixScreen.paymentGateways.phonePe.pojos.otherPaymentPojo;

/**
 * Gson-mapped redirect part of a PhonePe instrument response: the payment page the rental's
 * PhonePe screen opens. A missing "url" key leaves it null.
 */
public class PPVPhonePeResponseRedirectInfo {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
