/*
 * Groups the four order records involved in preparing a Razorpay payment: a consumer order, a
 * donation order, a Razorpay order and a VIP darshan order. Each is held by reference through a
 * plain getter and setter pair, nothing is created by default, and any of them may be null.
 */
package in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.razorPay.pojo;

import in.priretec.app.NUI.SubscriptionScreen.pojos.ConsumerOrder;

public class RazorPayPrepareOrderPojo {
    private ConsumerOrder consumerOrder;
    private DonationOrder donationOrder;
    private RazorpayOrder razorpayOrder;
    private VIPDarshanOrder vipDarshanOrder;

    public ConsumerOrder getConsumerOrder() {
        return this.consumerOrder;
    }

    public DonationOrder getDonationOrder() { return this.donationOrder; }

    public RazorpayOrder getRazorpayOrder() { return this.razorpayOrder; }

    public VIPDarshanOrder getVipDarshanOrder() { return this.vipDarshanOrder; }

    public void setConsumerOrder(ConsumerOrder consumerOrder) { this.consumerOrder = consumerOrder; }

    public void setDonationOrder(DonationOrder donationOrder) { this.donationOrder = donationOrder; }

    public void setRazorpayOrder(RazorpayOrder razorpayOrder) { this.razorpayOrder = razorpayOrder; }

    public void setVipDarshanOrder(VIPDarshanOrder vipDarshanOrder) { this.vipDarshanOrder = vipDarshanOrder; }
}
