/*
 * Finishes a special-offer selection: once the info dialog reports an age, the age is stored on
 * the chosen package, and the package goes with the offer listener's tier into the fragment's
 * startPaymentFlow.
 */
package app.subscription3;

import in.priretec.app.NUI.SubscriptionScreen.pojos.SubscriptionPackage;

import app.subscription.dialog.SubscriptionInfoDialog;

class SpecialOfferAgeSelectionListener implements SubscriptionInfoDialog.OnAgeSelectedListener {
    final SpecialOfferSelectionListener planListener;
    final SubscriptionPackage sp;

    SpecialOfferAgeSelectionListener(SpecialOfferSelectionListener specialOfferSelectionListener, SubscriptionPackage subscriptionPackage) {
        this.planListener = specialOfferSelectionListener;
        this.sp = subscriptionPackage;
    }

    public void onAgeSelected(String age) {
        this.sp.setAge(age);
        planListener.fragment.startPaymentFlow(planListener.tiers, sp);
    }
}
