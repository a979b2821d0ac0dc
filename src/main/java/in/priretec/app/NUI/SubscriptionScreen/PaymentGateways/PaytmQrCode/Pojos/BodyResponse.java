/*
 * Mutable holder for the body of a QR code reply: an image, a QR code id, the QR data string and a
 * nested result-info object, all stored without checks.
 */
package in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.PaytmQrCode.Pojos;

public class BodyResponse {

    private String image;
    private String qrCodeId;
    private String qrData;
    private ResultInfo ResultInfo;

    public String getImage() {
        return image;
    }

    public String getQrCodeId() {
        return qrCodeId;
    }

    public String getQrData() {
        return qrData;
    }

    public ResultInfo getResultInfo() {
        return ResultInfo;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setQrCodeId(String qrCodeId) {
        this.qrCodeId = qrCodeId;
    }

    public void setQrData(String qrData) {
        this.qrData = qrData;
    }

    public void setResultInfo(ResultInfo resultInfo) {
        // The field shares its type's name, and here that name resolves to the field, so the
        // argument is stored.
        ResultInfo = resultInfo;
    }
}
