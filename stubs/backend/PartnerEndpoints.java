// Stand-in for the app's backend (which cannot be had), written for this app: the endpoints of
// partner section, support, interstitial, push token. Each answer is computed from the request and the Store (catalog.json,
// catalog-partner.json if present, and in-memory state); field names are those of the app class that
// parses it.
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class PartnerEndpoints {
    private PartnerEndpoints() {
    }

    /** Push tokens by user id (updateFCM): {fcmToken, tokenPlatform, version}. */
    public static final Map<String, JsonObject> PUSH_TOKENS = new ConcurrentHashMap<>();
    /** Support mails received, oldest first: the form fields plus "files" (part name to file name) and "userId". */
    public static final List<JsonObject> SUPPORT_MAILS = Collections.synchronizedList(new ArrayList<>());

    static void register(ApiServer s) {
        // ---- support form (SupportFormFragment: MultipartRequest, signed in and signed out)
        s.route("POST", "/r/api/v1/consumer/mailToConsumerSupport_2/multi/secure", c -> supportMail(c, true));
        s.route("POST", "/r/api/v1/consumer/mailToConsumerSupport_2/multi/unlogged/cdiOpn", c -> supportMail(c, false));
        // ---- Rate Us feedback (NewMoreFragment and AppUtils.sendRatingFeedback: a JSON body, signed in and signed out)
        s.route("POST", "/r/api/v1/consumer/mailToConsumerSupport_2/secure", c -> feedback(c, true));
        s.route("POST", "/r/api/v1/consumer/mailToConsumerSupport_2/unlogged", c -> feedback(c, false));
        // ---- push token (FcmRegistrar.sendTokenToServer: form fields fcmToken, tokenPlatform, version)
        s.route("POST", "/r/api/v1/consumer/updateFCM/secure", PartnerEndpoints::updateFcm);
        // ---- the partner section's "view more" grid (UlluViewMoreByCategoryActivity: PageableResponse<UICategoryMediaContent>,
        // the same shape as the home's view more)
        s.route("GET", "/r/api/v1/ulluIntegration/getMediaByUiCategoryNew/cdiOpn", HomeEndpoints::mediaByUiCategory);
        // ---- the partner title page (UlluMediaLandingActivity: the same MediaDetailsResponse and
        // MoreLikeThisMediaResponse as the main title page)
        s.route("GET", "/r/api/v1/ulluIntegration/getMediaByTitleYearSlugAndFamilySafe/cdiOpn", DetailsEndpoints::mediaBySlug);
        s.route("POST", "/r/api/v1/ulluIntegration/searchMedia/cdiOpn", DetailsEndpoints::searchMedia);
        // ---- the partner plans (app/subscription/SubscriptionFragment: PageableResponse<ApplicablePacksResponse>)
        s.route("POST", "/r/api/v1/ulluIntegration/getApplicableSubscriptionPacksTwo/cdiOpn", PartnerEndpoints::applicablePacks);
        // ---- the partner home page (ullu/home/HomeFragment) and its control bar (UlluActivity: any
        // answer shows the plans icon)
        s.route("GET", "/r/api/v1/ulluIntegration/slider/cdiOpn", PartnerEndpoints::homeSlider);
        s.route("POST", "/r/api/v1/ulluIntegration/homescreen/cdiOpn", PartnerEndpoints::homeScreen);
        s.route("GET", "/r/api/v1/ulluIntegration/continueWatchingNew/cdisecure", HomeEndpoints::continueWatching);
        s.route("GET", "/r/api/v1/ulluIntegration/myDetails/cdisecure", c -> c.user().toUserInfo());
    }

    /** ?familySafe: the partner slides (partnerSliders, by sortKey) as MediaSliderResponse; adult titles left out when family safe. */
    static Object homeSlider(Call c) {
        boolean familySafe = HomeEndpoints.familySafe(c.query("familySafe"));
        List<JsonObject> slides = c.store.list("partnerSliders");
        slides.sort(java.util.Comparator.comparingInt(t -> t.get("sortKey").getAsInt()));
        com.google.gson.JsonArray out = new com.google.gson.JsonArray();
        for (JsonObject sl : slides) {
            JsonObject m = HomeEndpoints.media(c, sl.get("mediaId").getAsString(), familySafe);
            if (m == null) continue;
            JsonObject o = new JsonObject();
            o.add("mediaId", m.get("id"));
            o.add("title", m.get("title"));
            o.add("titleYearSlug", m.get("titleYearSlug"));
            o.add("description", m.get("description"));
            o.add("sliderElementType", sl.get("sliderElementType"));
            o.addProperty("portraitPosterId", Store.posterId(m, "PORTRAIT"));
            o.addProperty("posterFileId", Store.posterId(m, "LANDSCAPE"));
            o.addProperty("squarePosterId", Store.posterId(m, "SQUARE"));
            out.add(o);
        }
        return out;
    }

    /**
     * Body {familySafe}: {myHomeScreenResponse: [{homeScreenSlot, mediaSummaryForHomeScreen}]}, one per
     * partnerHomeSlots entry, its catalog UI category's titles (with their watch permit) and posters of
     * the render type's orientation (CIRCLE: square).
     */
    static Object homeScreen(Call c) {
        boolean familySafe = HomeEndpoints.familySafe(c.param("familySafe"));
        com.google.gson.JsonArray out = new com.google.gson.JsonArray();
        for (JsonObject slot : c.store.list("partnerHomeSlots")) {
            JsonObject ui = c.store.find("uiCategories", "id", slot.get("uiCategoryId").getAsString());
            String render = slot.get("uiRenderType").getAsString();
            String orientation = render.startsWith("CIRCLE") ? "SQUARE" : render.substring(0, render.indexOf('_'));
            String slug = ui.get("slug").getAsString();
            com.google.gson.JsonArray items = new com.google.gson.JsonArray();
            for (com.google.gson.JsonElement id : ui.getAsJsonArray("mediaIds")) {
                JsonObject m = HomeEndpoints.media(c, id.getAsString(), familySafe);
                if (m == null) continue;
                JsonObject item = HomeEndpoints.mediaSummary(m, orientation, slug);
                JsonObject permit = new JsonObject();
                permit.add("authenticationNeeded", m.get("authenticationNeeded"));
                permit.add("freelyAvailable", m.get("freelyAvailable"));
                permit.add("subscriptionTiersPermitted", m.get("subscriptionTiersPermitted"));
                item.add("cwp", permit);
                items.add(item);
            }
            out.add(HomeEndpoints.homeRow(ui, render, slot.get("position").getAsString(), orientation, items));
        }
        JsonObject o = new JsonObject();
        o.add("myHomeScreenResponse", out);
        return o;
    }

    /**
     * Body {platform}: per partner tier (by sortKey) {subscriptionTier, subscriptionPackages} with the
     * tier's packages of that platform (ANDROID when absent), by sortKey; tiers without one are left out.
     */
    static Object applicablePacks(Call c) {
        String platform = c.param("platform") == null ? "ANDROID" : c.param("platform");
        List<JsonObject> tiers = c.store.list("partnerSubscriptionTiers");
        tiers.sort(java.util.Comparator.comparingInt(t -> t.get("sortKey").getAsInt()));
        List<JsonObject> packs = c.store.list("partnerSubscriptionPackages");
        packs.sort(java.util.Comparator.comparingInt(t -> t.get("sortKey").getAsInt()));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject tier : tiers) {
            com.google.gson.JsonArray mine = new com.google.gson.JsonArray();
            for (JsonObject p : packs) {
                if (p.get("subscriptionTier").getAsString().equals(tier.get("id").getAsString())
                        && p.get("subscriptionPlatform").getAsString().equalsIgnoreCase(platform)) mine.add(p);
            }
            if (mine.size() == 0) continue;
            JsonObject o = new JsonObject();
            o.add("subscriptionTier", tier);
            o.add("subscriptionPackages", mine);
            out.add(o);
        }
        return c.page(out, 20);
    }

    /** The push token of the signed-in user: kept per user; 400 without fcmToken. */
    static Object updateFcm(Call c) {
        Store.User u = c.user();
        JsonObject t = new JsonObject();
        t.addProperty("fcmToken", c.required("fcmToken"));
        t.addProperty("tokenPlatform", c.param("tokenPlatform"));
        t.addProperty("version", c.param("version"));
        PUSH_TOKENS.put(u.id, t);
        JsonObject o = new JsonObject();
        o.addProperty("status", "SUCCESS");
        o.addProperty("message", "FCM token updated");
        return o;
    }

    /**
     * A support mail: signed in, mailContent (and subject); signed out, problemDescription and an
     * emailId. 400 when the message (or a signed-out user's email) is missing. Kept in SUPPORT_MAILS.
     */
    static Object supportMail(Call c, boolean secure) {
        String type = c.header("Content-Type");
        if (type == null || !type.startsWith("multipart/form-data")) throw ApiError.badBody("expected multipart/form-data");
        Map<String, String> fields = new LinkedHashMap<>();
        Map<String, String> files = new LinkedHashMap<>();
        parseMultipart(c.body(), type.replaceFirst(".*boundary=", "").trim(), fields, files);
        String messageField = secure ? "mailContent" : "problemDescription";
        String message = fields.get(messageField);
        if (message == null || message.trim().isEmpty()) throw ApiError.missing(messageField);
        String email = fields.get("emailId");
        if (!secure && (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))) throw ApiError.missing("emailId");
        JsonObject mail = new JsonObject();
        for (Map.Entry<String, String> e : fields.entrySet()) mail.addProperty(e.getKey(), e.getValue());
        JsonObject attached = new JsonObject();
        for (Map.Entry<String, String> e : files.entrySet()) attached.addProperty(e.getKey(), e.getValue());
        mail.add("files", attached);
        return keep(mail, secure ? c.user().id : null);
    }

    /** A rating's feedback (JSON): mailContent signed in, problemDescription signed out (400 when missing). Kept in SUPPORT_MAILS. */
    static Object feedback(Call c, boolean secure) {
        c.required(secure ? "mailContent" : "problemDescription");
        return keep(c.json().deepCopy(), secure ? c.user().id : null);
    }

    private static Object keep(JsonObject mail, String userId) {
        mail.addProperty("userId", userId);
        SUPPORT_MAILS.add(mail);
        JsonObject o = new JsonObject();
        o.addProperty("status", "SUCCESS");
        o.addProperty("message", "Mail sent to consumer support");
        o.addProperty("ticketId", SUPPORT_MAILS.size());
        return o;
    }

    /** Text parts into fields; file parts (with a filename) into files as part name to file name. */
    private static void parseMultipart(String body, String boundary, Map<String, String> fields, Map<String, String> files) {
        for (String part : body.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) continue;
            String head = part.substring(0, headEnd);
            String value = part.substring(headEnd + 4).replaceFirst("\r\n$", "");
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!name.find()) continue;
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (file.find()) files.put(name.group(1), file.group(1));
            else fields.put(name.group(1), value);
        }
    }
}
