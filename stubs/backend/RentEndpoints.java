// Stand-in for the app's backend (which cannot be had), written for this app: the endpoints of
// pay-per-view and rented titles. Each answer is computed from the request and the Store (catalog.json,
// catalog-rent.json if present, and in-memory state); field names are those of the app class that
// parses it.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

final class RentEndpoints {
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneOffset.UTC);
    /** Rent orders by id (prepared, then PAID once the purchase is reported). */
    private static final Map<String, JsonObject> ORDERS = new HashMap<>();
    /** Each user's rentals {mediaId, validTill (epoch ms)}, newest first. */
    private static final Map<Store.User, List<JsonObject>> RENTALS = new WeakHashMap<>();

    private RentEndpoints() {
    }

    static void register(ApiServer s) {
        // ---- PPV tab (nordenix.NordeNixFragment), title page (MediaLandingActivity)
        s.route("GET", "/r/api/ullu2/subscription/getApplicableNordeNixTiers/expireHrs/cdiOpn", RentEndpoints::tiers);
        // ---- Google Play rental (PPVGoogleInAppPurchaseActivity)
        s.route("POST", "/r/api/v2/payments/rentMedia/google/iap/prepareOrder/secure/*", RentEndpoints::prepareGoogleOrder);
        s.route("POST", "/r/api/v1/payments/rentMedia/google/inapp/success/secure", RentEndpoints::googleSuccess);
        // ---- PhonePe web rental (PPVPhonePeActivity)
        s.route("POST", "/r/api/v2/payments/rentMedia/phonepe/prepareOrder/web/cdiSecure/*", RentEndpoints::preparePhonePeOrder);
        s.route("GET", "/r/api/v2/payments/rentOrder/phonePe/checkStatus/cdiSecure", RentEndpoints::phonePeStatus);
        // ---- PhonePe QR rental (PPVPhonePeQrActivity)
        s.route("POST", "/r/api/v2/payments/rentMedia/phonePeQRCode/prepareOrder/android/cdiSecure", RentEndpoints::preparePhonePeQrOrder);
        s.route("POST", "/r/api/v2/payments/rentOrder/phonePeQRCode/v2/confirmOrder/secure", RentEndpoints::confirmPhonePeQrOrder);
        // ---- rented titles (SyriRoActivity, the PPV tab's rented row)
        s.route("GET", "/r/api/ullu2/media/getAllRentedMediaForConsumer/secure", RentEndpoints::rentedMedia);
    }

    /**
     * NordeNixPricingCompleteResponse {rentMediaExpireHours, tiers: [{id, nordeNixPriceTier,
     * deleted, categoryPricing {categoryId, basePrice, listedPrice, currencyCode, currencySymbol,
     * itunesProductId, paymentGateways}}]}: catalog.json's nordeNixTiers with catalog-rent.json's
     * nordeNixTierSales.
     */
    static Object tiers(Call c) {
        JsonArray tiers = new JsonArray();
        int hours = 0;
        for (JsonObject t : c.store.list("nordeNixTiers")) {
            JsonObject o = new JsonObject();
            o.add("id", t.get("id"));
            o.add("nordeNixPriceTier", t.get("id"));
            o.addProperty("deleted", false);
            o.add("categoryPricing", pricing(c, t));
            tiers.add(o);
            hours = Math.max(hours, t.get("expireHrs").getAsInt());
        }
        JsonObject o = new JsonObject();
        o.addProperty("rentMediaExpireHours", hours);
        o.add("tiers", tiers);
        return o;
    }

    private static JsonObject pricing(Call c, JsonObject tier) {
        JsonObject sale = c.store.find("nordeNixTierSales", "tier", tier.get("id").getAsString());
        JsonObject p = new JsonObject();
        p.add("categoryId", sale.get("categoryId"));
        p.add("basePrice", sale.get("basePrice"));
        p.add("listedPrice", tier.get("price"));
        p.add("currencyCode", tier.get("currencyCode"));
        p.add("currencySymbol", sale.get("currencySymbol"));
        p.add("itunesProductId", sale.get("itunesProductId"));
        p.add("paymentGateways", sale.get("paymentGateways"));
        return p;
    }

    /**
     * .../prepareOrder/secure/<mediaId>, body {extraInfo}: a RentOrder {id, consumerId, username,
     * mediaId, titleYearSlug, orderStatus CREATED, nordeNixPricing, orderDetails {amount, currency}
     * (the tier's price), extraInfo}; 400 when the title is not for rent.
     */
    static Object prepareGoogleOrder(Call c) {
        return prepareOrder(c, c.tail);
    }

    private static JsonObject prepareOrder(Call c, String mediaId) {
        Store.User u = c.user();
        JsonObject m = c.store.find("media", "id", mediaId);
        if (!m.get("isNordeNix").getAsBoolean()) throw new ApiError(400, 501, "Not a pay-per-view title: " + mediaId);
        JsonObject tier = c.store.find("nordeNixTiers", "id", m.get("nordeNixPriceTier").getAsString());
        JsonObject order = new JsonObject();
        order.addProperty("id", "ro-" + Store.randomHex(6));
        order.addProperty("consumerId", u.id);
        order.addProperty("username", u.username());
        order.add("mediaId", m.get("id"));
        order.add("titleYearSlug", m.get("titleYearSlug"));
        order.addProperty("orderStatus", "CREATED");
        JsonObject pricing = pricing(c, tier);
        pricing.add("nordeNixPriceTier", tier.get("id"));
        order.add("nordeNixPricing", pricing);
        JsonObject details = new JsonObject();
        details.add("amount", tier.get("price"));
        details.add("currency", tier.get("currencyCode"));
        order.add("orderDetails", details);
        JsonObject body = c.json();
        // The app puts a Map into its JSONObject, which Android sends as the map's text: kept only as an object.
        if (body.has("extraInfo") && body.get("extraInfo").isJsonObject()) order.add("extraInfo", body.get("extraInfo"));
        synchronized (ORDERS) {
            ORDERS.put(order.get("id").getAsString(), order);
        }
        return order;
    }

    /**
     * .../prepareOrder/web/cdiSecure/<mediaId>: PPVPhonePeOrderOtherResponsePojo {success, code,
     * message, data {merchantId, merchantTransactionId, instrumentResponse {type, redirectInfo
     * {url}}}, rentOrder}: a rent order whose payment page is on this server.
     */
    static Object preparePhonePeOrder(Call c) {
        JsonObject order = prepareOrder(c, c.tail);
        JsonObject redirect = new JsonObject();
        redirect.addProperty("url", "http://" + c.header("Host") + "/phonepe/pay/" + order.get("id").getAsString());
        JsonObject instrument = new JsonObject();
        instrument.addProperty("type", "PAY_PAGE");
        instrument.add("redirectInfo", redirect);
        return phonePeAnswer(order, instrument);
    }

    /**
     * Body {mediaId}: PPVPhonePeOrderOtherResponsePojo {success, code, message, data {merchantId,
     * merchantTransactionId, instrumentResponse {type UPI_QR, qrData (a Base64 PNG of the order)}},
     * rentOrder}.
     */
    static Object preparePhonePeQrOrder(Call c) throws java.io.IOException {
        JsonObject order = prepareOrder(c, c.required("mediaId"));
        JsonObject instrument = new JsonObject();
        instrument.addProperty("type", "UPI_QR");
        instrument.addProperty("qrData", java.util.Base64.getEncoder().encodeToString(PhonePeEndpoints.qrPicture(order.get("id").getAsString())));
        return phonePeAnswer(order, instrument);
    }

    /** The rent order with its PhonePe instrument, as PPVPhonePeOrderOtherResponsePojo. */
    private static JsonObject phonePeAnswer(JsonObject order, JsonObject instrument) {
        JsonObject data = new JsonObject();
        data.addProperty("merchantId", "PRIRETECSTANDIN");
        data.add("merchantTransactionId", order.get("id"));
        data.add("instrumentResponse", instrument);
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.addProperty("code", "SUCCESS");
        o.addProperty("message", "Order prepared");
        o.add("data", data);
        o.add("rentOrder", order);
        return o;
    }

    /** The caller's rent order named by the parameter; 404 for another's or an unknown order. */
    private static JsonObject ownOrder(Call c, String param) {
        Store.User u = c.user();
        JsonObject order;
        synchronized (ORDERS) {
            order = ORDERS.get(c.required(param));
        }
        if (order == null || !u.id.equals(order.get("consumerId").getAsString())) throw ApiError.notFound("rent order " + c.param(param));
        return order;
    }

    /** Body {rentOrderId}: UserInfo once the QR order is paid; it never is here, so 400 (code 120); 404 for another's or an unknown order. */
    static Object confirmPhonePeQrOrder(Call c) {
        ownOrder(c, "rentOrderId");
        throw new ApiError(400, 120, "No payment was received for rent order " + c.param("rentOrderId"));
    }

    /**
     * ?merchantTransactionId: PPVPhonePeStatusPojo {success, code, message}. No payment is ever
     * made on the stand-in's payment page, so a known order answers PAYMENT_PENDING; 404 otherwise.
     */
    static Object phonePeStatus(Call c) {
        ownOrder(c, "merchantTransactionId");
        JsonObject o = new JsonObject();
        o.addProperty("success", false);
        o.addProperty("code", "PAYMENT_PENDING");
        o.addProperty("message", "Payment not completed");
        return o;
    }

    /**
     * Body {rentOrderId, packageName, productId, userPurchaseToken}: the caller's prepared order
     * is paid with the Play product of its tier; the rental runs for the tier's expireHrs. Answers
     * the user's UserInfo. 404 for an unknown order, 400 without a purchase token or for another
     * product.
     */
    static Object googleSuccess(Call c) {
        Store.User u = c.user();
        JsonObject order = ownOrder(c, "rentOrderId");
        c.required("userPurchaseToken");
        JsonObject pricing = order.getAsJsonObject("nordeNixPricing");
        if (!pricing.get("itunesProductId").getAsString().equals(c.param("productId"))) throw ApiError.missing("productId");
        JsonObject tier = c.store.find("nordeNixTiers", "id", pricing.get("nordeNixPriceTier").getAsString());
        JsonObject rental = new JsonObject();
        rental.add("mediaId", order.get("mediaId"));
        rental.addProperty("validTill", System.currentTimeMillis() + tier.get("expireHrs").getAsLong() * 3600_000L);
        synchronized (RENTALS) {
            order.addProperty("orderStatus", "PAID");
            RENTALS.computeIfAbsent(u, k -> new ArrayList<>()).add(0, rental);
        }
        return u.toUserInfo();
    }

    /**
     * ?page&size: PageableResponse of RentedMediaResponse {validTill (yyyy-MM-dd HH:mm:ss, UTC),
     * mediaSummary {mediaId, title, titleYearSlug, nordeNixPriceTier, posters}}: the user's rentals
     * that have not expired, newest first.
     */
    static Object rentedMedia(Call c) {
        Store.User u = c.user();
        List<JsonElement> items = new ArrayList<>();
        for (JsonObject r : rentals(u)) {
            JsonObject m = c.store.find("media", "id", r.get("mediaId").getAsString());
            JsonObject summary = new JsonObject();
            summary.add("mediaId", m.get("id"));
            summary.add("title", m.get("title"));
            summary.add("titleYearSlug", m.get("titleYearSlug"));
            summary.add("nordeNixPriceTier", m.get("nordeNixPriceTier"));
            summary.add("posters", m.get("posters"));
            JsonObject o = new JsonObject();
            o.addProperty("validTill", DATE.format(Instant.ofEpochMilli(r.get("validTill").getAsLong())));
            o.add("mediaSummary", summary);
            items.add(o);
        }
        return c.page(items, 20);
    }

    /** The user's rentals that have not expired (none for no user). */
    private static List<JsonObject> rentals(Store.User u) {
        List<JsonObject> out = new ArrayList<>();
        if (u == null) return out;
        synchronized (RENTALS) {
            for (JsonObject r : RENTALS.getOrDefault(u, new ArrayList<>())) {
                if (r.get("validTill").getAsLong() > System.currentTimeMillis()) out.add(r);
            }
        }
        return out;
    }

    /** Whether the user holds an unexpired rental of the media (DetailsEndpoints.isAllowed). */
    static boolean rented(Store.User u, JsonObject m) {
        for (JsonObject r : rentals(u)) {
            if (r.get("mediaId").getAsString().equals(m.get("id").getAsString())) return true;
        }
        return false;
    }
}
