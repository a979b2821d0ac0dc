package in.priretec.app.nui2.nordeNixScreen.paymentGateways.phonePe.pojos.upiPaymentPojo;

/**
 * Gson-mapped answer of the rental's PhonePe status check. Only success together with the code
 * "PAYMENT_SUCCESS" counts as paid; a missing "success" key reads as false.
 */
public class PPVPhonePeStatusPojo {
    private boolean success;
    private String code;
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
