// Stand-in for the app's backend (which cannot be had), written for this app: the endpoints of
// subscription plans, coupons, purchases. Each answer is computed from the request and the Store (catalog.json,
// catalog-plans.json if present, and in-memory state); field names are those of the app class that
// parses it.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class PlansEndpoints {
    /** Active subscriptions (ActiveSubscriptionsItem) per user id. */
    private final Map<String, List<JsonObject>> subscriptions = new ConcurrentHashMap<>();
    /** Subscription codes already redeemed. */
    private final java.util.Set<String> usedCodes = ConcurrentHashMap.newKeySet();
    /** Google Play orders (ConsumerOrder) by id: [user id, package]. */
    private final Map<String, Object[]> orders = new ConcurrentHashMap<>();

    private PlansEndpoints() {
    }

    static void register(ApiServer s) {
        PlansEndpoints p = new PlansEndpoints();
        s.route("POST", "/r/api/ullu2/subscription/applicableSubscriptions/canvas/f/cdiOpn", p::applicable);
        s.route("GET", "/r/api/v2/subscriptionPricing/getMySpecialOffers/cdiSecure", p::specialOffers);
        s.route("GET", "/r/api/v1/promoCode/isApplicable/secure", p::promoCode);
        s.route("GET", "/r/api/v1/coupons/validateCouponCode/secure", p::validateCoupon);
        s.route("POST", "/r/api/v2/payments/ullu/consumeCoupon/secure", p::consumeCoupon);
        s.route("POST", "/r/api/v2/payments/google/iap/prepareOrder/secure/*", p::googlePrepareOrder);
        s.route("POST", "/r/api/v1/payments/google/inapp/success/secure", p::googleSuccess);
        s.route("POST", "/r/api/v1/cod/shippingEstimate/cdiSecure", p::codEstimate);
        s.route("POST", "/r/api/v2/payments/recurring/cancel/cdiSecure", p::cancelRecurring);
        // the user's details carry the subscriptions kept here
        s.route("GET", "/r/api/v1/user/currentUser/detailsFull/secure", p::userInfo);
        s.route("GET", "/r/api/ullu2/user/myDetails", p::userInfo);
        s.route("GET", "/r/api/ullu2/user/v2/myDetails", p::userInfo);
    }

    // ------------------------------------------------------------------ plans

    /** PageableResponse<ApplicablePacksResponse>: per tier, its packages (combos only when excludeCombo is false). */
    Object applicable(Call c) {
        boolean combo = "false".equalsIgnoreCase(c.param("excludeCombo"));
        return tiers(c, p -> p.get("combo").getAsBoolean() == combo && !p.get("specialOffer").getAsBoolean());
    }

    /** The special offers, for the signed-in user. */
    Object specialOffers(Call c) {
        c.user();
        return tiers(c, p -> p.get("specialOffer").getAsBoolean());
    }

    private JsonObject tiers(Call c, java.util.function.Predicate<JsonObject> which) {
        List<JsonObject> content = new ArrayList<>();
        for (JsonObject tier : c.store.list("planTiers")) {
            JsonArray packs = new JsonArray();
            for (JsonObject p : c.store.list("planPackages")) {
                if (p.get("tierId").getAsString().equals(tier.get("id").getAsString()) && which.test(p)) packs.add(pack(p));
            }
            if (packs.size() == 0) continue;
            JsonObject o = new JsonObject();
            o.add("subscriptionTier", tier);
            o.add("subscriptionPackages", packs);
            content.add(o);
        }
        return c.page(content, 20);
    }

    /** A package as SubscriptionPackage reads it (the catalog's own fields dropped). */
    static JsonObject pack(JsonObject p) {
        JsonObject o = p.deepCopy();
        o.remove("tierId");
        o.remove("combo");
        o.remove("specialOffer");
        return o;
    }

    // ------------------------------------------------------------------ codes

    /**
     * ?code=&spid=: PromoCodeResponsePojo {applicable, summary {code, discountSummary {discountAmount,
     * amountToPay}}}; an unknown code is 400 with code 101, a code not for the package is not applicable.
     */
    Object promoCode(Call c) {
        c.user();
        String code = c.required("code").toUpperCase();
        JsonObject pack = pack(c.store.find("planPackages", "id", c.required("spid")));
        JsonObject promo;
        try {
            promo = c.store.find("planPromoCodes", "code", code);
        } catch (ApiError e) {
            throw new ApiError(400, 101, "Invalid promo code: " + code, "code");
        }
        JsonObject o = new JsonObject();
        boolean applicable = promo.getAsJsonArray("packageIds").contains(pack.get("id"));
        o.addProperty("applicable", applicable);
        if (!applicable) {
            o.add("summary", null);
            return o;
        }
        double price = pack.get("listedPrice").getAsDouble();
        double off = discount(price, promo);
        JsonObject discount = new JsonObject();
        discount.addProperty("discountAmount", off);
        discount.addProperty("amountToPay", price - off);
        JsonObject summary = new JsonObject();
        summary.addProperty("code", code);
        summary.add("discountSummary", discount);
        o.add("summary", summary);
        return o;
    }

    /** A promo code's discount on a price: its percentOff (to the paisa), else its amountOff up to the price. */
    private static double discount(double price, JsonObject promo) {
        return promo.has("percentOff") ? Math.round(price * promo.get("percentOff").getAsDouble()) / 100.0
                : Math.min(price, promo.get("amountOff").getAsDouble());
    }

    /**
     * What a gateway's order charges for a package: its listedPrice less the promo code's discount,
     * if a code is given; an unknown code is 400/101, one not for the package 422/119.
     */
    static double amountToPay(Call c, JsonObject pack, String code) {
        double price = pack.get("listedPrice").getAsDouble();
        if (code == null || code.isEmpty()) return price;
        JsonObject promo;
        try {
            promo = c.store.find("planPromoCodes", "code", code.toUpperCase());
        } catch (ApiError e) {
            throw new ApiError(400, 101, "Invalid promo code: " + code, "promoCode");
        }
        if (!promo.getAsJsonArray("packageIds").contains(pack.get("id"))) {
            throw new ApiError(422, 119, "Promo code " + code + " is not applicable to " + pack.get("id").getAsString(), "promoCode");
        }
        return price - discount(price, promo);
    }

    /** ?couponCode=: CouponCode {id, scratchCodeStatus (ACTIVE or USED), couponCardBatch {subscriptionPackage}}; 400 when unknown. */
    Object validateCoupon(Call c) {
        c.user();
        JsonObject coupon = subscriptionCode(c);
        String code = coupon.get("code").getAsString();
        JsonObject batch = new JsonObject();
        batch.addProperty("id", "batch-" + code);
        batch.addProperty("name", code);
        batch.add("subscriptionPackage", pack(c.store.find("planPackages", "id", coupon.get("packageId").getAsString())));
        JsonObject o = new JsonObject();
        o.addProperty("id", code);
        o.addProperty("scratchCodeStatus", usedCodes.contains(code) ? "USED" : "ACTIVE");
        o.add("couponCardBatch", batch);
        return o;
    }

    /** ?couponCode=: grants the code's package once; 400/101 for an unknown or used code, 409 when a plan is active. */
    Object consumeCoupon(Call c) {
        Store.User u = c.user();
        JsonObject coupon = subscriptionCode(c);
        if (!active(u).isEmpty()) throw new ApiError(409, 409, "The user already has a subscription plan");
        if (!usedCodes.add(coupon.get("code").getAsString())) throw new ApiError(400, 101, "Subscription code already used", "couponCode");
        grant(u, c.store.find("planPackages", "id", coupon.get("packageId").getAsString()), "COUPON", coupon.get("code").getAsString());
        return userInfo(c);
    }

    private static JsonObject subscriptionCode(Call c) {
        try {
            return c.store.find("planSubscriptionCodes", "code", c.required("couponCode").toUpperCase());
        } catch (ApiError e) {
            throw new ApiError(400, 101, "Subscription code not found", "couponCode");
        }
    }

    // ------------------------------------------------------------------ Google Play

    /** .../prepareOrder/secure/<package id>: a ConsumerOrder for the user; a promo code is 422/119 (Play takes no discount). */
    Object googlePrepareOrder(Call c) {
        Store.User u = c.user();
        JsonObject pack = pack(c.store.find("planPackages", "id", c.tail));
        if (c.query("promoCode") != null) throw new ApiError(422, 119, "Promo code discount not applicable on Google Play");
        String id = "order-" + Store.randomHex(6);
        orders.put(id, new Object[]{u.id, pack});
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("consumerId", u.id);
        o.add("subscriptionPackage", pack);
        return o;
    }

    /** {consumerOrderId, productId, userPurchaseToken}: the user's order becomes an active subscription; answers UserInfo. */
    Object googleSuccess(Call c) {
        Store.User u = c.user();
        Object[] order = orders.get(c.required("consumerOrderId"));
        if (order == null || !order[0].equals(u.id)) throw ApiError.notFound("order " + c.param("consumerOrderId"));
        JsonObject pack = (JsonObject) order[1];
        if (!pack.get("itunesProductId").getAsString().equals(c.required("productId"))) throw ApiError.missing("productId");
        orders.remove(c.param("consumerOrderId"));
        grant(u, pack, "GOOGLE_PLAY", c.required("userPurchaseToken"));
        return userInfo(c);
    }

    // ------------------------------------------------------------------ cash on delivery, recurring

    /** {subscriptionPackageId}: CodShippingEstimateDetailsPojo {actualAmount, shippingAmount, totalAmount}. */
    Object codEstimate(Call c) {
        c.user();
        JsonObject pack = c.store.find("planPackages", "id", c.required("subscriptionPackageId"));
        if (!pack.getAsJsonArray("paymentGatewaysAllowed").toString().contains("\"CASH_ON_DELIVERY\"")) {
            throw ApiError.missing("subscriptionPackageId");
        }
        double price = pack.get("listedPrice").getAsDouble();
        double shipping = c.store.find("planCodShipping", "currencyCode", pack.getAsJsonObject("category").get("code").getAsString())
                .get("shippingAmount").getAsDouble();
        JsonObject o = new JsonObject();
        o.addProperty("actualAmount", price);
        o.addProperty("shippingAmount", shipping);
        o.addProperty("totalAmount", price + shipping);
        return o;
    }

    /** ?userSubscriptionsId=: marks the user's recurring subscription cancelled. */
    Object cancelRecurring(Call c) {
        Store.User u = c.user();
        for (JsonObject s : active(u)) {
            if (s.get("id").getAsString().equals(c.required("userSubscriptionsId"))) {
                s.addProperty("packType", "RECURRING_CANCEL");
                return s;
            }
        }
        throw ApiError.notFound("subscription " + c.param("userSubscriptionsId"));
    }

    // ------------------------------------------------------------------ the user

    /** UserInfo with the user's active subscriptions, the latest as consumerSubscription. */
    JsonObject userInfo(Call c) {
        Store.User u = c.user();
        JsonObject o = u.toUserInfo();
        List<JsonObject> active = active(u);
        JsonArray items = new JsonArray();
        for (JsonObject s : active) items.add(s);
        o.add("activeSubscriptions", items);
        if (!active.isEmpty()) {
            JsonObject last = active.get(active.size() - 1);
            o.add("consumerSubscription", last.get("subscription"));
            o.add("currentPackType", last.get("packType"));
            String tierId = null;
            for (JsonObject p : c.store.list("planPackages")) {
                if (p.get("id").equals(last.getAsJsonObject("subscription").getAsJsonObject("subscriptionPackage").get("id"))) tierId = p.get("tierId").getAsString();
            }
            if (tierId != null) o.add("activeSubscriptionTier", c.store.find("planTiers", "id", tierId));
        }
        return o;
    }

    private List<JsonObject> active(Store.User u) {
        return subscriptions.computeIfAbsent(u.id, k -> new ArrayList<>());
    }

    /** The dates as the app reads them (AppUtils.formatUtcDate), in UTC. */
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneOffset.UTC);

    private void grant(Store.User u, JsonObject pack, String gateway, String reference) {
        JsonObject p = pack(pack);
        Instant now = Instant.now().truncatedTo(ChronoUnit.SECONDS);
        JsonObject payment = new JsonObject();
        payment.addProperty("paymentGatewayName", gateway);
        payment.addProperty("paymentGatewayRefID", reference);
        payment.addProperty("paymentDateTime", DATE.format(now));
        JsonObject sub = new JsonObject();
        sub.add("subscriptionPackage", p);
        sub.addProperty("consumerId", u.id);
        sub.addProperty("adminGenerated", false);
        sub.addProperty("subscriptionStartDateTime", DATE.format(now));
        sub.addProperty("subscriptionEndDateTime", DATE.format(now.plus(p.get("durationDays").getAsLong(), ChronoUnit.DAYS)));
        sub.add("paymentReference", payment);
        sub.addProperty("subscriptionStatus", "ACTIVE");
        JsonObject item = new JsonObject();
        item.addProperty("id", "usub-" + Store.randomHex(6));
        item.add("subscription", sub);
        item.addProperty("orderId", reference);
        item.add("packType", p.get("packType"));
        item.addProperty("userName", u.username());
        item.addProperty("userInfoId", u.id);
        active(u).add(item);
    }
}
