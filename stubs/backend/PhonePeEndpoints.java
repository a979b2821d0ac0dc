// Stand-in for the app's backend (which cannot be had), written for this app: the endpoints of the
// PhonePe payment gateways. Each answer is computed from the request and the Store (catalog.json,
// catalog-phonepe.json if present, and in-memory state); field names are those of the app class that
// parses it.
package backend;

import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

/**
 * PhonePe orders (pay page, QR code, recurring UPI mandate). No payment reaches this server (the
 * PhonePe SDK and UPI apps are stand-ins that never pay), so every order stays unpaid: its status
 * is reported not paid, the QR order is never confirmed and a mandate is never authorised; the
 * user's plan is left unchanged.
 */
final class PhonePeEndpoints {
    /** The orders made here by merchantTransactionId: {user id, consumerOrder, kind}. */
    private final Map<String, Object[]> orders = new ConcurrentHashMap<>();

    private PhonePeEndpoints() {
    }

    static void register(ApiServer s) {
        PhonePeEndpoints p = new PhonePeEndpoints();
        s.route("POST", "/r/api/v2/payments/phonepe/v2/prepareOrder/android/secure", p::payPageOrder);
        s.route("GET", "/r/api/v2/payments/phonepe/v2/checkStatus/secure", p::checkStatus);
        s.route("POST", "/r/api/v2/payments/phonePeQRCode/prepareOrder/android/cdiSecure/*", p::qrOrder);
        s.route("POST", "/r/api/v2/payments/phonePeQRCode/v2/confirmOrder/secure", p::qrConfirm);
        s.route("GET", "/r/api/v2/payments/phonepe/recurring/verify/upi/cdiSecure", p::verifyUpi);
        s.route("POST", "/r/api/v2/payments/phonepe/recurring/prepareOrder/cdiSecure", p::recurringOrder);
        s.route("GET", "/r/api/v2/payments/phonepe/recurring/check/auth/cdiSecure", p::checkMandate);
    }

    /** {subscriptionPackageId, paymentClientRequestChoice}: PhonePeOrderPojo for the SDK's pay page. */
    Object payPageOrder(Call c) {
        JsonObject order = newOrder(c, c.required("subscriptionPackageId"), null, "PAY_PAGE");
        return sdkOrder(c, order);
    }

    /** ?merchantTransactionId=: PhonePeStatusPojo {success, code, message} of the user's order. */
    Object checkStatus(Call c) {
        order(c, c.required("merchantTransactionId"));
        return status(false, "PAYMENT_ERROR", "No payment was received for this order");
    }

    /** .../<package id>?promoCode=: PhonePeOrderOtherResponsePojo with the QR code (a Base64 PNG) to pay. */
    Object qrOrder(Call c) throws IOException {
        JsonObject order = newOrder(c, c.tail, c.query("promoCode"), "QR");
        String txn = order.get("merchantTransactionId").getAsString();
        JsonObject instrument = new JsonObject();
        instrument.addProperty("type", "UPI_QR");
        instrument.addProperty("qrData", Base64.getEncoder().encodeToString(qrPicture(txn)));
        JsonObject data = new JsonObject();
        data.addProperty("merchantId", merchantId(c));
        data.addProperty("merchantTransactionId", txn);
        data.add("instrumentResponse", instrument);
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.addProperty("code", "SUCCESS");
        o.addProperty("message", "Your request has been successfully completed.");
        o.add("consumerOrder", order.get("consumerOrder"));
        o.add("data", data);
        return o;
    }

    /** {consumerOrderId}: UserInfo once the QR order is paid; it never is here, so 400 (code 120). */
    Object qrConfirm(Call c) {
        String id = c.required("consumerOrderId");
        for (Object[] o : orders.values()) {
            if (((JsonObject) o[1]).get("id").getAsString().equals(id) && o[0].equals(c.user().id)) {
                throw new ApiError(400, 120, "No payment was received for order " + id);
            }
        }
        throw ApiError.notFound("order " + id);
    }

    /** ?upiId=: a well-formed UPI ID (name@handle) is valid; else 400 with code 101. */
    Object verifyUpi(Call c) {
        c.user();
        String upiId = upiId(c);
        return status(true, "SUCCESS", upiId + " is valid");
    }

    /** {subscriptionPackageId, paymentClientRequestChoice, upiId | packageName, versionCode}: PhonePeOrderPojo of a mandate. */
    Object recurringOrder(Call c) {
        String choice = c.required("paymentClientRequestChoice");
        String upiId = "UPI_INTENT".equalsIgnoreCase(choice) ? null : upiId(c);
        if (upiId == null) c.required("packageName");
        JsonObject order = newOrder(c, c.required("subscriptionPackageId"), null, "MANDATE");
        if (upiId == null) {
            JsonObject o = (JsonObject) order.get("consumerOrder");
            order.addProperty("intentUrl", "upi://mandate?pa=" + merchantId(c).toLowerCase() + "@ybl&tr="
                    + order.get("merchantTransactionId").getAsString() + "&am=" + o.getAsJsonObject("orderDetails").get("amount").getAsString()
                    + "&cu=" + o.getAsJsonObject("orderDetails").get("currency").getAsString());
        }
        return order;
    }

    /** ?consumerOrderId= (the app sends the merchantTransactionId): PhonePeStatusPojo of the mandate, never authorised. */
    Object checkMandate(Call c) {
        order(c, c.required("consumerOrderId"));
        return status(false, "AUTHORIZATION_FAILED", "The mandate was not authorised");
    }

    // ------------------------------------------------------------------ helpers

    /**
     * A new unpaid order of the user for the package: {merchantId, merchantTransactionId,
     * consumerOrder {id, consumerId, orderDetails {orderId, amount, currency}, subscriptionPackage}}.
     * The amount is the package's listedPrice less the promo code's discount (400/101 for an unknown
     * code, 422/119 for one not applicable to the package).
     */
    private JsonObject newOrder(Call c, String packageId, String promoCode, String kind) {
        Store.User u = c.user();
        JsonObject pack = PlansEndpoints.pack(c.store.find("planPackages", "id", packageId));
        double price = PlansEndpoints.amountToPay(c, pack, promoCode);
        String id = "order-" + Store.randomHex(6);
        String txn = "PP" + Store.randomHex(8).toUpperCase();
        JsonObject details = new JsonObject();
        details.addProperty("consumerId", u.id);
        details.addProperty("orderId", id);
        details.addProperty("amount", price);
        details.addProperty("currency", pack.getAsJsonObject("category").get("code").getAsString());
        JsonObject order = new JsonObject();
        order.addProperty("id", id);
        order.addProperty("consumerId", u.id);
        order.add("orderDetails", details);
        order.add("subscriptionPackage", pack);
        orders.put(txn, new Object[]{u.id, order, kind});
        JsonObject o = new JsonObject();
        o.addProperty("merchantId", merchantId(c));
        o.addProperty("merchantTransactionId", txn);
        o.add("consumerOrder", order);
        return o;
    }

    /** The SDK's request: data (the Base64 payload), its checksum and the API end point. */
    private static JsonObject sdkOrder(Call c, JsonObject order) {
        JsonObject o = (JsonObject) order.get("consumerOrder");
        JsonObject payload = new JsonObject();
        payload.addProperty("merchantId", order.get("merchantId").getAsString());
        payload.addProperty("merchantTransactionId", order.get("merchantTransactionId").getAsString());
        payload.addProperty("merchantUserId", o.get("consumerId").getAsString());
        payload.addProperty("amount", Math.round(o.getAsJsonObject("orderDetails").get("amount").getAsDouble() * 100));
        JsonObject instrument = new JsonObject();
        instrument.addProperty("type", "PAY_PAGE");
        payload.add("paymentInstrument", instrument);
        String data = Base64.getEncoder().encodeToString(payload.toString().getBytes(StandardCharsets.UTF_8));
        String endPoint = "/pg/v1/pay";
        order.addProperty("data", data);
        order.addProperty("apiEndPoint", endPoint);
        order.addProperty("checksum", sha256(data + endPoint + order.get("merchantId").getAsString()) + "###1");
        return order;
    }

    /** The user's order by merchantTransactionId, else 404. */
    private JsonObject order(Call c, String txn) {
        Object[] o = orders.get(txn);
        if (o == null || !o[0].equals(c.user().id)) throw ApiError.notFound("order " + txn);
        return (JsonObject) o[1];
    }

    private static String upiId(Call c) {
        String upiId = c.param("upiId");
        if (upiId == null || !upiId.matches("[A-Za-z0-9._-]{2,}@[A-Za-z]{2,}")) {
            throw new ApiError(400, 101, "Invalid UPI ID: " + upiId, "upiId");
        }
        return upiId;
    }

    private static String merchantId(Call c) {
        return c.store.list("phonePeMerchant").get(0).get("merchantId").getAsString();
    }

    private static JsonObject status(boolean success, String code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("success", success);
        o.addProperty("code", code);
        o.addProperty("message", message);
        return o;
    }

    private static String sha256(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A QR-like PNG of an order (PhonePe's and Paytm's QR answers): a 21 x 21 grid of 6 px modules whose dark ones come from the hash of the order's text. */
    static byte[] qrPicture(String txn) throws IOException {
        System.setProperty("java.awt.headless", "true");
        byte[] bits = sha256(txn).getBytes(StandardCharsets.US_ASCII);
        BufferedImage img = new BufferedImage(21 * 6, 21 * 6, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < img.getHeight(); y++) {
            for (int x = 0; x < img.getWidth(); x++) {
                int m = (y / 6) * 21 + x / 6;
                img.setRGB(x, y, (bits[m % bits.length] >> (m % 5) & 1) == 1 ? 0x000000 : 0xffffff);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
