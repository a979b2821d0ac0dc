/*
 * Finishes the combo-plan selection: once the info dialog reports an age, the age is stored on the
 * chosen package, and the package goes with the plan listener's tier into the fragment's
 * startPaymentFlow.
 */
package app.subscription3;

import in.priretec.app.NUI.SubscriptionScreen.pojos.SubscriptionPackage;

import app.subscription.dialog.SubscriptionInfoDialog;

class ComboAgeSelectionListener implements SubscriptionInfoDialog.OnAgeSelectedListener {
    final ComboPlanSelectionListener planListener;
    final SubscriptionPackage sp;

    ComboAgeSelectionListener(ComboPlanSelectionListener comboPlanSelectionListener, SubscriptionPackage subscriptionPackage) {
        this.planListener = comboPlanSelectionListener;
        this.sp = subscriptionPackage;
    }

    public void onAgeSelected(String age) {
        this.sp.setAge(age);
        planListener.fragment.startPaymentFlow(planListener.tiers, sp);
    }
}
