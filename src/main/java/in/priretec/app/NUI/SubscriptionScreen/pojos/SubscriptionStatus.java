/*
 * Lists the three states a ConsumerSubscription status can take.
 */
package in.priretec.app.NUI.SubscriptionScreen.pojos;

public enum SubscriptionStatus {
    ACTIVE,
    EXPIRED,
    SUSPENDED
}
