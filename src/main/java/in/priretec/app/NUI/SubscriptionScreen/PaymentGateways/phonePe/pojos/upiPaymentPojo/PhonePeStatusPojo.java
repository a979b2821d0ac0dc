package in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.phonePe.pojos.upiPaymentPojo;

/**
 * The server's answer to a PhonePe payment status check. success is true and code is
 * "PAYMENT_SUCCESS" only for a completed payment; anything else is pending or failed.
 */
public class PhonePeStatusPojo {
    private boolean success;
    private String code;
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
