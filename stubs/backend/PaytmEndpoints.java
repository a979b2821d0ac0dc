// Stand-in for the app's backend (which cannot be had), written for this app: the endpoints of the
// Paytm payment gateways. Each answer is computed from the request and the Store (catalog.json,
// catalog-paytm.json if present, and in-memory state); field names are those of the app class that
// parses it.
package backend;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Orders are prepared for the signed-in user from the plan's listedPrice and the promo code (400/101
 * for an unknown code, 422/119 for a code not for the plan). No Paytm payment is ever received
 * here, so every status check of an order answers 422/120 (not paid), and no subscription is
 * granted.
 */
final class PaytmEndpoints {
    /** Prepared orders (ConsumerOrder) by id, with the user id under "consumerId". */
    private final Map<String, JsonObject> orders = new ConcurrentHashMap<>();

    private PaytmEndpoints() {
    }

    static void register(ApiServer s) {
        PaytmEndpoints p = new PaytmEndpoints();
        s.route("POST", "/r/api/v2/payments/payTM/prepareOrderAPP/secure/*", p::prepareSdkOrder);
        s.route("POST", "/r/api/v1/payments/payTM/paytmCheckoutForAPP/secure", p::sdkCheckout);
        s.route("POST", "/r/api/v1/payments/payTM/paytmCheckoutVerifyTransaction/secure", p::verifyUpi);
        s.route("POST", "/r/api/v2/payments/paytmQRCode/prepareOrder/secure/*", p::prepareQrOrder);
        s.route("POST", "/r/api/v2/payments/paytmQRCode/confirmOrder/secure/*", p::confirmQrOrder);
        s.route("POST", "/r/api/v2/payments/paytmAllIn/prepareOrder/secure/*", p::prepareAllInOrder);
        s.route("POST", "/r/api/v2/payments/paytmAllIn/prepareOrder/upi/secure/*", p::prepareAllInOrder);
        s.route("POST", "/r/api/v2/payments/paytmAllIn/prepareOrder/netbanking/secure/*", p::prepareAllInOrder);
        s.route("POST", "/r/api/v2/payments/paytmAllIn/prepareOrder/cards/secure/*", p::prepareAllInOrder);
        s.route("GET", "/r/api/v2/payments/paytmAllIn/verifyTransaction/secure", p::verifyAllIn);
    }

    // ------------------------------------------------------------------ orders

    /** A ConsumerOrder {id, consumerId, subscriptionPackage, orderDetails {orderId, consumerId, amount, currency}} for <package id> and ?promoCode=. */
    private JsonObject order(Call c) {
        Store.User u = c.user();
        JsonObject pack = PlansEndpoints.pack(c.store.find("planPackages", "id", c.tail));
        double amount = PlansEndpoints.amountToPay(c, pack, c.query("promoCode"));
        String id = "ptm-" + Store.randomHex(6);
        JsonObject details = new JsonObject();
        details.addProperty("orderId", id);
        details.addProperty("consumerId", u.id);
        details.addProperty("amount", amount);
        details.addProperty("currency", pack.getAsJsonObject("category").get("code").getAsString());
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("consumerId", u.id);
        o.add("subscriptionPackage", pack);
        o.add("orderDetails", details);
        orders.put(id, o);
        return o;
    }

    private static JsonObject merchant(Call c) {
        return c.store.list("paytmMerchant").get(0);
    }

    private static String amount(JsonObject order) {
        return String.format(java.util.Locale.ROOT, "%.2f", order.getAsJsonObject("orderDetails").get("amount").getAsDouble());
    }

    /** Not paid: the order is the user's (else 404), and no payment for it ever reaches this server. */
    private JsonObject unpaid(Call c, String orderId) {
        Store.User u = c.user();
        JsonObject order = orderId == null ? null : orders.get(orderId);
        if (order == null || !order.get("consumerId").getAsString().equals(u.id)) throw ApiError.notFound("order " + orderId);
        throw new ApiError(422, 120, "No payment received for order " + orderId);
    }

    // ------------------------------------------------------------------ Paytm SDK (PAYTM, PAYTM_CARDS)

    /** PaytmOrderPojo {paytmParams (the SDK's order fields), checksumHash, consumerOrder}. */
    Object prepareSdkOrder(Call c) throws Exception {
        JsonObject order = order(c);
        JsonObject m = merchant(c);
        JsonObject params = new JsonObject();
        params.addProperty("MID", m.get("mid").getAsString());
        params.addProperty("ORDER_ID", order.get("id").getAsString());
        params.addProperty("CUST_ID", order.get("consumerId").getAsString());
        params.addProperty("INDUSTRY_TYPE_ID", m.get("industryTypeId").getAsString());
        params.addProperty("CHANNEL_ID", m.get("channelId").getAsString());
        params.addProperty("TXN_AMOUNT", amount(order));
        params.addProperty("WEBSITE", m.get("website").getAsString());
        params.addProperty("CALLBACK_URL", "https://securegw.paytm.in/theia/paytmCallback?ORDER_ID=" + order.get("id").getAsString());
        String checksum = sha256(params.toString());
        params.addProperty("CHECKSUMHASH", checksum);
        JsonObject o = new JsonObject();
        o.add("paytmParams", params);
        o.addProperty("checksumHash", checksum);
        o.add("consumerOrder", order);
        return o;
    }

    /** The SDK's transaction fields (ORDERID, STATUS, ...): the order is not paid (the SDK stand-ins pay nothing). */
    Object sdkCheckout(Call c) {
        return unpaid(c, c.param("ORDERID"));
    }

    /** ?consumerOrderId= (UPI intent): not paid. */
    Object verifyUpi(Call c) {
        return unpaid(c, c.param("consumerOrderId"));
    }

    // ------------------------------------------------------------------ QR code (PAYTM_QR_CODE)

    /** PaytmQRCodePrepareOrderResponse {consumerOrder, paytmQrCodeResponse {head, body {image (Base64 PNG), qrCodeId, qrData, resultInfo}}}. */
    Object prepareQrOrder(Call c) throws Exception {
        JsonObject order = order(c);
        JsonObject m = merchant(c);
        String qrData = "upi://pay?pa=" + m.get("upiPayeeVpa").getAsString() + "&pn=" + m.get("upiPayeeName").getAsString().replace(" ", "%20")
                + "&mc=" + m.get("upiMerchantCode").getAsString() + "&tr=" + order.get("id").getAsString() + "&am=" + amount(order) + "&cu=INR";
        JsonObject head = new JsonObject();
        head.addProperty("version", "v1");
        head.addProperty("clientId", "C11");
        head.addProperty("signature", sha256(qrData));
        head.addProperty("responseTimestamp", String.valueOf(System.currentTimeMillis()));
        JsonObject result = new JsonObject();
        result.addProperty("resultStatus", "SUCCESS");
        result.addProperty("resultCode", "QR_0001");
        result.addProperty("resultMsg", "SUCCESS");
        JsonObject body = new JsonObject();
        body.addProperty("qrCodeId", "QR" + order.get("id").getAsString());
        body.addProperty("qrData", qrData);
        body.addProperty("image", Base64.getEncoder().encodeToString(PhonePeEndpoints.qrPicture(qrData)));
        body.add("resultInfo", result);
        JsonObject qr = new JsonObject();
        qr.add("head", head);
        qr.add("body", body);
        JsonObject o = new JsonObject();
        o.add("consumerOrder", order);
        o.add("paytmQrCodeResponse", qr);
        return o;
    }

    /** .../confirmOrder/secure/<order id>: not paid. */
    Object confirmQrOrder(Call c) {
        return unpaid(c, c.tail);
    }

    // ------------------------------------------------------------------ All-in-One (PAYTM_ALL_IN_ONE*, PAYTM_UPI)

    /**
     * PaytmAllInOneOrderPojo {paymtmAllInTxnTokenResponse {body {txnToken}}, mid, callbackurl,
     * consumerOrder}, plus the UPI intent's payee (PaytmUPIOrderPojo: paytmUPIpayeeVpa,
     * paytmUPIpayeeName, paytmUPImerchantCode), which PaytmUPIActivity reads from the same /upi/ path.
     */
    Object prepareAllInOrder(Call c) {
        JsonObject order = order(c);
        JsonObject m = merchant(c);
        JsonObject body = new JsonObject();
        body.addProperty("txnToken", Store.randomHex(16));
        JsonObject token = new JsonObject();
        token.add("body", body);
        JsonObject o = new JsonObject();
        o.add("paymtmAllInTxnTokenResponse", token);
        o.addProperty("mid", m.get("mid").getAsString());
        o.addProperty("callbackurl", "https://securegw.paytm.in/theia/paytmCallback?ORDER_ID=" + order.get("id").getAsString());
        o.add("consumerOrder", order);
        o.addProperty("paytmUPIpayeeVpa", m.get("upiPayeeVpa").getAsString());
        o.addProperty("paytmUPIpayeeName", m.get("upiPayeeName").getAsString());
        o.addProperty("paytmUPImerchantCode", m.get("upiMerchantCode").getAsString());
        return o;
    }

    /** ?orderId=: not paid. */
    Object verifyAllIn(Call c) {
        return unpaid(c, c.query("orderId"));
    }

    private static String sha256(String text) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b));
        return sb.toString();
    }
}
