// Stand-in for the app's backend (which cannot be had), written for this app: the endpoints of
// search and upcoming. Each answer is computed from the request and the Store (catalog.json,
// catalog-search.json if present, and in-memory state); field names are those of the app class that
// parses it.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class SearchEndpoints {
    private SearchEndpoints() {
    }

    static void register(ApiServer s) {
        // ---- search (app/search/SearchFragment)
        s.route("GET", "/r/api/ullu2/media/getPopularSearches/cdiOpn", SearchEndpoints::popularSearches);
        s.route("POST", "/r/api/ullu2/media/searchMediaNew2/cdiOpn", SearchEndpoints::searchByCategory);

        // ---- upcoming (app/upcoming/UpcomingFragment, UpcomingPreviewActivity, UpcomingStoryViewActivity)
        s.route("GET", "/r/api/ullu2/media/getActiveUpcomingMedia/v3/ug/cdiOpn", SearchEndpoints::upcomingPage);
    }

    // ------------------------------------------------------------------ search

    /**
     * The catalog's media matching the request: familySafe "yes" drops titles rated "A"; a
     * non-blank tagText keeps titles whose title or a genre tag contains it (any case). Most
     * popular first.
     */
    static List<JsonObject> matches(Call c, String tagText) {
        boolean familySafe = "yes".equalsIgnoreCase(c.param("familySafe"));
        String text = tagText == null ? "" : tagText.trim().toLowerCase(Locale.ROOT);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : c.store.list("media")) {
            if (familySafe && Store.adult(m)) continue;
            if (!text.isEmpty() && !m.get("title").getAsString().toLowerCase(Locale.ROOT).contains(text)
                    && !m.get("genreTags").toString().toLowerCase(Locale.ROOT).contains(text)) continue;
            out.add(m);
        }
        out.sort((a, b) -> b.get("popularity").getAsInt() - a.get("popularity").getAsInt());
        return out;
    }

    /** A page (?page, ?size default 10) of UICategoryMediaContent: the most popular titles. */
    static Object popularSearches(Call c) {
        String orientation = c.query("imageOrientation") == null ? "LANDSCAPE" : c.query("imageOrientation");
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject m : matches(c, null)) {
            JsonObject poster = new JsonObject();
            poster.addProperty("fid", Store.posterId(m, orientation));
            poster.addProperty("io", orientation.toUpperCase(Locale.ROOT));
            JsonObject o = new JsonObject();
            o.addProperty("mid", m.get("id").getAsString());
            o.add("tt", m.get("title"));
            o.add("tys", m.get("titleYearSlug"));
            o.add("ucs", m.get("category"));
            o.add("dt", m.get("displayType"));
            o.add("isNordeNix", m.get("isNordeNix"));
            o.add("ppvpt", m.get("nordeNixPriceTier"));
            o.add("releaseDate", m.get("releaseDate"));
            o.add("ps", poster);
            items.add(o);
        }
        return c.page(items, 10);
    }

    /** SearchMediaResponse of one media, with the poster of the body's imageOrientation. */
    static JsonObject searchMedia(Call c, JsonObject m) {
        String orientation = c.param("imageOrientation") == null ? "PORTRAIT" : c.param("imageOrientation");
        JsonObject o = new JsonObject();
        o.add("id", m.get("id"));
        o.add("title", m.get("title"));
        o.add("titleYearSlug", m.get("titleYearSlug"));
        o.add("displayType", m.get("displayType"));
        o.add("externalUrl", m.get("externalUrl"));
        o.add("authenticationNeeded", m.get("authenticationNeeded"));
        o.add("freelyAvailable", m.get("freelyAvailable"));
        o.add("isNordeNix", m.get("isNordeNix"));
        o.add("nordeNixPriceTier", m.get("nordeNixPriceTier"));
        o.add("subscriptionTiersPermitted", m.get("subscriptionTiersPermitted"));
        o.addProperty("posterFileUrl", Store.posterId(m, orientation));
        return o;
    }

    /** Body {tagText, familySafe, imageOrientation, ...}, ?page (size 6): a page of SearchMediaResponse. */
    static Object searchPaged(Call c) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject m : matches(c, c.param("tagText"))) items.add(searchMedia(c, m));
        return c.page(items, 6);
    }

    /**
     * Body {tagText, familySafe, imageOrientation, ...}: the matches grouped by the media's
     * category, as [{searchCategory, searchMediaResponse: [...]}] in the order of the catalog's
     * categories; [] when nothing matches.
     */
    static Object searchByCategory(Call c) {
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        for (JsonObject k : c.store.list("categories")) groups.put(k.get("slug").getAsString(), new JsonArray());
        for (JsonObject m : matches(c, c.param("tagText"))) {
            groups.computeIfAbsent(m.get("category").getAsString(), k -> new JsonArray()).add(searchMedia(c, m));
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonArray> g : groups.entrySet()) {
            if (g.getValue().size() == 0) continue;
            JsonObject o = new JsonObject();
            o.addProperty("searchCategory", g.getKey());
            o.add("searchMediaResponse", g.getValue());
            out.add(o);
        }
        return out;
    }

    // ------------------------------------------------------------------ upcoming

    /** A page (?page, ?size default 10) of UpcomingMediaResponse, by sortKey, landscape posters. */
    static Object upcomingPage(Call c) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject u : c.store.list("upcoming")) {
            JsonObject o = new JsonObject();
            o.add("id", u.get("id"));
            o.add("title", u.get("title"));
            o.add("titleSlug", u.get("titleSlug"));
            o.add("description", u.get("description"));
            o.add("sortKey", u.get("sortKey"));
            o.addProperty("contentId", u.getAsJsonObject("trailer").get("contentId").getAsString());
            o.addProperty("posterFileId", "/" + u.get("landscapePosterFileId").getAsString());
            o.addProperty("displayType", "VIDEO");
            items.add(o);
        }
        items.sort((a, b) -> a.get("sortKey").getAsInt() - b.get("sortKey").getAsInt());
        return c.page(items, 10);
    }

    /**
     * ResponseForAllowedToWatch for an upcoming title's trailer (fileURL an HLS playlist on the
     * media host, the title's genre tags), or null when contentId names no upcoming trailer.
     */
    static JsonObject upcomingTrailerAllowed(Call c, String contentId) {
        for (JsonObject u : c.store.list("upcoming")) {
            JsonObject t = u.getAsJsonObject("trailer");
            if (!t.get("contentId").getAsString().equals(contentId)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("status", "ALLOWED");
            o.addProperty("videoId", t.get("videoFileId").getAsString());
            o.addProperty("fileURL", "http://" + c.header("Host") + "/" + t.get("videoFileId").getAsString() + ".m3u8");
            o.add("tags", u.get("genreTags"));
            o.addProperty("signedCookies", false);
            o.addProperty("showAds", false);
            o.addProperty("alreadyWatched", false);
            o.addProperty("seekTime", 0);
            return o;
        }
        return null;
    }
}
