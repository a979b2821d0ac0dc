/*
 * Holds a SubscriptionPackage, a flag and a SubscriptionTiers value, set together by the
 * constructor and replaceable one at a time through setters. Its fields and accessors match
 * SubscriptionPackageSelectEvent exactly; only the class type differs, which lets receivers tell
 * the two apart.
 */
package in.priretec.app.CommonUtils.EventBusEvents;

import in.priretec.app.NUI.SubscriptionScreen.pojos.SubscriptionPackage;
import in.priretec.app.nui2.ullu.subscriptionScreen.pojos.SubscriptionTiers;

/**
 * Defines the events to be used by the Event Bus
 */
public class SubscriptionUlluPackageSelectEvent {
    private SubscriptionPackage subscriptionPackage;
    /**
     * Filled from the constructor's second argument; isSubSubscriptionPackageSelect reads it.
     */
    private boolean             isSubSubscriptionPackageSelect;
    private SubscriptionTiers   subscriptionTier;


    /**
     * Keeps each argument as given, with no null checks, so a receiver may find either model
     * reference missing.
     */
    public SubscriptionUlluPackageSelectEvent(SubscriptionPackage subscriptionPackage, boolean isSubSubscriptionPackageSelect, SubscriptionTiers subscriptionTier) {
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
