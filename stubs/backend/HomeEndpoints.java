// Stand-in for the app's backend (which cannot be had), written for this app: the endpoints of
// home tabs, home pages and view more (issues 5, 7). Each answer is computed from the request and the Store (catalog.json,
// catalog-home.json if present, and in-memory state); field names are those of the app class that
// parses it.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class HomeEndpoints {
    private HomeEndpoints() {
    }

    static void register(ApiServer s) {
        // ---- the home tabs (home/HomeFragment: PageableResponse<HomeTabPojo>)
        s.route("GET", "/r/api/ullu2/homeTab/all/page/cdiOpn", HomeEndpoints::homeTabs);
        // ---- a canvas's home page (app/home2/HomeFragment and the other tab pages)
        s.route("GET", "/r/api/ullu2/media/fetchAllMediaSlider/cdiOpn", HomeEndpoints::sliders);
        s.route("POST", "/r/api/ullu2/home/getHomeScreen3New/cdiOpn", HomeEndpoints::homeScreen);
        s.route("GET", "/r/api/ullu2/watchHistory/continueWatching/canvasCode/cdisecure", HomeEndpoints::continueWatching);
        // ---- view more by category (ViewMoreByCategoryActivity)
        s.route("GET", "/r/api/ullu2/media/getMediaByUiCategoryNew/cdiOpn", HomeEndpoints::mediaByUiCategory);
        // ---- the live tab (app/quavavo/QuavaVoFragment)
        // ---- the web tab (Ullu99WebFragment): its page address, and the page
        s.route("GET", "/r/api/v1/ulluIntegration/ullu99/loginUrl/cdiOpn", HomeEndpoints::webTabUrl);
        s.route("GET", "/u99/*", HomeEndpoints::webPage);
    }

    /** HomeTabPojo {id, title, type, canvasCode, iconPath, sortKey, colorTheme {appCode}}, by sortKey, paged. */
    static Object homeTabs(Call c) {
        List<JsonObject> tabs = c.store.list("homeTabs");
        tabs.sort(Comparator.comparingInt(t -> t.get("sortKey").getAsInt()));
        return c.page(tabs, 20);
    }

    /** The canvas of the code (sliderIds, uiCategoryIds); 404 for an unknown code. */
    static JsonObject canvas(Call c, String canvasCode) {
        return c.store.find("homeCanvases", "canvasCode", canvasCode == null ? "DEFAULT" : canvasCode);
    }

    /** The app sends familySafe as "yes"/"no" (AppUtils.getFamilySafeStatus). */
    static boolean familySafe(String value) {
        return "yes".equalsIgnoreCase(value) || "true".equalsIgnoreCase(value);
    }

    /** The catalog's media, unless familySafe asks for none rated "A" and it is. */
    static JsonObject media(Call c, String mediaId, boolean familySafe) {
        JsonObject m = c.store.find("media", "id", mediaId);
        return familySafe && Store.adult(m) ? null : m;
    }

    private static List<String> ids(JsonObject o, String field) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : o.getAsJsonArray(field)) out.add(e.getAsString());
        return out;
    }

    /** ?canvasCode&familySafe: the canvas's sliders as SliderResponseNew, by sortKey. */
    static Object sliders(Call c) {
        boolean familySafe = familySafe(c.query("familySafe"));
        List<String> wanted = ids(canvas(c, c.query("canvasCode")), "sliderIds");
        JsonArray out = new JsonArray();
        List<JsonObject> sliders = c.store.list("sliders");
        sliders.sort(Comparator.comparingInt(t -> t.get("sortKey").getAsInt()));
        for (JsonObject sl : sliders) {
            if (!wanted.contains(sl.get("id").getAsString())) continue;
            JsonObject m = media(c, sl.get("mediaId").getAsString(), familySafe);
            if (m == null) continue;
            JsonObject o = new JsonObject();
            o.add("id", sl.get("id"));
            o.add("mediaId", m.get("id"));
            o.add("title", m.get("title"));
            o.add("titleYearSlug", m.get("titleYearSlug"));
            o.add("description", m.get("description"));
            o.add("sortKey", sl.get("sortKey"));
            o.add("sliderElementType", sl.get("sliderElementType"));
            o.add("sliderType", sl.get("sliderType"));
            o.add("displayType", m.get("displayType"));
            o.addProperty("portraitPosterId", Store.posterId(m, "PORTRAIT"));
            o.addProperty("landscapePosterId", Store.posterId(m, "LANDSCAPE"));
            o.addProperty("squarePosterId", Store.posterId(m, "SQUARE"));
            JsonArray platform = new JsonArray();
            platform.add(m.get("platform"));
            o.add("platform", platform);
            o.addProperty("delete", false);
            out.add(o);
        }
        return out;
    }

    /** catalog.json's UI categories and those of the home tabs (catalog-home.json's homeUiCategories). */
    static List<JsonObject> uiCategories(Call c) {
        List<JsonObject> all = c.store.list("uiCategories");
        all.addAll(c.store.list("homeUiCategories"));
        return all;
    }

    /** The uiRenderType of a catalog UI category: orientation + LARGE, SMALL or NUMBERED. */
    static String renderType(JsonObject ui) {
        String display = ui.get("displayType").getAsString();
        String size = display.startsWith("LARGE") ? "LARGE" : display.startsWith("NUMBERED") ? "NUMBERED" : "SMALL";
        return ui.get("imageOrientation").getAsString() + "_" + size;
    }

    /** UICategoryMediaContent of a media, with its poster in the orientation. */
    static JsonObject mediaSummary(JsonObject m, String orientation, String uiCategorySlug) {
        JsonObject p = new JsonObject();
        for (JsonElement e : m.getAsJsonArray("posters")) {
            JsonObject q = e.getAsJsonObject();
            if (!q.get("imageOrientation").getAsString().equalsIgnoreCase(orientation)) continue;
            p.add("fid", q.get("fileId"));
            p.add("width", q.get("width"));
            p.add("height", q.get("height"));
            p.add("io", q.get("imageOrientation"));
            p.add("imageDescription", q.get("imageDescription"));
            p.add("languageCode", q.get("languageCode"));
        }
        JsonObject o = new JsonObject();
        o.add("mid", m.get("id"));
        o.add("tt", m.get("title"));
        o.add("tys", m.get("titleYearSlug"));
        o.addProperty("ucs", uiCategorySlug);
        o.add("ps", p);
        o.add("dt", m.get("displayType"));
        o.add("isNordeNix", m.get("isNordeNix"));
        o.add("ppvpt", m.get("nordeNixPriceTier"));
        o.add("releaseDate", m.get("releaseDate"));
        o.addProperty("internalRating", Math.round(m.get("internalRating").getAsDouble()));
        o.addProperty("recordStatus", "ACTIVE");
        JsonArray platform = new JsonArray();
        platform.add(m.get("platform"));
        o.add("platform", platform);
        return o;
    }

    /** Body {familySafe, platform, canvasCode}: HomeMediaPojo {myHomeScreenResponse: [{homeScreenSlot, mediaSummaryForHomeScreen}]}. */
    static Object homeScreen(Call c) {
        boolean familySafe = familySafe(c.param("familySafe"));
        List<String> wanted = ids(canvas(c, c.param("canvasCode")), "uiCategoryIds");
        JsonArray out = new JsonArray();
        for (JsonObject ui : uiCategories(c)) {
            int position = wanted.indexOf(ui.get("id").getAsString());
            if (position < 0) continue;
            String orientation = ui.get("imageOrientation").getAsString();
            String slug = ui.get("slug").getAsString();
            JsonArray items = new JsonArray();
            for (String id : ids(ui, "mediaIds")) {
                JsonObject m = media(c, id, familySafe);
                if (m != null) items.add(mediaSummary(m, orientation, slug));
            }
            out.add(homeRow(ui, renderType(ui), String.valueOf(position + 1), orientation, items));
        }
        JsonObject o = new JsonObject();
        o.add("myHomeScreenResponse", out);
        return o;
    }

    /** One home row {homeScreenSlot {ucs, urt, ti, tis, po, io}, mediaSummaryForHomeScreen} of a UI category. */
    static JsonObject homeRow(JsonObject ui, String renderType, String position, String orientation, JsonArray items) {
        JsonObject slot = new JsonObject();
        slot.add("ucs", ui.get("slug"));
        slot.addProperty("urt", renderType);
        slot.add("ti", ui.get("title"));
        slot.add("tis", ui.get("slug"));
        slot.addProperty("po", position);
        slot.addProperty("io", orientation);
        JsonObject o = new JsonObject();
        o.add("homeScreenSlot", slot);
        o.add("mediaSummaryForHomeScreen", items);
        return o;
    }

    /**
     * The signed-in user's watch history (entries {mediaId, contentId, seekTime, totalTime}, newest
     * last) as a page of ContinueWatchingPojo, newest first, one per media; without a contentId,
     * the media's main content or first episode.
     */
    static Object continueWatching(Call c) {
        Store.User u = c.user();
        List<JsonObject> out = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        List<JsonObject> history;
        synchronized (u.watchHistory) {
            history = new ArrayList<>(u.watchHistory);
        }
        for (int i = history.size() - 1; i >= 0; i--) {
            JsonObject h = history.get(i);
            String mediaId = h.has("mediaId") ? h.get("mediaId").getAsString() : h.get("mid").getAsString();
            if (seen.contains(mediaId)) continue;
            seen.add(mediaId);
            JsonObject m = c.store.find("media", "id", mediaId);
            JsonObject o = new JsonObject();
            o.addProperty("id", "cw-" + u.id + "-" + mediaId);
            o.addProperty("userId", u.id);
            o.addProperty("username", u.username());
            o.addProperty("mid", mediaId);
            JsonObject main = m.get("mainContent").isJsonObject() ? m.getAsJsonObject("mainContent")
                    : m.getAsJsonArray("seasons").get(0).getAsJsonObject().getAsJsonArray("episodes").get(0).getAsJsonObject();
            o.add("cid", h.has("contentId") ? h.get("contentId") : main.get("id"));
            o.add("mt", m.get("title"));
            o.add("mtype", m.get("mediaType"));
            o.add("mtys", m.get("titleYearSlug"));
            o.add("ctys", m.get("titleYearSlug"));
            o.addProperty("st", h.has("seekTime") ? h.get("seekTime").getAsInt() : 0);
            o.add("tt", h.has("totalTime") ? h.get("totalTime") : main.get("durationSeconds"));
            o.add("lc", m.get("languageCode"));
            o.addProperty("mainMediaType", "VIDEO");
            o.addProperty("canvas", c.query("canvasCode"));
            JsonArray posters = new JsonArray();
            for (JsonElement e : m.getAsJsonArray("posters")) {
                JsonObject q = e.getAsJsonObject();
                JsonObject p = new JsonObject();
                p.add("fileId", q.get("fileId"));
                p.add("imageOrientation", q.get("imageOrientation"));
                p.add("width", q.get("width"));
                p.add("height", q.get("height"));
                posters.add(p);
            }
            o.add("mps", posters);
            out.add(o);
        }
        return c.page(out, 20);
    }

    /**
     * ?page&uiCategorySlug&imageOrientation&familySafe&isNordeNix: the category's media as a page
     * (6 a page) of UICategoryMediaContent, posters in the orientation; isNordeNix=true keeps only
     * pay-per-view titles. 404 for an unknown slug.
     */
    static Object mediaByUiCategory(Call c) {
        String slug = c.query("uiCategorySlug");
        if (slug == null) throw ApiError.missing("uiCategorySlug");
        JsonObject ui = null;
        for (JsonObject o : uiCategories(c)) if (o.get("slug").getAsString().equals(slug)) ui = o;
        if (ui == null) throw ApiError.notFound("uiCategory " + slug);
        String orientation = c.query("imageOrientation") == null ? "LANDSCAPE" : c.query("imageOrientation");
        boolean familySafe = familySafe(c.query("familySafe"));
        boolean nordeNixOnly = Boolean.parseBoolean(c.query("isNordeNix"));
        List<JsonObject> items = new ArrayList<>();
        for (String id : ids(ui, "mediaIds")) {
            JsonObject m = media(c, id, familySafe);
            if (m != null && (!nordeNixOnly || m.get("isNordeNix").getAsBoolean())) items.add(mediaSummary(m, orientation, slug));
        }
        return c.page(items, 6);
    }


    /** Ullu99ResponsePojo {url}: this server's address of the web tab's page. */
    static Object webTabUrl(Call c) {
        JsonObject page = c.store.find("webPages", "canvasCode", "U99");
        JsonObject o = new JsonObject();
        o.addProperty("url", "http://" + c.header("Host") + page.get("path").getAsString());
        return o;
    }

    /** The web tab's small HTML page. */
    static Object webPage(Call c) {
        JsonObject page = c.store.find("webPages", "path", c.path());
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + page.get("title").getAsString()
                + "</title></head><body><h1>" + page.get("title").getAsString() + "</h1><p>" + page.get("body").getAsString() + "</p></body></html>";
        return new Call.Raw(200, "text/html; charset=utf-8", html.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }
}
