// Stand-in for the app's backend (which cannot be had), written for this app: the endpoints of
// Razorpay, Stripe, JusPay and MellaLix payment gateways. Each answer is computed from the request and the Store (catalog.json,
// catalog-payments.json if present, and in-memory state); field names are those of the app class that
// parses it.
package backend;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Prepares an order for a plan package (the amount is the package's listedPrice less the promo
 * code's discount) and answers its status. No gateway ever reports a payment here, so every order
 * stays unpaid: verification and status checks answer not paid, and no subscription is granted.
 */
final class PaymentsEndpoints {
    /** Orders by consumer order id: the user's id, the gateway, the package and the amount to pay. */
    private final Map<String, Order> orders = new ConcurrentHashMap<>();

    private static final class Order {
        final String id = "order-" + Store.randomHex(6);
        final String userId;
        final String gateway;
        final JsonObject pack;
        final double amount;

        Order(String userId, String gateway, JsonObject pack, double amount) {
            this.userId = userId;
            this.gateway = gateway;
            this.pack = pack;
            this.amount = amount;
        }
    }

    private PaymentsEndpoints() {
    }

    static void register(ApiServer s) {
        PaymentsEndpoints p = new PaymentsEndpoints();
        s.route("POST", "/r/api/v2/payments/razorpay/prepareOrder/secure/*", p::razorpayPrepare);
        s.route("POST", "/r/api/v2/payments/razorpay/verifyPayment/secure", p::razorpayVerify);
        s.route("POST", "/r/api/v2/payments/stripe/prepareOrder/secure/*", p::stripePrepare);
        s.route("POST", "/r/api/v2/payments/jusPay/prepareOrder/cdiSecure", p::jusPayPrepare);
        s.route("POST", "/r/api/v2/payments/jusPay/orderStatus/cdiSecure", p::jusPayStatus);
        s.route("POST", "/r/api/v2/payments/mellaLix/prepareOrder/cdiSecure/*", p::mellaLixPrepare);
        s.route("POST", "/r/api/v2/payments/mellaLix/orderStatus/cdiSecure", p::mellaLixStatus);
    }

    // ------------------------------------------------------------------ orders

    /**
     * A new unpaid order of the package for the user, at the listed price less the promo code's
     * discount: an unknown code is 400/101, a code not for this package 422/119.
     */
    private Order order(Call c, String packageId, String gateway) {
        Store.User u = c.user();
        if (packageId == null || packageId.isEmpty()) throw ApiError.missing("subscriptionPackageId");
        JsonObject pack = PlansEndpoints.pack(c.store.find("planPackages", "id", packageId));
        double price = PlansEndpoints.amountToPay(c, pack, c.query("promoCode"));
        Order o = new Order(u.id, gateway, pack, price);
        orders.put(o.id, o);
        return o;
    }

    /** ConsumerOrder {id, consumerId, subscriptionPackage}. */
    private JsonObject consumerOrder(Order o) {
        JsonObject j = new JsonObject();
        j.addProperty("id", o.id);
        j.addProperty("consumerId", o.userId);
        j.add("subscriptionPackage", o.pack);
        return j;
    }

    /** The user's order of the gateway named by the query parameter, else 404. */
    private Order existing(Call c, String param, String gateway) {
        Store.User u = c.user();
        Order o = orders.get(c.required(param));
        if (o == null || !o.userId.equals(u.id) || !o.gateway.equals(gateway)) throw ApiError.notFound("order " + c.param(param));
        return o;
    }

    private static ApiError notPaid(String id) {
        return new ApiError(402, 402, "No payment received for order " + id);
    }

    private static String merchant(Call c, String gateway, String field) {
        return c.store.find("paymentMerchants", "gateway", gateway).get(field).getAsString();
    }

    private static String currency(Order o) {
        return o.pack.getAsJsonObject("category").get("code").getAsString();
    }

    // ------------------------------------------------------------------ Razorpay

    /** .../prepareOrder/secure/<package id>: RazorPayPrepareOrderPojo {consumerOrder, razorpayOrder {orderId, amount (paise), currency, name}}. */
    Object razorpayPrepare(Call c) {
        Order o = order(c, c.tail, "RAZORPAY");
        JsonObject rzp = new JsonObject();
        rzp.addProperty("orderId", "order_" + Store.randomHex(7));
        rzp.addProperty("amount", Math.round(o.amount * 100));
        rzp.addProperty("currency", currency(o));
        rzp.addProperty("name", merchant(c, "RAZORPAY", "merchantName"));
        JsonObject j = new JsonObject();
        j.add("consumerOrder", consumerOrder(o));
        j.add("razorpayOrder", rzp);
        return j;
    }

    /** ?consumerOrderId=: the order is never paid, so 402. */
    Object razorpayVerify(Call c) {
        existing(c, "consumerOrderId", "RAZORPAY");
        throw notPaid(c.param("consumerOrderId"));
    }

    // ------------------------------------------------------------------ Stripe

    /** .../prepareOrder/secure/<package id>?stripeClient=: StripePaymentPojo {stripeClientSecret, consumerOrder}. */
    Object stripePrepare(Call c) {
        Order o = order(c, c.tail, "STRIPE");
        JsonObject j = new JsonObject();
        j.addProperty("stripeClientSecret", "pi_" + Store.randomHex(12) + "_secret_" + Store.randomHex(12));
        j.add("stripeClientSession", null);
        j.add("consumerOrder", consumerOrder(o));
        return j;
    }

    // ------------------------------------------------------------------ JusPay

    /**
     * subscriptionPackageId, email and contact (sent as headers by the app's RequestBuilder, or in
     * the body): JusPayPrepareOrderPojo {consumerOrder, juspayResponse {orderId, paymentLinks,
     * sdkPayload {requestId, service, payload}}}.
     */
    Object jusPayPrepare(Call c) {
        String packageId = value(c, "subscriptionPackageId");
        Order o = order(c, packageId, "JUSPAY");
        String id = o.id;
        JsonObject payload = new JsonObject();
        payload.addProperty("action", "paymentPage");
        payload.addProperty("merchantId", merchant(c, "JUSPAY", "merchantId"));
        payload.addProperty("clientId", merchant(c, "JUSPAY", "clientId"));
        payload.addProperty("orderId", id);
        payload.addProperty("amount", String.format(java.util.Locale.ROOT, "%.2f", o.amount));
        payload.addProperty("currency", currency(o));
        payload.addProperty("customerId", o.userId);
        payload.addProperty("customerEmail", value(c, "email"));
        payload.addProperty("customerPhone", value(c, "contact"));
        payload.addProperty("environment", "production");
        JsonObject sdk = new JsonObject();
        sdk.addProperty("requestId", Store.randomHex(8));
        sdk.addProperty("service", "in.juspay.hyperpay");
        sdk.add("payload", payload);
        JsonObject juspay = new JsonObject();
        juspay.addProperty("orderId", id);
        juspay.add("paymentLinks", new JsonObject());
        juspay.add("sdkPayload", sdk);
        JsonObject j = new JsonObject();
        j.add("consumerOrder", consumerOrder(o));
        j.add("juspayResponse", juspay);
        return j;
    }

    /** ?orderId=: {orderId, status, amount}; an order nobody paid is FAILED. */
    Object jusPayStatus(Call c) {
        Order o = existing(c, "orderId", "JUSPAY");
        JsonObject j = new JsonObject();
        j.addProperty("orderId", c.param("orderId"));
        j.addProperty("status", "FAILED");
        j.addProperty("amount", o.amount);
        return j;
    }

    /** A request value from a header or, failing that, the query or body. */
    private static String value(Call c, String name) {
        String v = c.header(name);
        return v != null && !v.trim().isEmpty() ? v.trim() : c.param(name);
    }

    // ------------------------------------------------------------------ MellaLix (Easebuzz)

    /** .../prepareOrder/cdiSecure/<package id>: MellaLixPrepareOrderPojo {consumerOrder, initiatePaymentResponseBody {data: the checkout's access key}}. */
    Object mellaLixPrepare(Call c) {
        Order o = order(c, c.tail, "MELLALIX");
        JsonObject body = new JsonObject();
        body.addProperty("status", 1);
        body.addProperty("data", Store.randomHex(16));
        JsonObject j = new JsonObject();
        j.add("consumerOrder", consumerOrder(o));
        j.add("initiatePaymentResponseBody", body);
        return j;
    }

    /** ?orderId=: the order is never paid, so 402. */
    Object mellaLixStatus(Call c) {
        existing(c, "orderId", "MELLALIX");
        throw notPaid(c.param("orderId"));
    }
}
