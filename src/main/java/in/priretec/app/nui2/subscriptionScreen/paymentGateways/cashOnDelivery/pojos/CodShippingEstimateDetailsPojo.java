package in.priretec.app.nui2.subscriptionScreen.paymentGateways.cashOnDelivery.pojos;

/**
 * Server estimate for a cash on delivery order: the plan's price, the shipping charge and the
 * total to be paid on delivery.
 */
public class CodShippingEstimateDetailsPojo {

    private Double actualAmount;
    private Double shippingAmount;
    private Double totalAmount;

    public Double getActualAmount() {
        return actualAmount;
    }

    public void setActualAmount(Double actualAmount) {
        this.actualAmount = actualAmount;
    }

    public Double getShippingAmount() {
        return shippingAmount;
    }

    public void setShippingAmount(Double shippingAmount) {
        this.shippingAmount = shippingAmount;
    }

    public Double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(Double totalAmount) {
        this.totalAmount = totalAmount;
    }
}
