/*
 * Bundles a selected SubscriptionPackage, a flag and a SubscriptionTiers value into one object.
 * The constructor sets all three together, and each can then be replaced on its own through its
 * setter. The package and the tier come from two separate model packages and are stored side by
 * side with no check linking them.
 */
package in.priretec.app.CommonUtils.EventBusEvents;

import in.priretec.app.NUI.SubscriptionScreen.pojos.SubscriptionPackage;
import in.priretec.app.nui2.ullu.subscriptionScreen.pojos.SubscriptionTiers;

/**
 * Defines the events to be used by the Event Bus
 */
public class SubscriptionPackageSelectEvent {
    private SubscriptionPackage subscriptionPackage;
    /**
     * Set by the constructor's second argument; read through isSubSubscriptionPackageSelect and
     * changed through setSubSubscriptionPackageSelect.
     */
    private boolean             isSubSubscriptionPackageSelect;
    private SubscriptionTiers   subscriptionTier;


    /**
     * Stores the three references exactly as passed; none is checked for null.
     */
    public SubscriptionPackageSelectEvent(SubscriptionPackage subscriptionPackage, boolean isSubSubscriptionPackageSelect, SubscriptionTiers subscriptionTier) {
        this.subscriptionPackage = subscriptionPackage;
        this.isSubSubscriptionPackageSelect = isSubSubscriptionPackageSelect;
        this.subscriptionTier = subscriptionTier;
    }

    public SubscriptionPackage getSubscriptionPackage() {
        return subscriptionPackage;
    }

    public SubscriptionTiers getSubscriptionTier() {
        return subscriptionTier;
    }

    public boolean isSubSubscriptionPackageSelect() {
        return isSubSubscriptionPackageSelect;
    }

    public void setSubSubscriptionPackageSelect(boolean subSubscriptionPackageSelect) {
        isSubSubscriptionPackageSelect = subSubscriptionPackageSelect;
    }

    public void setSubscriptionPackage(SubscriptionPackage subscriptionPackage) {
        this.subscriptionPackage = subscriptionPackage;
    }

    public void setSubscriptionTier(SubscriptionTiers subscriptionTier) {
        this.subscriptionTier = subscriptionTier;
    }
}
