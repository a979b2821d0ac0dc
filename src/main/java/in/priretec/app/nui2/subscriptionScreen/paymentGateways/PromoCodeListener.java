/*
 * Passes text submitted in the promo-code input dialog to the activity's applyPromoCode, holding a
 * strong reference to that activity.
 */
package in.priretec.app.nui2.subscriptionScreen.paymentGateways;

import app.subscription.dialog.InputDialog;

class PromoCodeListener implements InputDialog.OnInputListener {

    final PaymentGatewaysDialogActivity activity;

    PromoCodeListener(PaymentGatewaysDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInputSubmitted(String input) {
        activity.applyPromoCode(input);
    }

}
