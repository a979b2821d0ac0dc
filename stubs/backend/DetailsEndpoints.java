// Stand-in for the app's backend (which cannot be had), written for this app: the endpoints of
// title details, the player and continue watching. Each answer is computed from the request and the Store (catalog.json,
// catalog-details.json if present, and in-memory state); field names are those of the app class that
// parses it.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Registers on ApiServer the routes for title details, similar titles, the watch-later list,
 * playback entitlement, per-episode progress and the media files, and answers each by reading the
 * request through Call and the catalog and users through Store, returning JsonObjects that
 * ApiServer serialises or a Call.Raw for file bytes. Each user's watchLater and watchHistory lists
 * are read and changed only inside synchronized (u), and new or updated entries go to index 0, so
 * the most recent come first. A progress report to updateTime needs a history id that isAllowed
 * (through history) has already created for a signed-in user playing allowed non-trailer content,
 * and it answers 404 without one. The MP4 bytes are built once, cached under the class lock, and
 * laid out in two passes because a sample offset depends on the size of the box that holds it.
 */
final class DetailsEndpoints {
    private DetailsEndpoints() {
    }

    static void register(ApiServer s) {
        // ---- the title page (MediaLandingActivity): details, more like this, watch list, progress
        s.route("GET", "/r/api/ullu2/media/getMediaByTitleYearSlugAndFamilySafe/cdiOpn", DetailsEndpoints::mediaBySlug);
        s.route("POST", "/r/api/ullu2/media/searchMedia/cdiOpn", DetailsEndpoints::searchMedia);
        s.route("POST", "/r/api/ullu2/watchList/insert/cdisecure", DetailsEndpoints::watchListInsert);
        s.route("DELETE", "/r/api/ullu2/watchList/removeMediaFromMyWatchList/cdisecure", DetailsEndpoints::watchListRemove);
        s.route("GET", "/r/api/ullu2/watchList/SearchMediaFromWatchList/cdisecure", DetailsEndpoints::watchListSearch);
        s.route("POST", "/r/api/ullu2/watchHistory/getWatchHistory/mediaId/cdisecure", DetailsEndpoints::mediaWatchHistory);

        // ---- playback: entitlement, the player's episode list, progress reports (AddToContinueWatchingWorker)
        s.route("POST", "/r/api/ullu2/media/isAllowedW/cdiOpn", DetailsEndpoints::isAllowed);
        s.route("GET", "/r/api/ullu2/media/getAll/contentSummary/watchHistory/secure", DetailsEndpoints::episodesWithHistory);
        s.route("POST", "/r/api/ullu2/watchHistory/updateTime", DetailsEndpoints::updateTime);

        // ---- media host: the video file of each content and its subtitle files
        s.route("GET", "/video/*", DetailsEndpoints::videoFile);
        s.route("GET", "/sub-*", DetailsEndpoints::subtitleFile);
    }

    // ------------------------------------------------------------------ the title

    /** ?familySafe=yes|no&titleYearSlug=...: MediaDetailsResponse; 404 for an unknown slug, or an adult title when family safe. */
    static Object mediaBySlug(Call c) {
        JsonObject m = c.store.find("media", "titleYearSlug", c.required("titleYearSlug"));
        if ("yes".equalsIgnoreCase(c.query("familySafe")) && Store.adult(m)) throw ApiError.notFound("titleYearSlug " + c.query("titleYearSlug"));
        JsonObject extra = extra(c, m);
        JsonObject o = new JsonObject();
        o.add("id", m.get("id"));
        o.add("titleYearSlug", m.get("titleYearSlug"));
        o.addProperty("mediaType", isSeries(m) ? "MULTI" : "SINGLE");
        o.addProperty("mediaMainType", "VIDEO");
        o.addProperty("canvasCode", "DEFAULT");
        o.addProperty("mediaOwner", m.get("isNordeNix").getAsBoolean() ? "NordeNix" : "Streamly");
        o.add("genreTags", m.get("genreTags"));
        o.add("isNordeNix", m.get("isNordeNix"));
        o.add("nordeNixPriceTier", m.get("nordeNixPriceTier"));
        JsonObject main = m.get("mainContent").isJsonObject() ? m.getAsJsonObject("mainContent") : null;
        JsonObject meta = meta(m.get("title").getAsString(), m, m.get("description").getAsString(),
                main == null ? 0 : main.get("durationSeconds").getAsInt(), posters(m.getAsJsonArray("posters")));
        meta.add("cast", extra.get("cast"));
        meta.add("director", extra.get("director"));
        meta.add("rating", extra.has("rating") ? extra.get("rating") : m.get("ageRating"));
        meta.add("ratingTags", m.get("genreTags"));
        o.add("mainContent", content(main == null ? m.get("id").getAsString() : main.get("id").getAsString(), meta, extra));
        JsonArray trailers = new JsonArray();
        for (JsonElement e : m.getAsJsonArray("trailersAndExtras")) {
            JsonObject t = e.getAsJsonObject();
            trailers.add(content(t.get("id").getAsString(), meta(t.get("title").getAsString(), m, null,
                    t.get("durationSeconds").getAsInt(), poster(t.get("posterFileId").getAsString(), "LANDSCAPE")), null));
        }
        o.add("trailersAndExtras", trailers);
        JsonArray seasons = new JsonArray();
        for (JsonElement e : m.getAsJsonArray("seasons")) {
            JsonObject s = e.getAsJsonObject();
            JsonArray episodes = new JsonArray();
            for (JsonElement ep : s.getAsJsonArray("episodes")) {
                JsonObject x = ep.getAsJsonObject();
                JsonObject item = new JsonObject();
                item.add("mainContent", content(x.get("id").getAsString(), meta(x.get("title").getAsString(), m,
                        x.get("description").getAsString(), x.get("durationSeconds").getAsInt(),
                        poster(x.get("posterFileId").getAsString(), "LANDSCAPE")), extra));
                item.add("episodeNumber", x.get("episodeNumber"));
                episodes.add(item);
            }
            JsonObject season = new JsonObject();
            season.add("seasonNumber", s.get("seasonNumber"));
            season.add("episodes", episodes);
            seasons.add(season);
        }
        o.add("seasons", seasons);
        return o;
    }

    /**
     * Body {tagText, familySafe, isNordeNix, moreLike, imageOrientation}: the titles having the genre
     * or title word tagText (any title when empty), of the same pay-per-view kind when isNordeNix is
     * given, most popular first; with moreLike (a slug) that title is left out and the other titles
     * follow the matching ones. A page of MoreLikeThisMediaResponse. Without moreLike it is the
     * search screen's paged search (SearchEndpoints.searchPaged).
     */
    static Object searchMedia(Call c) {
        if (c.param("moreLike") == null) return SearchEndpoints.searchPaged(c);
        String tag = c.param("tagText");
        String nordeNix = c.param("isNordeNix");
        String orientation = c.param("imageOrientation") == null ? "PORTRAIT" : c.param("imageOrientation");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject m : c.store.list("media")) {
            if (m.get("titleYearSlug").getAsString().equals(c.param("moreLike"))) continue;
            if ("yes".equalsIgnoreCase(c.param("familySafe")) && Store.adult(m)) continue;
            if (nordeNix != null && m.get("isNordeNix").getAsBoolean() != Boolean.parseBoolean(nordeNix)) continue;
            if (tag != null && !matches(m, tag) && c.param("moreLike") == null) continue;
            found.add(m);
        }
        found.sort((a, b) -> tag != null && matches(a, tag) != matches(b, tag) ? matches(a, tag) ? -1 : 1
                : b.get("popularity").getAsInt() - a.get("popularity").getAsInt());
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject m : found) {
            JsonObject o = new JsonObject();
            for (String f : new String[]{"id", "title", "titleYearSlug", "displayType", "authenticationNeeded", "freelyAvailable",
                    "isNordeNix", "nordeNixPriceTier", "subscriptionTiersPermitted"}) o.add(f, m.get(f));
            o.addProperty("posterFileUrl", Store.posterId(m, orientation));
            o.add("externalUrl", null);
            items.add(o);
        }
        return c.page(items, 20);
    }

    // ------------------------------------------------------------------ watch later

    /** Body {mediaId}: adds the title to the user's watch-later list (once); answers {status, mediaId}. */
    static Object watchListInsert(Call c) {
        Store.User u = c.user();
        JsonObject m = c.store.find("media", "id", c.required("mediaId"));
        synchronized (u) {
            if (indexOf(u.watchLater, "id", m.get("id").getAsString()) < 0) {
                JsonObject copy = m.deepCopy();
                copy.addProperty("addedAt", System.currentTimeMillis());
                u.watchLater.add(0, copy);
            }
        }
        return status("INSERTED", m.get("id").getAsString());
    }

    /** ?mediaId=: removes the title from the list; 404 when it is not on it. */
    static Object watchListRemove(Call c) {
        Store.User u = c.user();
        String id = c.required("mediaId");
        synchronized (u) {
            int i = indexOf(u.watchLater, "id", id);
            if (i < 0) throw ApiError.notFound("watch list mediaId=" + id);
            u.watchLater.remove(i);
        }
        return status("REMOVED", id);
    }

    /** ?mediaTitleSlug=: {mediaPresent} for the user's list. */
    static Object watchListSearch(Call c) {
        Store.User u = c.user();
        JsonObject o = new JsonObject();
        synchronized (u) {
            o.addProperty("mediaPresent", indexOf(u.watchLater, "titleYearSlug", c.required("mediaTitleSlug")) >= 0);
        }
        return o;
    }

    // ------------------------------------------------------------------ playback

    /**
     * Body IsAllowedToWatchRequest {contentId, mediaId, languageCode, sizeCode, ...}: a
     * ResponseForAllowedToWatch. Trailers, free titles and free episodes (catalog-details
     * freeContentIds) play for anyone; else a title needing
     * sign-in without a live bearer token answers NOT_LOGGEDIN, a pay-per-view title the user has not
     * rented (RentEndpoints) NOT_RENTED
     * and any other SUBSCRIPTION_MISSING (the stand-in's users hold no plan); a title outside the
     * caller's country (catalog-details blockedCountries) GEO_BLOCKED. Allowed answers name the file
     * URL and, for a signed-in user, the watch-history entry the player reports progress to.
     */
    /** An upcoming title's trailer and a live channel are answered by SearchEndpoints and ReelsEndpoints. */
    static Object isAllowed(Call c) {
        JsonObject upcoming = SearchEndpoints.upcomingTrailerAllowed(c, c.required("contentId"));
        if (upcoming != null) return upcoming;
        for (JsonObject live : c.store.list("liveChannels")) {
            if (live.get("contentId").getAsString().equals(c.param("contentId"))) return ReelsEndpoints.isAllowedLive(c);
        }
        JsonObject m = c.store.find("media", "id", c.required("mediaId"));
        String contentId = c.required("contentId");
        JsonObject[] found = findContent(m, contentId);
        if (found == null) throw ApiError.notFound("content " + contentId + " of " + m.get("id").getAsString());
        JsonObject content = found[0];
        boolean trailer = found[1] != null && found[1].has("trailer");
        Store.User u = c.store.userForToken(c.bearer());
        JsonObject extra = extra(c, m);
        JsonObject o = new JsonObject();
        String error = null;
        JsonArray blocked = extra.has("blockedCountries") ? extra.getAsJsonArray("blockedCountries") : new JsonArray();
        if (blocked.contains(Endpoints.country(c).get("countryCode"))) error = "GEO_BLOCKED";
        else if (trailer || free(extra, contentId) || m.get("freelyAvailable").getAsBoolean() && !m.get("authenticationNeeded").getAsBoolean()) error = null;
        else if (u == null && m.get("authenticationNeeded").getAsBoolean()) error = "NOT_LOGGEDIN";
        else if (m.get("isNordeNix").getAsBoolean()) error = RentEndpoints.rented(u, m) ? null : "NOT_RENTED";
        else if (!m.get("freelyAvailable").getAsBoolean()) error = "SUBSCRIPTION_MISSING";
        o.addProperty("message", error == null);
        o.addProperty("errorCode", error == null ? "SUCCESS" : error);
        o.addProperty("status", error == null ? "ALLOWED" : "NOT_ALLOWED");
        if (error != null) return o;
        String lang = c.param("languageCode") == null ? m.get("languageCode").getAsString() : c.param("languageCode");
        o.addProperty("videoId", content.get("videoFileId").getAsString());
        o.addProperty("fileURL", "http://" + c.header("Host") + "/video/" + content.get("videoFileId").getAsString()
                + "-" + lang + "-q" + (c.param("sizeCode") == null ? "0" : c.param("sizeCode")) + ".mp4");
        o.addProperty("language", lang);
        o.add("ageRating", m.get("ageRating"));
        o.add("adultRating", m.get("ageRating"));
        o.add("tags", m.get("genreTags"));
        o.addProperty("showAds", false);
        o.addProperty("signedCookies", false);
        o.addProperty("codec", "avc1");
        JsonObject summary = new JsonObject();
        summary.addProperty("contentId", contentId);
        summary.add("mediaId", m.get("id"));
        summary.add("mediaTitleSlug", m.get("titleYearSlug"));
        summary.add("contentTitle", content.get("title"));
        summary.add("mainContentTitle", m.get("title"));
        summary.add("videoDuration", content.get("durationSeconds"));
        summary.add("seasonNumber", found[1] == null ? null : found[1].get("seasonNumber"));
        summary.add("episodeNumber", found[1] == null || trailer ? null : content.get("episodeNumber"));
        JsonObject relation = new JsonObject();
        relation.addProperty("contentType", trailer ? "TRAILER" : found[1] != null ? "EPISODE" : "MOVIE");
        summary.add("contentRelation", relation);
        summary.add("contentSource", trailer ? null : source(extra));
        o.add("mediaSummary", summary);
        if (u != null && !trailer) {
            JsonObject h = history(u, m, contentId, found[1], content);
            o.add("watchHistoryId", h.get("id"));
            o.add("seekTime", h.get("seekTime"));
            o.add("percentWatched", h.get("percentComplete"));
            o.addProperty("alreadyWatched", h.get("percentComplete").getAsDouble() > 98);
            o.addProperty("consumerId", u.id);
            o.addProperty("consumerName", u.fullName);
        }
        return o;
    }

    /**
     * ?contentId&mediaId: the media's episodes as EpisodeListWithContinueWatching (each with the
     * user's progress, or null), in season and episode order; [] for a movie.
     */
    static Object episodesWithHistory(Call c) {
        Store.User u = c.user();
        JsonObject m = c.store.find("media", "id", c.required("mediaId"));
        JsonArray out = new JsonArray();
        for (JsonElement e : m.getAsJsonArray("seasons")) {
            JsonObject s = e.getAsJsonObject();
            for (JsonElement ep : s.getAsJsonArray("episodes")) {
                JsonObject x = ep.getAsJsonObject();
                JsonObject next = new JsonObject();
                next.add("contentId", x.get("id"));
                next.add("contentTitle", x.get("title"));
                next.add("contentDescription", x.get("description"));
                next.add("episodeNumber", x.get("episodeNumber"));
                next.add("seasonNumber", s.get("seasonNumber"));
                next.add("mainMediaTitle", m.get("title"));
                next.addProperty("poster", "/" + x.get("posterFileId").getAsString());
                JsonObject item = new JsonObject();
                item.add("contentSummaryForEpMedia", next);
                JsonObject h;
                synchronized (u) {
                    int i = indexOf(u.watchHistory, "contentId", x.get("id").getAsString());
                    h = i < 0 ? null : episodeHistory(u.watchHistory.get(i));
                }
                item.add("watchHistory", h);
                out.add(item);
            }
        }
        return out;
    }

    /** Body {mediaId}: EpisodeContinueWatchingPojo {episodeWatchHistoryList} of the user's episodes of the media. */
    static Object mediaWatchHistory(Call c) {
        Store.User u = c.user();
        String mediaId = c.required("mediaId");
        JsonArray list = new JsonArray();
        synchronized (u) {
            for (JsonObject h : u.watchHistory) {
                if (h.get("mediaId").getAsString().equals(mediaId) && !h.get("seasonNumber").isJsonNull()) list.add(episodeHistory(h));
            }
        }
        JsonObject o = new JsonObject();
        o.add("episodeWatchHistoryList", list);
        return o;
    }

    /** Body {id, seekTime, totalTime} (seconds): updates the user's watch-history entry; 404 for an unknown id. */
    static Object updateTime(Call c) {
        Store.User u = c.user();
        String id = c.required("id");
        long seek = number(c, "seekTime");
        long total = number(c, "totalTime");
        if (seek < 0 || total < 0) throw ApiError.missing(seek < 0 ? "seekTime" : "totalTime");
        synchronized (u) {
            int i = indexOf(u.watchHistory, "id", id);
            if (i < 0) throw ApiError.notFound("watch history " + id);
            JsonObject h = u.watchHistory.remove(i);
            h.addProperty("seekTime", Math.min(seek, total));
            h.addProperty("totalTime", total);
            h.addProperty("percentComplete", total == 0 ? 0.0 : Math.min(100.0, seek * 100.0 / total));
            h.addProperty("updatedAt", System.currentTimeMillis());
            u.watchHistory.add(0, h);
            return status("UPDATED", id);
        }
    }

    // ------------------------------------------------------------------ media files

    /**
     * GET /video/<videoFileId>-<lang>-q<size>.mp4: a one-second 16x16 H.264 MP4 (4 frames), the
     * same small file for every content the catalog names; 404 for other ids.
     */
    static Object videoFile(Call c) {
        String id = c.tail.replaceFirst("-[a-z]*-q\\d+\\.mp4$", "");
        if (!knownVideo(c.store, id)) throw ApiError.notFound("video " + c.tail);
        return new Call.Raw(200, "video/mp4", mp4());
    }

    /** GET /sub-<mediaNumber>-<lang>.vtt: a WebVTT file with one cue in the language named. */
    static Object subtitleFile(Call c) {
        if (!c.tail.matches("\\d+-[a-z]{2}\\.vtt")) throw ApiError.notFound("subtitles sub-" + c.tail);
        String lang = c.tail.substring(c.tail.indexOf('-') + 1, c.tail.indexOf('.'));
        String text = "WEBVTT\n\n00:00:00.000 --> 00:00:01.000\n[" + lang + "] Subtitles of m" + c.tail.substring(0, c.tail.indexOf('-')) + "\n";
        return new Call.Raw(200, "text/vtt", text.getBytes(StandardCharsets.UTF_8));
    }

    // ------------------------------------------------------------------ helpers

    private static boolean isSeries(JsonObject m) {
        return m.getAsJsonArray("seasons").size() > 0;
    }

    /** The title has the genre, or its title contains the text. */
    private static boolean matches(JsonObject m, String text) {
        for (JsonElement g : m.getAsJsonArray("genreTags")) if (g.getAsString().equalsIgnoreCase(text)) return true;
        return m.get("title").getAsString().toLowerCase(Locale.ROOT).contains(text.toLowerCase(Locale.ROOT));
    }

    /** The media's entry of catalog-details.json's mediaExtras (cast, director, rating, languages, subtitles), or {}. */
    private static JsonObject extra(Call c, JsonObject m) {
        for (JsonObject e : c.store.list("mediaExtras")) if (e.get("mediaId").equals(m.get("id"))) return e;
        return new JsonObject();
    }

    private static boolean free(JsonObject extra, String contentId) {
        return extra.has("freeContentIds") && extra.getAsJsonArray("freeContentIds").contains(new JsonPrimitive(contentId));
    }

    private static JsonObject meta(String title, JsonObject m, String description, int durationSeconds, JsonArray posters) {
        JsonObject o = new JsonObject();
        o.addProperty("title", title);
        o.add("titleYearSlug", m.get("titleYearSlug"));
        o.addProperty("description", description);
        o.addProperty("durationInMinutes", (durationSeconds + 59) / 60);
        o.add("posters", posters);
        return o;
    }

    private static JsonObject content(String id, JsonObject meta, JsonObject extra) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.add("contentMetaData", meta);
        o.add("contentSource", extra == null ? null : source(extra));
        return o;
    }

    /** ContentSource {videoSourceInfo: [{language, languageCode}], subtitles: [{fileId, languageCode}]}. */
    private static JsonObject source(JsonObject extra) {
        JsonObject o = new JsonObject();
        o.add("videoSourceInfo", extra.has("audioLanguages") ? extra.get("audioLanguages") : new JsonArray());
        o.add("subtitles", extra.has("subtitles") ? extra.get("subtitles") : new JsonArray());
        return o;
    }

    private static JsonArray posters(JsonArray catalogPosters) {
        JsonArray out = new JsonArray();
        for (JsonElement e : catalogPosters) {
            JsonObject p = e.getAsJsonObject();
            out.add(poster(p.get("fileId").getAsString(), p.get("imageOrientation").getAsString()).get(0));
        }
        return out;
    }

    private static JsonArray poster(String fileId, String orientation) {
        JsonObject p = new JsonObject();
        p.addProperty("fileId", fileId.startsWith("/") ? fileId : "/" + fileId);
        p.addProperty("imageOrientation", orientation);
        JsonArray a = new JsonArray();
        a.add(p);
        return a;
    }

    /**
     * The content of the media with that id and where it sits: [content, season] for an episode,
     * [content, {trailer}] for a trailer or extra, [content, null] for the main content; null when
     * the media has no such content.
     */
    private static JsonObject[] findContent(JsonObject m, String contentId) {
        if (m.get("mainContent").isJsonObject() && m.getAsJsonObject("mainContent").get("id").getAsString().equals(contentId)) {
            return new JsonObject[]{m.getAsJsonObject("mainContent"), null};
        }
        for (JsonElement e : m.getAsJsonArray("trailersAndExtras")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(contentId)) {
                JsonObject where = new JsonObject();
                where.addProperty("trailer", true);
                return new JsonObject[]{e.getAsJsonObject(), where};
            }
        }
        for (JsonElement s : m.getAsJsonArray("seasons")) {
            for (JsonElement ep : s.getAsJsonObject().getAsJsonArray("episodes")) {
                if (ep.getAsJsonObject().get("id").getAsString().equals(contentId)) return new JsonObject[]{ep.getAsJsonObject(), s.getAsJsonObject()};
            }
        }
        return null;
    }

    /** The user's watch-history entry of the content, created at 0 s when new. */
    private static JsonObject history(Store.User u, JsonObject m, String contentId, JsonObject season, JsonObject content) {
        synchronized (u) {
            int i = indexOf(u.watchHistory, "contentId", contentId);
            if (i >= 0) return u.watchHistory.get(i);
            JsonObject h = new JsonObject();
            h.addProperty("id", "wh-" + Store.randomHex(6));
            h.add("mediaId", m.get("id"));
            h.add("titleYearSlug", m.get("titleYearSlug"));
            h.addProperty("contentId", contentId);
            h.add("seasonNumber", season == null ? null : season.get("seasonNumber"));
            h.add("episodeNumber", season == null ? null : content.get("episodeNumber"));
            h.addProperty("seekTime", 0);
            h.add("totalTime", content.get("durationSeconds"));
            h.addProperty("percentComplete", 0.0);
            h.addProperty("updatedAt", System.currentTimeMillis());
            u.watchHistory.add(0, h);
            return h;
        }
    }

    /** EpisodeWatchHistory {sn, en, st, tt, percentComplete}. */
    private static JsonObject episodeHistory(JsonObject h) {
        JsonObject o = new JsonObject();
        o.add("sn", h.get("seasonNumber"));
        o.add("en", h.get("episodeNumber"));
        o.add("st", h.get("seekTime"));
        o.add("tt", h.get("totalTime"));
        o.add("percentComplete", h.get("percentComplete"));
        return o;
    }

    private static int indexOf(List<JsonObject> list, String field, String value) {
        for (int i = 0; i < list.size(); i++) {
            JsonElement v = list.get(i).get(field);
            if (v != null && v.isJsonPrimitive() && v.getAsString().equals(value)) return i;
        }
        return -1;
    }

    private static long number(Call c, String name) {
        try {
            return Long.parseLong(c.required(name));
        } catch (NumberFormatException e) {
            throw ApiError.missing(name);
        }
    }

    private static JsonObject status(String status, String id) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("id", id);
        return o;
    }

    private static boolean knownVideo(Store store, String videoFileId) {
        for (JsonObject m : store.list("media")) if (m.toString().contains("\"" + videoFileId + "\"")) return true;
        return false;
    }

    // ------------------------------------------------------------------ the MP4 file

    private static byte[] mp4Cache;
    private static byte[] fragmentedMp4Cache;

    private static final int FRAMES = 4;
    private static final byte[] SLICE = {0x65, (byte) 0x88, (byte) 0x84, 0x00, 0x33, (byte) 0xFF, 0x00, 0x00};

    /**
     * A minimal ISO BMFF file: ftyp, moov (one 16x16 H.264 baseline track of 4 frames at 4 fps,
     * SPS and PPS in avcC) and mdat (4 IDR slices with made-up payloads; players read the
     * container, decoders may show grey).
     */
    static synchronized byte[] mp4() {
        if (mp4Cache != null) return mp4Cache;
        byte[] ftyp = ftyp();
        byte[] stsz = new byte[12 + 4 * FRAMES];
        ByteBuffer.wrap(stsz).putInt(0).putInt(0).putInt(FRAMES);
        for (int i = 0; i < FRAMES; i++) ByteBuffer.wrap(stsz, 12 + 4 * i, 4).putInt(4 + SLICE.length);
        int moovSize = -1;
        byte[] moov = null;
        for (int pass = 0; pass < 2; pass++) {
            int offset = ftyp.length + (moovSize < 0 ? 0 : moovSize) + 8;
            moov = box("moov", mvhd(), trak(box("stbl", stsd(),
                    box("stts", u32(0), u32(1), u32(FRAMES), u32(250)),
                    box("stsc", u32(0), u32(1), u32(1), u32(FRAMES), u32(1)),
                    box("stsz", stsz),
                    box("stco", u32(0), u32(1), u32(offset)))));
            moovSize = moov.length;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(ftyp);
        out.writeBytes(moov);
        out.writeBytes(box("mdat", samples()));
        return mp4Cache = out.toByteArray();
    }

    /**
     * The same video as a fragmented MP4 (a live channel's HLS segment): ftyp, moov with empty
     * sample tables and mvex, one moof (tfhd, tfdt, trun of the 4 frames) and its mdat.
     */
    static synchronized byte[] fragmentedMp4() {
        if (fragmentedMp4Cache != null) return fragmentedMp4Cache;
        byte[] empty = u32(0);
        byte[] moov = box("moov", mvhd(), trak(box("stbl", stsd(), box("stts", empty, empty), box("stsc", empty, empty),
                box("stsz", empty, empty, empty), box("stco", empty, empty))),
                box("mvex", box("trex", u32(0), u32(1), u32(1), u32(250), u32(0), u32(0))));
        byte[] moof = null;
        for (int pass = 0; pass < 2; pass++) {
            ByteArrayOutputStream trun = new ByteArrayOutputStream();
            // flags: data offset, sample durations and sizes; the offset counts from the moof (tfhd's default-base-is-moof)
            trun.writeBytes(u32(0x301));
            trun.writeBytes(u32(FRAMES));
            trun.writeBytes(u32(moof == null ? 0 : moof.length + 8));
            for (int i = 0; i < FRAMES; i++) {
                trun.writeBytes(u32(250));
                trun.writeBytes(u32(4 + SLICE.length));
            }
            moof = box("moof", box("mfhd", u32(0), u32(1)),
                    box("traf", box("tfhd", u32(0x20000), u32(1)), box("tfdt", u32(0), u32(0)), box("trun", trun.toByteArray())));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(ftyp());
        out.writeBytes(moov);
        out.writeBytes(moof);
        out.writeBytes(box("mdat", samples()));
        return fragmentedMp4Cache = out.toByteArray();
    }

    private static byte[] ftyp() {
        return box("ftyp", ascii("isom"), u32(0x200), ascii("isomiso2avc1mp41"));
    }

    private static byte[] mvhd() {
        return box("mvhd", u32(0), u32(0), u32(0), u32(1000), u32(1000), u32(0x00010000), u16(0x0100),
                new byte[10], matrix(), new byte[24], u32(2));
    }

    /** The sample description: avc1 with the SPS and PPS in avcC. */
    private static byte[] stsd() {
        byte[] sps = {0x67, 0x42, 0x00, 0x0A, (byte) 0xF4, (byte) 0xF2};
        byte[] pps = {0x68, (byte) 0xCE, 0x38, (byte) 0x80};
        byte[] avcC = box("avcC", new byte[]{1, 0x42, 0x00, 0x0A, (byte) 0xFF, (byte) 0xE1}, u16(sps.length), sps,
                new byte[]{1}, u16(pps.length), pps);
        byte[] avc1 = box("avc1", new byte[6], u16(1), new byte[16], u16(16), u16(16), u32(0x00480000), u32(0x00480000),
                u32(0), u16(1), new byte[32], u16(0x18), u16(0xFFFF), avcC);
        return box("stsd", u32(0), u32(1), avc1);
    }

    private static byte[] trak(byte[] stbl) {
        byte[] minf = box("minf", box("vmhd", u32(1), new byte[8]),
                box("dinf", box("dref", u32(0), u32(1), box("url ", u32(1)))), stbl);
        byte[] mdia = box("mdia", box("mdhd", u32(0), u32(0), u32(0), u32(1000), u32(1000), u16(0x55C4), u16(0)),
                box("hdlr", u32(0), u32(0), ascii("vide"), new byte[12], ascii("VideoHandler"), new byte[1]), minf);
        byte[] tkhd = box("tkhd", u32(3), u32(0), u32(0), u32(1), u32(0), u32(1000), new byte[8], u16(0), u16(0), u16(0),
                u16(0), matrix(), u32(16 << 16), u32(16 << 16));
        return box("trak", tkhd, mdia);
    }

    /** The mdat's payload: the 4 slices, each with its 4-byte length. */
    private static byte[] samples() {
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        for (int i = 0; i < FRAMES; i++) {
            data.writeBytes(u32(SLICE.length));
            data.writeBytes(SLICE);
        }
        return data.toByteArray();
    }

    private static byte[] box(String type, byte[]... parts) {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        for (byte[] p : parts) body.writeBytes(p);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(u32(8 + body.size()));
        out.writeBytes(ascii(type));
        out.writeBytes(body.toByteArray());
        return out.toByteArray();
    }

    private static byte[] matrix() {
        return ByteBuffer.allocate(36).putInt(0x00010000).putInt(0).putInt(0).putInt(0).putInt(0x00010000).putInt(0)
                .putInt(0).putInt(0).putInt(0x40000000).array();
    }

    private static byte[] u32(int v) {
        return ByteBuffer.allocate(4).putInt(v).array();
    }

    private static byte[] u16(int v) {
        return ByteBuffer.allocate(2).putShort((short) v).array();
    }

    private static byte[] ascii(String s) {
        return s.getBytes(StandardCharsets.US_ASCII);
    }
}
