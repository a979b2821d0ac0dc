// Stand-in for the app's backend (which cannot be had), written for this app: the endpoints of
// notifications, watch history, watch later, orders. Each answer is computed from the request and the Store (catalog.json,
// catalog-lists.json if present, and in-memory state); field names are those of the app class that
// parses it.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ListsEndpoints {
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private ListsEndpoints() {
    }

    static void register(ApiServer s) {
        // ---- watch history (WatchHistoryActivity, EpisodeHistoryActivity)
        s.route("GET", "/r/api/ullu2/watchHistory/fetchAllWatchHistoryByMediaId/cdisecure", ListsEndpoints::watchHistory);
        s.route("DELETE", "/r/api/ullu2/watchHistory/removeMediaFromMyHistory/cdisecure/*", ListsEndpoints::removeMediaFromHistory);
        s.route("DELETE", "/r/api/ullu2/watchHistory/remove/contentFromWatchHistory/cdisecure/", ListsEndpoints::removeContentFromHistory);
        s.route("DELETE", "/r/api/ullu2/watchHistory/remove/AllWatchedHistory/cdisecure", ListsEndpoints::removeAllHistory);
        // ---- watch later (WatchLaterListActivity)
        s.route("POST", "/r/api/ullu2/watchList/getMyWatchList/cdisecure", ListsEndpoints::watchList);
        // ---- orders (OrderHistorySuccessFragment, OrderHistoryFailFragment, OrderHistoryRecurringActivity)
        s.route("GET", "/r/api/v1/consumer/getMyOrders/secure", ListsEndpoints::myOrders);
        s.route("GET", "/r/api/v1/consumer/recurringOrder/page/byConsumerOrderId/cdiSecure", ListsEndpoints::recurringOrders);
    }

    // ------------------------------------------------------------------ watch history

    /**
     * ?page&familySafe: PageableResponse of WatchHistoryPojo {mediaId, mediaTitle,
     * mediaTitleYearSlug, mediaType (MULTI for a series, else SINGLE), mediaPosters, episodeList of
     * Episode}, one per title in the user's history (entries as the player writes them: mediaId,
     * contentId, seasonNumber, episodeNumber, updatedAt), latest first, 10 a page; family safe
     * leaves out titles rated A.
     */
    static Object watchHistory(Call c) {
        Store.User u = c.user();
        boolean familySafe = "yes".equalsIgnoreCase(c.query("familySafe"));
        Map<String, JsonObject> byMedia = new LinkedHashMap<>();
        synchronized (u) {
            for (JsonObject h : u.watchHistory) {
                JsonObject m = c.store.find("media", "id", mediaId(h));
                if (familySafe && Store.adult(m)) continue;
                JsonObject o = byMedia.get(mediaId(h));
                if (o == null) {
                    o = new JsonObject();
                    o.add("mediaId", m.get("id"));
                    o.add("mediaTitle", m.get("title"));
                    o.add("mediaTitleYearSlug", m.get("titleYearSlug"));
                    o.addProperty("mediaType", m.getAsJsonArray("seasons").size() > 0 ? "MULTI" : "SINGLE");
                    o.add("mediaPosters", m.get("posters"));
                    o.add("episodeList", new JsonArray());
                    byMedia.put(mediaId(h), o);
                }
                JsonObject episode = episode(u, m, h);
                if (episode != null) o.getAsJsonArray("episodeList").add(episode);
            }
        }
        return c.page(new ArrayList<>(byMedia.values()), 10);
    }

    /** The catalog episode of a history entry as the app's Episode, or null for a movie's entry. */
    private static JsonObject episode(Store.User u, JsonObject m, JsonObject h) {
        String contentId = h.get("contentId").getAsString();
        for (JsonElement s : m.getAsJsonArray("seasons")) {
            for (JsonElement e : s.getAsJsonObject().getAsJsonArray("episodes")) {
                JsonObject x = e.getAsJsonObject();
                if (!x.get("id").getAsString().equals(contentId)) continue;
                JsonObject poster = new JsonObject();
                poster.addProperty("fileId", "/" + x.get("posterFileId").getAsString());
                poster.addProperty("imageOrientation", "SQUARE");
                JsonArray posters = new JsonArray();
                posters.add(poster);
                JsonObject o = new JsonObject();
                o.addProperty("contentId", contentId);
                o.addProperty("contentTitleYearSlug", m.get("titleYearSlug").getAsString() + "-s"
                        + s.getAsJsonObject().get("seasonNumber").getAsInt() + "e" + x.get("episodeNumber").getAsInt());
                o.add("episodeNumber", x.get("episodeNumber"));
                o.add("seasonNumber", s.getAsJsonObject().get("seasonNumber"));
                o.add("episodeTitle", x.get("title"));
                o.add("episodePosters", posters);
                o.add("mediaTitleYearSlug", m.get("titleYearSlug"));
                o.addProperty("userId", u.id);
                o.addProperty("username", u.username());
                o.addProperty("modifiedAt", date(h.has("updatedAt") ? h.get("updatedAt").getAsLong() : System.currentTimeMillis()));
                o.addProperty("deleted", false);
                return o;
            }
        }
        return null;
    }

    /** DELETE .../removeMediaFromMyHistory/cdisecure/<mediaId>: drops every entry of the title; 404 when there is none. */
    static Object removeMediaFromHistory(Call c) {
        return remove(c, c.tail, null);
    }

    /** DELETE ?mediaId&contentId: drops that episode's (or movie's) entry; 404 when there is none. */
    static Object removeContentFromHistory(Call c) {
        return remove(c, c.required("mediaId"), c.required("contentId"));
    }

    private static Object remove(Call c, String mediaId, String contentId) {
        Store.User u = c.user();
        int removed = 0;
        synchronized (u) {
            for (Iterator<JsonObject> it = u.watchHistory.iterator(); it.hasNext(); ) {
                JsonObject h = it.next();
                if (mediaId(h).equals(mediaId) && (contentId == null || contentId.equals(h.get("contentId").getAsString()))) {
                    it.remove();
                    removed++;
                }
            }
        }
        if (removed == 0) throw ApiError.notFound("watch history mediaId=" + mediaId + (contentId == null ? "" : " contentId=" + contentId));
        return status("REMOVED", removed);
    }

    /** Empties the user's watch history. */
    static Object removeAllHistory(Call c) {
        Store.User u = c.user();
        int removed;
        synchronized (u) {
            removed = u.watchHistory.size();
            u.watchHistory.clear();
        }
        return status("REMOVED", removed);
    }

    private static String mediaId(JsonObject h) {
        return h.has("mediaId") ? h.get("mediaId").getAsString() : h.get("mid").getAsString();
    }

    // ------------------------------------------------------------------ watch later

    /**
     * ?page, body {familySafe, platform}: PageableResponse of WatchLaterListPojo {id, userId,
     * username, createAt, deleted, platform, mediaSummary {id, mediaMainType, posters, titleSlug}}
     * for the user's list (catalog media copies as the title page adds them), 10 a page; family
     * safe leaves out titles rated A.
     */
    static Object watchList(Call c) {
        Store.User u = c.user();
        boolean familySafe = "yes".equalsIgnoreCase(c.param("familySafe"));
        List<JsonObject> items = new ArrayList<>();
        synchronized (u) {
            for (JsonObject m : u.watchLater) {
                if (familySafe && Store.adult(m)) continue;
                JsonObject summary = new JsonObject();
                summary.add("id", m.get("id"));
                summary.addProperty("mediaMainType", "VIDEO");
                summary.add("posters", m.get("posters"));
                summary.add("titleSlug", m.get("titleYearSlug"));
                JsonObject o = new JsonObject();
                o.addProperty("id", "wl-" + u.id + "-" + m.get("id").getAsString());
                o.addProperty("userId", u.id);
                o.addProperty("username", u.username());
                o.addProperty("createAt", date(m.has("addedAt") ? m.get("addedAt").getAsLong() : System.currentTimeMillis()));
                o.addProperty("deleted", false);
                JsonArray platform = new JsonArray();
                platform.add("ANDROID_PLAY");
                o.add("platform", platform);
                o.add("mediaSummary", summary);
                items.add(o);
            }
        }
        return c.page(items, 10);
    }

    // ------------------------------------------------------------------ orders

    /**
     * ?page&orderStatus&year: PageableResponse of OrderHistoryModel {id, consumerId, username,
     * subscriptionPackageTitle, listedPrice, amount, currencySymbol, durationDays, orderStatus,
     * paymentDateTime, paymentGatewayName, recurringOrderId, masterRecurringOrderId}: the catalog's
     * orders of that status paid in that year, latest first, 10 a page.
     */
    static Object myOrders(Call c) {
        Store.User u = c.user();
        String status = c.required("orderStatus");
        int year = c.queryInt("year", ZonedDateTime.now(ZoneOffset.UTC).getYear());
        List<JsonObject> orders = c.store.list("orders");
        orders.sort((a, b) -> a.get("daysAgo").getAsInt() - b.get("daysAgo").getAsInt());
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject order : orders) {
            ZonedDateTime paid = daysAgo(order);
            if (!order.get("orderStatus").getAsString().equals(status) || paid.getYear() != year) continue;
            JsonObject pack = c.store.find("subscriptionPackages", "id", order.get("subscriptionPackageId").getAsString());
            JsonObject o = new JsonObject();
            o.add("id", order.get("id"));
            o.addProperty("consumerId", u.id);
            o.addProperty("username", u.username());
            o.add("subscriptionPackageTitle", pack.get("title"));
            o.add("listedPrice", pack.get("listedPrice"));
            o.add("amount", pack.get("basePrice"));
            o.add("currencySymbol", pack.getAsJsonObject("category").get("currencySymbol"));
            o.add("durationDays", pack.get("durationDays"));
            o.add("orderStatus", order.get("orderStatus"));
            o.addProperty("paymentDateTime", paid.format(DATE));
            o.add("paymentGatewayName", order.get("paymentGatewayName"));
            o.add("recurringOrderId", order.get("recurringOrderId"));
            o.add("masterRecurringOrderId", order.get("masterRecurringOrderId"));
            items.add(o);
        }
        return c.page(items, 10);
    }

    /**
     * ?consumerOrderId&orderStatus&page: PageableResponse of OrderHistoryRecurringModel {id,
     * orderStatus, createdAt, subscriptionPackDetails {title, listedPrice, basePrice, category
     * {currencySymbol}}}: the renewals of the user's recurring order with that status, latest
     * first; 404 for an unknown order.
     */
    static Object recurringOrders(Call c) {
        c.user();
        JsonObject order = c.store.find("orders", "id", c.required("consumerOrderId"));
        String status = c.param("orderStatus");
        JsonObject pack = c.store.find("subscriptionPackages", "id", order.get("subscriptionPackageId").getAsString());
        JsonObject details = new JsonObject();
        details.add("title", pack.get("title"));
        details.add("listedPrice", pack.get("listedPrice"));
        details.add("basePrice", pack.get("basePrice"));
        details.add("category", pack.get("category"));
        List<JsonObject> items = new ArrayList<>();
        JsonArray renewals = order.has("recurringOrders") ? order.getAsJsonArray("recurringOrders") : new JsonArray();
        for (JsonElement e : renewals) {
            JsonObject r = e.getAsJsonObject();
            if (status != null && !status.equals(r.get("orderStatus").getAsString())) continue;
            JsonObject o = new JsonObject();
            o.add("id", r.get("id"));
            o.add("orderStatus", r.get("orderStatus"));
            o.addProperty("createdAt", daysAgo(r).format(DATE));
            o.add("subscriptionPackDetails", details);
            items.add(o);
        }
        return c.page(items, 10);
    }

    private static ZonedDateTime daysAgo(JsonObject o) {
        return ZonedDateTime.now(ZoneOffset.UTC).minusDays(o.get("daysAgo").getAsInt());
    }

    // ------------------------------------------------------------------ helpers

    private static String date(long millis) {
        return ZonedDateTime.ofInstant(java.time.Instant.ofEpochMilli(millis), ZoneOffset.UTC).format(DATE);
    }

    private static JsonObject status(String status, int count) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("count", count);
        return o;
    }
}
