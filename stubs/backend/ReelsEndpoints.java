// Stand-in for the app's backend (which cannot be had), written for this app: the endpoints of
// reels and live shows. Each answer is computed from the request and the Store (catalog.json,
// catalog-reels.json if present, and in-memory state); field names are those of the app class that
// parses it.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Reels (ReelsFragment: PageableResponseForReels of ReelsResponse, likes, views, signed cookies)
 * and live channels (LiveMediaActivity / QuavaVoFragment: PageableResponse of LiveMediaResponse;
 * the allowed-to-watch check of a live channel's contentId, ResponseForAllowedToWatch). Likes (per
 * reel, the ids of the users who like it) and views added since the start are kept in memory.
 */
final class ReelsEndpoints {
    private ReelsEndpoints() {
    }

    private static final Map<String, Set<String>> LIKED_BY = new ConcurrentHashMap<>();
    private static final Map<String, AtomicInteger> VIEWS = new ConcurrentHashMap<>();

    static void register(ApiServer s) {
        s.route("GET", "/r/api/ullu2/reel/page/cdiOpn", ReelsEndpoints::reelPage);
        s.route("POST", "/r/api/ullu2/reel/meta/toggle/like/v2/cdiOpn", ReelsEndpoints::toggleLike);
        s.route("POST", "/r/api/ullu2/reel/event/cdiOpn", ReelsEndpoints::reelEvent);
        s.route("GET", "/r/api/ullu2/reel/cookies/cdiOpn", c -> cookies());
        s.route("GET", "/r/api/ullu2/liveChannel/active/page/cdiOpn", ReelsEndpoints::livePage);

        // ---- media host: the file of each reel and the stream of each live channel (mediaUrl)
        s.route("GET", "/rv-*", c -> mediaFile(c, "rv-" + c.tail));
        s.route("GET", "/lv-*", c -> mediaFile(c, "lv-" + c.tail));
    }

    /**
     * GET /<videoFileId>: a reel's file is the titles' small MP4 (DetailsEndpoints.mp4); a live
     * channel's <id>.m3u8 is an HLS playlist of one segment, <id>.mp4, the same video as a
     * fragmented MP4. 404 for a file the catalog does not name.
     */
    static Object mediaFile(Call c, String name) {
        for (JsonObject r : c.store.list("reels")) {
            if (r.get("videoFileId").getAsString().equals(name)) return new Call.Raw(200, "video/mp4", DetailsEndpoints.mp4());
        }
        for (JsonObject l : c.store.list("liveChannels")) {
            String playlist = l.get("videoFileId").getAsString();
            String segment = playlist.replaceFirst("\\.m3u8$", ".mp4");
            if (playlist.equals(name)) {
                String text = "#EXTM3U\n#EXT-X-VERSION:7\n#EXT-X-TARGETDURATION:1\n#EXT-X-MEDIA-SEQUENCE:0\n#EXTINF:1.0,\n"
                        + segment + "\n#EXT-X-ENDLIST\n";
                return new Call.Raw(200, "application/vnd.apple.mpegurl", text.getBytes(StandardCharsets.UTF_8));
            }
            if (segment.equals(name)) return new Call.Raw(200, "video/mp4", DetailsEndpoints.fragmentedMp4());
        }
        throw ApiError.notFound("media file " + name);
    }

    // ------------------------------------------------------------------ reels

    /**
     * ?page&size (+ reelId, which comes first on the page): the ACTIVE reels, newest first, each
     * with the caller's like (when a bearer token is sent) and the counts; extra: signed cookies.
     */
    static Object reelPage(Call c) {
        Store.User u = c.store.userForToken(c.bearer());
        List<JsonObject> reels = new ArrayList<>();
        for (JsonObject r : c.store.list("reels")) {
            if ("ACTIVE".equals(r.get("recordStatus").getAsString())) reels.add(r);
        }
        reels.sort((a, b) -> b.get("createdAt").getAsString().compareTo(a.get("createdAt").getAsString()));
        String first = c.query("reelId");
        if (first != null && !first.isEmpty()) {
            JsonObject r = c.store.find("reels", "id", first);
            reels.remove(r);
            reels.add(0, r);
        }
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject r : reels) items.add(toReel(c, r, u));
        JsonObject page = c.page(items, 20);
        page.add("extra", cookies());
        return page;
    }

    /** Body {reelId, like}: sets the signed-in user's like (401 without a live token); answers the reel's meta. */
    static Object toggleLike(Call c) {
        Store.User u = c.user();
        JsonObject r = c.store.find("reels", "id", c.required("reelId"));
        String like = c.required("like");
        if (!like.equals("true") && !like.equals("false")) throw ApiError.missing("like");
        Set<String> likers = likedBy(r);
        if (like.equals("true")) likers.add(u.id); else likers.remove(u.id);
        return meta(r);
    }

    /** Body {reelId}: counts one view of the reel; answers the reel's meta. */
    static Object reelEvent(Call c) {
        JsonObject r = c.store.find("reels", "id", c.required("reelId"));
        VIEWS.computeIfAbsent(r.get("id").getAsString(), k -> new AtomicInteger()).incrementAndGet();
        return meta(r);
    }

    /** ReelExtra: the three CloudFront signed-cookie values, fresh each time. */
    static JsonObject cookies() {
        JsonObject o = new JsonObject();
        o.addProperty("cookiePolicy", "policy-" + Store.randomHex(8));
        o.addProperty("cookieSignature", "signature-" + Store.randomHex(8));
        o.addProperty("cookieKeyPairId", "KP" + Store.randomHex(4).toUpperCase());
        return o;
    }

    private static Set<String> likedBy(JsonObject reel) {
        return LIKED_BY.computeIfAbsent(reel.get("id").getAsString(), k -> ConcurrentHashMap.newKeySet());
    }

    /** Meta: likeCounts and viewCounts (the catalog's counts plus those of this run), reportCounts. */
    private static JsonObject meta(JsonObject r) {
        String id = r.get("id").getAsString();
        AtomicInteger views = VIEWS.get(id);
        JsonObject m = new JsonObject();
        m.addProperty("id", "meta-" + id);
        m.addProperty("reelId", id);
        m.addProperty("reelMetaId", "meta-" + id);
        m.add("likeCounts", counts(r.get("likeCount").getAsInt() + likedBy(r).size()));
        m.add("viewCounts", counts(r.get("viewCount").getAsInt() + (views == null ? 0 : views.get())));
        m.add("reportCounts", counts(0));
        m.addProperty("modifiedAt", Instant.now().toString());
        return m;
    }

    private static JsonObject counts(int n) {
        JsonObject o = new JsonObject();
        o.addProperty("count", n);
        o.addProperty("vcount", n);
        return o;
    }

    /** ReelsResponse: the reel, its video on the media files host, the title it comes from, meta and userStat. */
    private static JsonObject toReel(Call c, JsonObject r, Store.User u) {
        JsonObject o = new JsonObject();
        for (String f : new String[]{"id", "contentId", "title", "subTitle", "titleYearSlug", "displayType", "displayLink",
                "reelCategory", "genreTags", "recordStatus", "createdAt", "posters"}) {
            o.add(f, r.get(f));
        }
        o.addProperty("fileURL", mediaUrl(c, r.get("videoFileId").getAsString()));
        JsonArray platform = new JsonArray();
        platform.add("ANDROID_PLAY");
        o.add("platform", platform);
        // a summary for every reel (the app reads it of all but EXTERNAL_URL reels); only a reel cut
        // from a title has that title's fields
        JsonObject summary = new JsonObject();
        JsonElement slug = r.get("mediaTitleYearSlug");
        JsonObject media = slug == null || slug.isJsonNull() ? null : c.store.find("media", "titleYearSlug", slug.getAsString());
        summary.add("id", media == null ? null : media.get("id"));
        summary.add("titleYearSlug", media == null ? null : media.get("titleYearSlug"));
        summary.add("displayType", media == null ? null : media.get("displayType"));
        summary.add("posters", media == null ? new JsonArray() : media.get("posters"));
        summary.addProperty("internalRating", media == null ? null : Math.round(media.get("internalRating").getAsDouble()));
        summary.add("platform", platform);
        o.add("mediaSummary", summary);
        o.add("meta", meta(r));
        JsonObject stat = new JsonObject();
        stat.addProperty("like", u != null && likedBy(r).contains(u.id));
        stat.addProperty("report", false);
        o.add("userStat", stat);
        return o;
    }

    /** The URL of a file on the media files host, which this server also is (the request's Host). */
    private static String mediaUrl(Call c, String fileId) {
        return "http://" + c.header("Host") + "/" + fileId;
    }

    // ------------------------------------------------------------------ live channels

    /**
     * ?page&size&imageOrientation: the ACTIVE channels not yet ended (autoStopDateTime in the
     * future), by autoLiveDateTime, as LiveMediaResponse with the poster of that orientation.
     */
    static Object livePage(Call c) {
        String orientation = c.query("imageOrientation") == null ? "LANDSCAPE" : c.query("imageOrientation");
        String now = Instant.now().toString();
        List<JsonObject> channels = new ArrayList<>();
        for (JsonObject l : c.store.list("liveChannels")) {
            if ("ACTIVE".equals(l.get("recordStatus").getAsString()) && l.get("autoStopDateTime").getAsString().compareTo(now) > 0) {
                channels.add(l);
            }
        }
        channels.sort((a, b) -> a.get("autoLiveDateTime").getAsString().compareTo(b.get("autoLiveDateTime").getAsString()));
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject l : channels) {
            JsonObject o = new JsonObject();
            for (String f : new String[]{"id", "contentId", "title", "subTitle", "description", "titleDateSlug", "channelType",
                    "internalRating", "autoLiveDateTime", "autoStopDateTime", "createdAt"}) {
                o.add(f, l.get(f));
            }
            o.addProperty("posterFileId", Store.posterId(l, orientation));
            items.add(o);
        }
        return c.page(items, 20);
    }

    /**
     * Body IsAllowedToWatchRequest {contentId, ...} of a live channel: NOT_LOGGEDIN without a live
     * token; a channel not freely available needs an active subscription (SUBSCRIPTION_MISSING);
     * else message true and the stream's fileURL. 404 when the contentId is no live channel's.
     */
    static Object isAllowedLive(Call c) {
        JsonObject l = c.store.find("liveChannels", "contentId", c.required("contentId"));
        Store.User u = c.store.userForToken(c.bearer());
        JsonObject o = new JsonObject();
        String error = u == null ? "NOT_LOGGEDIN"
                : !l.get("freelyAvailable").getAsBoolean() && u.toUserInfo().getAsJsonArray("activeSubscriptions").size() == 0
                ? "SUBSCRIPTION_MISSING" : null;
        o.addProperty("message", error == null);
        o.addProperty("status", error == null ? "SUCCESS" : "FAILED");
        o.addProperty("errorCode", error == null ? "SUCCESS" : error);
        o.addProperty("videoId", l.get("id").getAsString());
        o.addProperty("fileURL", error == null ? mediaUrl(c, l.get("videoFileId").getAsString()) : null);
        o.addProperty("consumerId", u == null ? null : u.id);
        o.addProperty("consumerName", u == null ? null : u.fullName);
        o.addProperty("showAds", false);
        o.addProperty("signedCookies", false);
        o.addProperty("countryBlocked", false);
        return o;
    }
}
