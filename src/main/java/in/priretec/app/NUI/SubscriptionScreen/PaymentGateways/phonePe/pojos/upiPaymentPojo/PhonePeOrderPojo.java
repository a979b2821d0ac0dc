/*
 * PhonePeActivity builds this from the prepare-order reply with Gson, so each field name must
 * match a reply key or that field stays null. onOrderCreated reads merchantId to initialise the
 * SDK and merchantTransactionId for the later status check. launchPhonePeSdk copies data, checksum
 * and apiEndPoint into the SDK request unchanged. A renamed field would silently reach the SDK as
 * null.
 */
package in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.phonePe.pojos.upiPaymentPojo;

import in.priretec.app.NUI.SubscriptionScreen.pojos.ConsumerOrder;

public class PhonePeOrderPojo {
    /**
     * Used as the URL of the SDK request built in launchPhonePeSdk.
     */
    private String apiEndPoint;
    private String checksum;
    private ConsumerOrder consumerOrder;
    /**
     * The request payload handed to the SDK, paired with checksum and apiEndPoint.
     */
    private String data;
    private String intentUrl;
    private String merchantId;
    /**
     * Stored by the activity in transactionId and substituted into the status-check URL.
     */
    private String merchantTransactionId;
    /**
     * Held as a plain string here, unlike the structured redirect object in
     * PhonePeInstrumentResponse.
     */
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

    public String getMerchantId() {
        return merchantId;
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

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setMerchantTransactionId(String merchantTransactionId) {
        this.merchantTransactionId = merchantTransactionId;
    }

    public void setRedirectInfo(String redirectInfo) {
        this.redirectInfo = redirectInfo;
    }
}
