/*
 * Carries the result of a completed subscription: a transaction id, a method string and,
 * optionally, the package bought.
 */
package in.priretec.app.NUI.SubscriptionScreen.pojos;

public class UserSubscriptionSuccess {

    private String transID;
    private String method;
    private SubscriptionPackage subscriptionPackage;

    /**
     * Leaves subscriptionPackage null, so readers of getSubscriptionPackage must handle its
     * absence.
     */
    public UserSubscriptionSuccess(String transID, String method) {
        this.transID = transID;
        this.method = method;
    }

    /**
     * Sets all three fields at once; with no no-argument constructor, every instance is built with
     * an id and method passed in, though either may be null.
     */
    public UserSubscriptionSuccess(String transID, String method, SubscriptionPackage subscriptionPackage) {
        this.transID = transID;
        this.method = method;
        this.subscriptionPackage = subscriptionPackage;
    }

    public String getMethod() {
        return method;
    }

    public SubscriptionPackage getSubscriptionPackage() {
        return subscriptionPackage;
    }

    public String getTransID() {
        return transID;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setSubscriptionPackage(SubscriptionPackage subscriptionPackage) {
        this.subscriptionPackage = subscriptionPackage;
    }

    public void setTransID(String transID) {
        this.transID = transID;
    }

}
