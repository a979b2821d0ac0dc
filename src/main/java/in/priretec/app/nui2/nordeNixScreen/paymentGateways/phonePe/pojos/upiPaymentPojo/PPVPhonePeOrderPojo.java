/*
 * Plain bean for a PhonePe order in the UPI pojo package, exposing one getter and one setter per
 * field with no checks or conversion. If it is parsed with Gson, field names must match the JSON
 * keys. Unlike the object-valued redirectInfo of the other payment pojos, redirectInfo here is a
 * String, so the two shapes cannot be parsed into each other's classes.
 */
package in.priretec.app.nui2.nordeNixScreen.paymentGateways.phonePe.pojos.upiPaymentPojo;

import in.priretec.app.NUI.SubscriptionScreen.pojos.ConsumerOrder;

public class PPVPhonePeOrderPojo {
    private String apiEndPoint;
    private String checksum;
    /**
     * The only field that is not a String, reusing the subscription screen's ConsumerOrder type.
     */
    private ConsumerOrder consumerOrder;
    private String data;
    private String intentUrl;
    private String merchantTransactionId;
    private String redirectInfo;

    public String getApiEndPoint() {
        return apiEndPoint;
    }

    public String getChecksum() {
        return checksum;
    }

    public ConsumerOrder getConsumerOrder() {
        return consumerOrder;
    }

    public String getData() {
        return data;
    }

    public String getIntentUrl() {
        return intentUrl;
    }

    public String getMerchantTransactionId() {
        return merchantTransactionId;
    }

    public String getRedirectInfo() {
        return redirectInfo;
    }

    public void setApiEndPoint(String apiEndPoint) {
        this.apiEndPoint = apiEndPoint;
    }

    public void setChecksum(String checksum) {
        this.checksum = checksum;
    }

    public void setConsumerOrder(ConsumerOrder consumerOrder) {
        this.consumerOrder = consumerOrder;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setIntentUrl(String intentUrl) {
        this.intentUrl = intentUrl;
    }

    public void setMerchantTransactionId(String merchantTransactionId) {
        this.merchantTransactionId = merchantTransactionId;
    }

    public void setRedirectInfo(String redirectInfo) {
        this.redirectInfo = redirectInfo;
    }
}
