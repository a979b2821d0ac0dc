/*
 * Pairs a consumer order with the QR code response that comes back alongside it, so a caller gets
 * both from one object. Nothing is set at construction, so each getter returns null until its
 * setter runs.
 */
package in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.PaytmQrCode.Pojos;

import in.priretec.app.NUI.SubscriptionScreen.pojos.ConsumerOrder;

public class PaytmQRCodePrepareOrderResponse {

    private ConsumerOrder consumerOrder;
    private PaytmQrCodeResponse paytmQrCodeResponse;

    public ConsumerOrder getConsumerOrder() {
        return consumerOrder;
    }

    public PaytmQrCodeResponse getPaytmQrCodeResponse() {
        return paytmQrCodeResponse;
    }

    public void setConsumerOrder(ConsumerOrder consumerOrder) {
        this.consumerOrder = consumerOrder;
    }

    public void setPaytmQrCodeResponse(PaytmQrCodeResponse paytmQrCodeResponse) {
        this.paytmQrCodeResponse = paytmQrCodeResponse;
    }
}
