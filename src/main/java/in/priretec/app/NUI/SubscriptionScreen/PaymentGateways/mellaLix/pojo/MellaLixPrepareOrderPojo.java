/*
 * Pairs a ConsumerOrder with the MellaLixPaymentResponse returned from initiating payment, the two
 * parts of a prepared MellaLix order. It has plain getters and setters and no checks, so either
 * field stays null until it is set.
 */
package in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.mellaLix.pojo;

import in.priretec.app.NUI.SubscriptionScreen.pojos.ConsumerOrder;

public class MellaLixPrepareOrderPojo {
    private ConsumerOrder consumerOrder;
    private MellaLixPaymentResponse initiatePaymentResponseBody;

    public ConsumerOrder getConsumerOrder() {
        return consumerOrder;
    }

    public MellaLixPaymentResponse getInitiatePaymentResponseBody() {
        return initiatePaymentResponseBody;
    }

    public void setConsumerOrder(ConsumerOrder consumerOrder) {
        this.consumerOrder = consumerOrder;
    }

    public void setInitiatePaymentResponseBody(MellaLixPaymentResponse initiatePaymentResponseBody) {
        this.initiatePaymentResponseBody = initiatePaymentResponseBody;
    }
}
