/*
 * Holds the data block of a prepared order. merchantTransactionId is kept by the activity and
 * reused for every status query. instrumentResponse leads to the redirect URL opened for payment.
 * Gson fills the fields by matching their names to the JSON keys.
 */
package in.priretec.app.nui2.nordeNixScreen.paymentGateways.phonePe.pojos.otherPaymentPojo;

public class PPVPhonePeOrderResponseData {
    private PPVPhonePeInstrumentResponse instrumentResponse;
    private String merchantId;
    private String merchantTransactionId;

    public PPVPhonePeInstrumentResponse getInstrumentResponse() {
        return instrumentResponse;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getMerchantTransactionId() {
        return merchantTransactionId;
    }

    public void setInstrumentResponse(PPVPhonePeInstrumentResponse instrumentResponse) {
        this.instrumentResponse = instrumentResponse;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setMerchantTransactionId(String merchantTransactionId) {
        this.merchantTransactionId = merchantTransactionId;
    }
}
