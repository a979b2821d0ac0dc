/*
 * Holds an order's amount and currency with the consumer and order ids it belongs to, as plain
 * mutable fields with no validation.
 */
package in.priretec.app.NUI.SubscriptionScreen.pojos;

public class OrderDetails {

    private String consumerId;
    private String orderId;
    /**
     * Boxed Double, so it is null until set, and unboxing it without a check throws
     * NullPointerException.
     */
    private Double amount;
    private String currency;

    public String getConsumerId() {
        return consumerId;
    }

    public void setConsumerId(String consumerId) {
        this.consumerId = consumerId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }
}
