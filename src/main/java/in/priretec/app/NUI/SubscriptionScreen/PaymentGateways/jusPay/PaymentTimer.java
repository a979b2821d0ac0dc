/*
 * Counts down the payment window for JusPayActivity, polling order status on whole-second values
 * divisible by five and finishing with a failure when time runs out.
 */
package in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.jusPay;

import android.os.CountDownTimer;

import in.priretec.app.NUI.CommonPojos.UserInfo;

class PaymentTimer extends CountDownTimer {
    final JusPayActivity activity;

    PaymentTimer(JusPayActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.finishPayment(new UserInfo(), "FAILED");
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates: 174999 ms gives 174, so no poll runs; 170000 ms gives 170,
        // so it polls.
        long secondsRemaining = millisUntilFinished / 1000;
        // Poll the order status every five seconds
        if(secondsRemaining % 5 == 0) {
            activity.checkOrderStatus();
        }
        activity.binding.timerText.setText(secondsRemaining + " seconds.");
    }
}
