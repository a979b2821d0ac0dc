package in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.phonePe.pojos.otherPaymentPojo;

/**
 * Where PhonePe's page for a card or net-banking payment is opened: the URL and the HTTP method.
 */
public class PhonePeResponseRedirectInfo {
    private String method;
    private String url;

    public String getMethod() {
        return method;
    }

    public String getUrl() {
        return url;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
