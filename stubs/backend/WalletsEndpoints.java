// Stand-in for the app's backend (which cannot be had), written for this app: the endpoints of the
// PayPal and MobiKwik wallet payment gateways. Each answer is computed from the request and the Store (catalog.json,
// catalog-wallets.json if present, and in-memory state); field names are those of the app class that
// parses it.
package backend;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class WalletsEndpoints {
    /** Wallet orders (ConsumerOrder) by id, with the user's id under "consumerId" and "status" CREATED or FAILED. */
    private final Map<String, JsonObject> orders = new ConcurrentHashMap<>();

    private WalletsEndpoints() {
    }

    static void register(ApiServer s) {
        WalletsEndpoints w = new WalletsEndpoints();
        s.route("POST", "/r/api/v2/payments/braintree/prepareOrderWithClientToken/secure/*", c -> w.braintreeOrder(c, "PAYPAL"));
        s.route("POST", "/r/api/v1/payments/braintree/checkout/secure", w::braintreeCheckout);
        s.route("POST", "/r/api/v1/payments/braintree/india/prepareOrderWithClientToken/secure/*", c -> w.braintreeOrder(c, "PAYPAL_INDIA"));
        s.route("POST", "/r/api/v1/payments/braintree/india/checkout/secure", w::braintreeCheckout);
        s.route("POST", "/r/api/v2/payments/mobiKwik/prepareOrder/secure/*", w::mobikwikOrder);
        s.route("POST", "/r/api/v2/payments/mobiKwik/wallet", w::mobikwikWallet);
        s.route("GET", "/r/appPayment/mobikwik/subscribe", w::mobikwikResult);
    }

    /**
     * .../prepareOrder.../<package id>[?promoCode=]: a ConsumerOrder whose orderDetails carry the amount
     * to pay (the listed price less the promo code's discount, in the gateway's currency); an unknown
     * code is 400/101, a code not for the package 422/119.
     */
    private JsonObject order(Call c, String gateway) {
        Store.User u = c.user();
        JsonObject pack = c.store.find("planPackages", "id", c.tail).deepCopy();
        double price = PlansEndpoints.amountToPay(c, pack, c.query("promoCode"));
        JsonObject settings = c.store.find("walletGateways", "name", gateway);
        String id = "order-" + Store.randomHex(6);
        JsonObject details = new JsonObject();
        details.addProperty("consumerId", u.id);
        details.addProperty("orderId", id);
        details.addProperty("amount", Math.round(price * settings.get("perRupee").getAsDouble() * 100) / 100.0);
        details.addProperty("currency", settings.get("currency").getAsString());
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("consumerId", u.id);
        o.add("orderDetails", details);
        o.add("subscriptionPackage", pack);
        JsonObject kept = o.deepCopy();
        kept.addProperty("gateway", gateway);
        kept.addProperty("status", "CREATED");
        orders.put(id, kept);
        return o;
    }

    /** The user's own order by id, else 404. */
    private JsonObject ownOrder(Store.User u, String id) {
        JsonObject o = orders.get(id);
        if (o == null || !o.get("consumerId").getAsString().equals(u.id)) throw ApiError.notFound("order " + id);
        return o;
    }

    /** PaypalOrderPojo {clientToken, consumerOrder}. */
    Object braintreeOrder(Call c, String gateway) {
        JsonObject o = new JsonObject();
        JsonObject order = order(c, gateway);
        o.addProperty("clientToken", "client-token-" + order.get("id").getAsString());
        o.add("consumerOrder", order);
        return o;
    }

    /**
     * Form {paymentMethodNonce, consumerOrderId, paymentID}: settles the order with the nonce. No
     * PayPal payment is ever made here, so no nonce is known: the order fails (400/102).
     */
    Object braintreeCheckout(Call c) {
        JsonObject order = ownOrder(c.user(), c.required("consumerOrderId"));
        c.required("paymentMethodNonce");
        order.addProperty("status", "FAILED");
        throw ApiError.missing("paymentMethodNonce");
    }

    /** MobikwikPaymentPojo {consumerOrder, mobikwikParams: the HTML form that opens the wallet page for the order}. */
    Object mobikwikOrder(Call c) {
        JsonObject order = order(c, "MOBIKWIK");
        JsonObject details = order.getAsJsonObject("orderDetails");
        String server = "http://" + c.header("Host");
        String html = "<html><body onload=\"document.forms[0].submit()\"><form method=\"post\" action=\"" + server
                + "/r/api/v2/payments/mobiKwik/wallet\">"
                + "<input type=\"hidden\" name=\"mid\" value=\"" + c.store.find("walletGateways", "name", "MOBIKWIK").get("merchantId").getAsString() + "\">"
                + "<input type=\"hidden\" name=\"orderid\" value=\"" + order.get("id").getAsString() + "\">"
                + "<input type=\"hidden\" name=\"amount\" value=\"" + details.get("amount").getAsString() + "\">"
                + "<input type=\"hidden\" name=\"redirecturl\" value=\"" + server + "/r/appPayment/mobikwik/subscribe\">"
                + "</form></body></html>";
        JsonObject o = new JsonObject();
        o.add("consumerOrder", order);
        o.addProperty("mobikwikParams", html);
        return o;
    }

    /**
     * The wallet page the form posts to (orderid, redirecturl). No wallet can be debited here: the
     * order fails and the page redirects (302) to redirecturl with status=failed.
     */
    Object mobikwikWallet(Call c) {
        String id = c.required("orderid");
        JsonObject order = orders.get(id);
        if (order == null) throw ApiError.notFound("order " + id);
        order.addProperty("status", "FAILED");
        c.exchange.getResponseHeaders().set("Location", c.required("redirecturl") + "?status=failed&orderid=" + id);
        return new Call.Raw(302, "text/html; charset=utf-8", new byte[0]);
    }

    /** ?status=&orderid=: the page the wallet redirects to, saying how the order ended. */
    Object mobikwikResult(Call c) {
        JsonObject order = orders.get(c.required("orderid"));
        String status = order == null ? "unknown" : order.get("status").getAsString();
        return new Call.Raw(200, "text/html; charset=utf-8",
                ("<html><body>Order " + c.param("orderid") + ": " + status + "</body></html>").getBytes(StandardCharsets.UTF_8));
    }
}
