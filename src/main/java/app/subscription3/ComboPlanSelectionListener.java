/*
 * Receives taps on combo-plan rows and keeps the fragment and tier that built the list. Each tap
 * opens an info dialog for the tapped package, and that dialog's age callback carries the fragment
 * and tier on to startPaymentFlow.
 */
package app.subscription3;

import in.priretec.app.NUI.SubscriptionScreen.pojos.SubscriptionPackage;
import in.priretec.app.nui2.subscriptionScreen.pojos.SubscriptionTiers;

import app.subscription2.ComboPlanAdapter;

import app.subscription.dialog.SubscriptionInfoDialog;

class ComboPlanSelectionListener implements ComboPlanAdapter.ComboPlanClickListener {
    final SubscriptionFragment fragment;
    final SubscriptionTiers tiers;

    ComboPlanSelectionListener(SubscriptionFragment subscriptionFragment, SubscriptionTiers subscriptionTiers) {
        this.fragment = subscriptionFragment;
        this.tiers = subscriptionTiers;
    }

    public void onPlanSelected(SubscriptionPackage pack) {
        new SubscriptionInfoDialog(this.fragment.requireContext(), pack, new ComboAgeSelectionListener(this, pack)).show();
    }
}
