package in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.razorPay.pojo;

/**
 * Razorpay's order as the server created it for a plan: Razorpay's order id, the amount in the
 * currency's smallest unit, the currency and the name shown on the checkout.
 */
public class RazorpayOrder {
    private String orderId;
    private int amount;
    private String currency;
    private String name;

    public String getOrderId() {
        return orderId;
    }

    public int getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    public String getName() {
        return name;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setName(String name) {
        this.name = name;
    }
}
