package in.priretec.app.nui2.subscriptionScreen.paymentGateways.pojos.promoCode;

/**
 * Server answer to a promo code check for one package: whether the code applies and, if so, the
 * code as the server knows it with the discount and the amount left to pay.
 */
public class PromoCodeResponsePojo {

    private boolean applicable;
    private Summary summary;

    public boolean getApplicable() {
        return applicable;
    }

    public void setApplicable(boolean applicable) {
        this.applicable = applicable;
    }

    public Summary getSummary() {
        return summary;
    }

    public void setSummary(Summary summary) {
        this.summary = summary;
    }

    public static class Summary {

        private String code;
        private DiscountSummary discountSummary;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public DiscountSummary getDiscountSummary() {
            return discountSummary;
        }

        public void setDiscountSummary(DiscountSummary discountSummary) {
            this.discountSummary = discountSummary;
        }
    }

    public static class DiscountSummary {

        private double discountAmount;
        private double amountToPay;

        public double getDiscountAmount() {
            return discountAmount;
        }

        public void setDiscountAmount(double discountAmount) {
            this.discountAmount = discountAmount;
        }

        public double getAmountToPay() {
            return amountToPay;
        }

        public void setAmountToPay(double amountToPay) {
            this.amountToPay = amountToPay;
        }
    }
}
