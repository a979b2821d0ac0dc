/*
 * Describes one consumer's subscription: its package, owner, whether it was admin generated, its
 * start and end times, how it was paid and its current status. All fields are plain mutable state,
 * and no method derives the status from the dates, so the two can disagree unless callers keep
 * them in step.
 */
package in.priretec.app.NUI.SubscriptionScreen.pojos;

public class ConsumerSubscription {

    private SubscriptionPackage subscriptionPackage;
    private String consumerId;
    /**
     * Primitive, so it reads false until set, even when no value was ever supplied.
     */
    private boolean adminGenerated;
    /**
     * Start and end times are stored as raw strings; any parsing or ordering check must happen
     * outside this class.
     */
    private String subscriptionStartDateTime;
    private String subscriptionEndDateTime;
    private PaymentReference paymentReference;
    /**
     * Null until set, since the enum has no default here, so a switch over it needs to guard
     * against null first.
     */
    private SubscriptionStatus subscriptionStatus;

    public SubscriptionPackage getSubscriptionPackage() {
        return subscriptionPackage;
    }

    public void setSubscriptionPackage(SubscriptionPackage subscriptionPackage) {
        this.subscriptionPackage = subscriptionPackage;
    }

    public String getConsumerId() {
        return consumerId;
    }

    public void setConsumerId(String consumerId) {
        this.consumerId = consumerId;
    }

    public boolean isAdminGenerated() {
        return adminGenerated;
    }

    public void setAdminGenerated(boolean adminGenerated) {
        this.adminGenerated = adminGenerated;
    }

    public String getSubscriptionStartDateTime() {
        return subscriptionStartDateTime;
    }

    public void setSubscriptionStartDateTime(String subscriptionStartDateTime) {
        this.subscriptionStartDateTime = subscriptionStartDateTime;
    }

    public String getSubscriptionEndDateTime() {
        return subscriptionEndDateTime;
    }

    public void setSubscriptionEndDateTime(String subscriptionEndDateTime) {
        this.subscriptionEndDateTime = subscriptionEndDateTime;
    }

    public PaymentReference getPaymentReference() {
        return paymentReference;
    }

    public void setPaymentReference(PaymentReference paymentReference) {
        this.paymentReference = paymentReference;
    }

    public SubscriptionStatus getSubscriptionStatus() {
        return subscriptionStatus;
    }

    public void setSubscriptionStatus(SubscriptionStatus subscriptionStatus) {
        this.subscriptionStatus = subscriptionStatus;
    }

}
