/*
 * Holds a list of SubscriptionPackage entries together with a single SubscriptionTiers value. It
 * is a plain holder with no serialization annotations, and its accessors store and return
 * references unchanged.
 */
package in.priretec.app.nui2.ullu.subscriptionScreen.pojos;

import in.priretec.app.NUI.SubscriptionScreen.pojos.SubscriptionPackage;

import java.util.List;

public class ApplicablePacksResponse {
    private List<SubscriptionPackage> subscriptionPackages;
    private SubscriptionTiers subscriptionTier;

    public List<SubscriptionPackage> getSubscriptionPackages() {
        return subscriptionPackages;
    }

    public SubscriptionTiers getSubscriptionTier() {
        return subscriptionTier;
    }

    /**
     * Stores the caller's list reference, so later changes the caller makes to that list show
     * through getSubscriptionPackages.
     */
    public void setSubscriptionPackages(List<SubscriptionPackage> subscriptionPackages) {
        this.subscriptionPackages = subscriptionPackages;
    }

    public void setSubscriptionTier(SubscriptionTiers subscriptionTier) {
        this.subscriptionTier = subscriptionTier;
    }
}
