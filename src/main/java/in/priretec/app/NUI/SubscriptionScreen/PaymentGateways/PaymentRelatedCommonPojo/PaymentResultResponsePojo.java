/*
 * Carries the outcome of one payment attempt: which gateway handled it, whether it succeeded, and
 * the user info the server returned. The PayPal activities fill it and send it back to their
 * caller as Gson JSON in the paymentResponse extra.
 */
package in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.PaymentRelatedCommonPojo;

import in.priretec.app.NUI.CommonPojos.UserInfo;

public class PaymentResultResponsePojo {

    /**
     * Gateway label set by the activities, either PAYPAL or PAYPAL_INDIA.
     */
    private String paymentGetwayName;
    private boolean paymentSucceeded;
    private UserInfo userInfo;

    public String getPaymentGetwayName() {
        return paymentGetwayName;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public boolean isPaymentSucceeded() {
        return paymentSucceeded;
    }

    public void setPaymentGetwayName(String paymentGetwayName) {
        this.paymentGetwayName = paymentGetwayName;
    }

    public void setPaymentSucceeded(boolean paymentSucceeded) {
        this.paymentSucceeded = paymentSucceeded;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
