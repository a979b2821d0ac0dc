package in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.razorPay.pojo;

/**
 * The VIP darshan order a prepare-order answer may carry beside the plan's order. The subscription
 * flow never reads it, so it holds no fields: Gson skips its keys.
 */
public class VIPDarshanOrder {
}
