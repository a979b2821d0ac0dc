/*
 * Plain data holder for the data section of a PhonePe order response. It carries the instrument
 * details, the merchant id and the merchant transaction id. Each field is exposed by a getter and
 * a setter without validation, and the instrument is nested as its own object.
 */
package in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.phonePe.pojos.otherPaymentPojo;

public class PhonePeOrderResponseData {
    private PhonePeInstrumentResponse instrumentResponse;
    private String merchantId;
    /**
     * Identifies one payment transaction, the same kind of id that the status check is keyed on.
     */
    private String merchantTransactionId;

    public PhonePeInstrumentResponse getInstrumentResponse() {
        return instrumentResponse;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getMerchantTransactionId() {
        return merchantTransactionId;
    }

    public void setInstrumentResponse(PhonePeInstrumentResponse instrumentResponse) {
        this.instrumentResponse = instrumentResponse;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setMerchantTransactionId(String merchantTransactionId) {
        this.merchantTransactionId = merchantTransactionId;
    }
}
