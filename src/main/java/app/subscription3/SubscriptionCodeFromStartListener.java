/*
 * Callback for the coupon dialog opened by the subscription-code button. An applied code goes
 * straight to the fragment's applySubscriptionCode, and only the code is used. Cancelling leaves
 * the fragment untouched.
 */
package app.subscription3;

import in.priretec.app.NUI.SubscriptionScreen.pojos.SubscriptionPackage;

import app.core.util.CouponDialog;

class SubscriptionCodeFromStartListener implements CouponDialog.CouponCallback {
    final SubscriptionFragment fragment;

    SubscriptionCodeFromStartListener(SubscriptionFragment subscriptionFragment) {
        this.fragment = subscriptionFragment;
    }

    public void onCouponApplied(String code, SubscriptionPackage selectedSubscriptionPackage) {
        this.fragment.applySubscriptionCode(code);
    }

    public void onCancel() {
    }
}
