package in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.PaytmQrCode.Pojos;

/**
 * Paytm's result block in the QR code response (JSON "resultInfo"): a status, a code and a message.
 */
public class ResultInfo {
    private String resultStatus;
    private String resultCode;
    private String resultMsg;

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setResultStatus(String resultStatus) {
        this.resultStatus = resultStatus;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }
}
