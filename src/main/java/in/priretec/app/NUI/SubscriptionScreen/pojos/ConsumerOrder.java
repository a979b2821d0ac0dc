/*
 * Holds one order record as mutable fields: the consumer and order ids, the payment time as a raw
 * string, and nested OrderDetails, PaymentReference and SubscriptionPackage objects. Nothing here
 * relates the fields to each other or validates them; each getter returns exactly what its setter
 * stored, null by default.
 */
package in.priretec.app.NUI.SubscriptionScreen.pojos;

public class ConsumerOrder {

    private String consumerId;
    private String id;
    private OrderDetails orderDetails;
    /**
     * Kept as an unparsed string; PaymentReference also carries a paymentDateTime, and no code
     * here keeps the two equal.
     */
    private String paymentDateTime;
    private PaymentReference paymentReference;
    private SubscriptionPackage subscriptionPackage;

    public String getConsumerId() {
        return consumerId;
    }

    public void setConsumerId(String consumerId) {
        this.consumerId = consumerId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public OrderDetails getOrderDetails() {
        return orderDetails;
    }

    public void setOrderDetails(OrderDetails orderDetails) {
        this.orderDetails = orderDetails;
    }

    public String getPaymentDateTime() {
        return paymentDateTime;
    }

    public void setPaymentDateTime(String paymentDateTime) {
        this.paymentDateTime = paymentDateTime;
    }

    public PaymentReference getPaymentReference() {
        return paymentReference;
    }

    public void setPaymentReference(PaymentReference paymentReference) {
        this.paymentReference = paymentReference;
    }

    public SubscriptionPackage getSubscriptionPackage() {
        return subscriptionPackage;
    }

    public void setSubscriptionPackage(SubscriptionPackage subscriptionPackage) {
        this.subscriptionPackage = subscriptionPackage;
    }
}
