package in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.phonePe.pojos.otherPaymentPojo;

import in.priretec.app.NUI.SubscriptionScreen.pojos.ConsumerOrder;

/**
 * Gson-mapped reply to the PhonePe prepare-order request (QR, card and net-banking flows): the
 * app's order and PhonePe's answer, whose instrument carries the QR data or the redirect.
 */
public class PhonePeOrderOtherResponsePojo {
    private String code;
    private ConsumerOrder consumerOrder;
    private PhonePeOrderResponseData data;
    private String message;
    private Boolean success;

    public String getCode() {
        return code;
    }

    public ConsumerOrder getConsumerOrder() {
        return consumerOrder;
    }

    public PhonePeOrderResponseData getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setConsumerOrder(ConsumerOrder consumerOrder) {
        this.consumerOrder = consumerOrder;
    }

    public void setData(PhonePeOrderResponseData data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }
}
