/*
 * Groups the body and head parts of a QR code reply; both stay null until set and are stored
 * without checks.
 */
package in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.PaytmQrCode.Pojos;

public class PaytmQrCodeResponse {

    private BodyResponse body ;
    private HeadResponse head ;

    public BodyResponse getBody() {
        return body;
    }

    public HeadResponse getHead() {
        return head;
    }

    public void setBody(BodyResponse body) {
        this.body = body;
    }

    public void setHead(HeadResponse head) {
        this.head = head;
    }
}
