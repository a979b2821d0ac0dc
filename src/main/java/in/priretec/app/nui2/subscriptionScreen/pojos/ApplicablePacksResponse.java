/*
 * Holds a list of subscription packages together with one subscription tier as plain mutable
 * properties; setters store the references passed in, so a caller and this object share the same
 * list.
 */
package in.priretec.app.nui2.subscriptionScreen.pojos;

import in.priretec.app.NUI.SubscriptionScreen.pojos.SubscriptionPackage;

import java.util.List;

public class ApplicablePacksResponse {


    private List<SubscriptionPackage> subscriptionPackages ;
    /**
     * A single tier object, not a collection, even though its type name is plural.
     */
    private SubscriptionTiers subscriptionTier;

    public List<SubscriptionPackage> getSubscriptionPackages() {
        return subscriptionPackages;
    }

    public SubscriptionTiers getSubscriptionTier() {
        return subscriptionTier;
    }

    public void setSubscriptionPackages(List<SubscriptionPackage> subscriptionPackages) {
        this.subscriptionPackages = subscriptionPackages;
    }

    public void setSubscriptionTier(SubscriptionTiers subscriptionTier) {
        this.subscriptionTier = subscriptionTier;
    }
}
