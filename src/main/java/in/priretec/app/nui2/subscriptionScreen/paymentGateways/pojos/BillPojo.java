package in.priretec.app.nui2.subscriptionScreen.paymentGateways.pojos;

/**
 * One row of a bill shown before payment: a title, an amount and whether the amount adds to the
 * total or is taken off it (a discount).
 */
public class BillPojo {

    public enum Sign {
        POSITIVE,
        NEGATIVE
    }

    private final String title;
    private final double price;
    private final Sign sign;

    public BillPojo(String title, double price, Sign sign) {
        this.title = title;
        this.price = price;
        this.sign = sign;
    }

    public String getTitle() {
        return title;
    }

    public double getPrice() {
        return price;
    }

    public Sign getSign() {
        return sign;
    }
}
