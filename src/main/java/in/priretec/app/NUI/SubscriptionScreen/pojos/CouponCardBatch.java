package in.priretec.app.NUI.SubscriptionScreen.pojos;

/**
 * The batch a coupon (scratch) code was issued from: its id and name, and the subscription
 * package that redeeming a code of this batch grants.
 */
public class CouponCardBatch {

    private String id;
    private String name;
    private SubscriptionPackage subscriptionPackage;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public SubscriptionPackage getSubscriptionPackage() {
        return subscriptionPackage;
    }

    public void setSubscriptionPackage(SubscriptionPackage subscriptionPackage) {
        this.subscriptionPackage = subscriptionPackage;
    }
}
