// Stand-in for the app's backend (which cannot be had), written for this app: the data the
// answers are computed from. The catalog (catalog.json on the class path, read-only) and the
// in-memory state: users, OTP codes, tokens, posted events, and per user the watch history, the
// watch-later list and the notifications inbox.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

public final class Store {
    static final long OTP_TTL_MS = 10 * 60_000L;
    static final int OTP_SENDS_PER_TTL = 5;
    static final long TOKEN_TTL_S = 30L * 24 * 3600;

    private static final SecureRandom RANDOM = new SecureRandom();
    /** The areas whose own data file, catalog-<area>.json, adds arrays to the catalog. */
    private static final String[] AREAS = {"home", "login", "details", "search", "reels", "downloads", "plans", "payments", "rent", "more", "lists", "partner", "paytm", "phonepe", "wallets"};

    /** The parsed catalog.json. Treat as read-only. */
    public final JsonObject catalog;
    /** Image file ids named in the catalog (keys fileId / *PosterId / *FileId, videos aside), with [width, height]. */
    private final Map<String, int[]> images = new ConcurrentHashMap<>();

    private final Map<String, User> usersByMobile = new LinkedHashMap<>();
    private final Map<String, Otp> otps = new HashMap<>();
    private final Map<String, Session> accessTokens = new HashMap<>();
    private final Map<String, Session> refreshTokens = new HashMap<>();
    private final List<JsonObject> events = Collections.synchronizedList(new ArrayList<>());

    /** A signed-up user and the per-user state. Field names of toUserInfo() are UserInfo's. */
    public static final class User {
        public final String id;
        public final String mobile;
        public String isdCode;
        public String fullName;
        public String email;
        public String profileImageId;
        public String authServiceProvider = "MOBILE_OTP";
        public final long createdAt = System.currentTimeMillis();
        public final List<JsonObject> watchHistory = new ArrayList<>();
        public final List<JsonObject> watchLater = new ArrayList<>();
        public final List<JsonObject> notifications = new ArrayList<>();

        User(String id, String mobile, String isdCode) {
            this.id = id;
            this.mobile = mobile;
            this.isdCode = isdCode;
        }

        /** The username: the mobile number as the user typed it (the app writes the ISD code before it). */
        public String username() {
            return mobile;
        }

        /** Shaped as in.priretec.app.NUI.CommonPojos.UserInfo (no subscription yet: nulls and []). */
        public JsonObject toUserInfo() {
            JsonObject o = new JsonObject();
            o.addProperty("id", id);
            o.addProperty("username", username());
            o.addProperty("fullName", fullName);
            o.addProperty("email", email);
            o.addProperty("contact", mobile);
            o.addProperty("ISDCode", isdCode);
            o.addProperty("profileImageId", profileImageId);
            o.addProperty("authServiceProvider", authServiceProvider);
            o.add("currentPackType", null);
            o.add("consumerSubscription", null);
            o.add("activeSubscriptions", new JsonArray());
            o.add("activeSubscriptionTier", null);
            return o;
        }
    }

    private static final class Otp {
        final String code;
        final String isdCode;
        final long issuedAt;
        final List<Long> sends;

        Otp(String code, String isdCode, long issuedAt, List<Long> sends) {
            this.code = code;
            this.isdCode = isdCode;
            this.issuedAt = issuedAt;
            this.sends = sends;
        }
    }

    private static final class Session {
        final User user;
        final String accessToken;
        final String refreshToken;
        final long expiresAt;

        Session(User user, String accessToken, String refreshToken, long expiresAt) {
            this.user = user;
            this.accessToken = accessToken;
            this.refreshToken = refreshToken;
            this.expiresAt = expiresAt;
        }
    }

    Store() {
        InputStream in = Store.class.getResourceAsStream("/backend/catalog.json");
        if (in == null) throw new IllegalStateException("backend/catalog.json is not on the class path");
        try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            catalog = JsonParser.parseReader(r).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new IllegalStateException("cannot read backend/catalog.json", e);
        }
        for (String area : AREAS) {
            InputStream more = Store.class.getResourceAsStream("/backend/catalog-" + area + ".json");
            if (more == null) continue;
            try (InputStreamReader r = new InputStreamReader(more, StandardCharsets.UTF_8)) {
                for (Map.Entry<String, JsonElement> e : JsonParser.parseReader(r).getAsJsonObject().entrySet()) {
                    catalog.add(e.getKey(), e.getValue());
                }
            } catch (java.io.IOException e) {
                throw new IllegalStateException("cannot read backend/catalog-" + area + ".json", e);
            }
        }
        indexImages(catalog, null);
    }

    // ---------------------------------------------------------------- catalog

    /** The catalog's array by name (media, categories, uiCategories, upcoming, ...), as objects. */
    public List<JsonObject> list(String name) {
        List<JsonObject> out = new ArrayList<>();
        JsonElement a = catalog.get(name);
        if (a != null && a.isJsonArray()) for (JsonElement e : a.getAsJsonArray()) out.add(e.getAsJsonObject());
        return out;
    }

    /** The first object of the named array whose field equals value, else 404. */
    public JsonObject find(String name, String field, String value) {
        for (JsonObject o : list(name)) {
            JsonElement v = o.get(field);
            if (v != null && v.isJsonPrimitive() && v.getAsString().equals(value)) return o;
        }
        throw ApiError.notFound(name + " " + field + "=" + value);
    }

    /** Whether the media is rated "A" (adult), which family-safe requests leave out. */
    public static boolean adult(JsonObject media) {
        return "A".equals(media.get("ageRating").getAsString());
    }

    /** The file id of a media's poster in that orientation (PORTRAIT, LANDSCAPE, SQUARE), or null. */
    public static String posterId(JsonObject media, String orientation) {
        for (JsonElement p : media.getAsJsonArray("posters")) {
            JsonObject o = p.getAsJsonObject();
            if (o.get("imageOrientation").getAsString().equalsIgnoreCase(orientation)) return o.get("fileId").getAsString();
        }
        return null;
    }

    /** [width, height] of a known image file id, or null when no image has that id. */
    public int[] image(String fileId) {
        return images.get(fileId.replaceFirst("^/+", ""));
    }

    /** Makes an image id servable (e.g. an uploaded profile picture). */
    public void addImage(String fileId, int width, int height) {
        images.put(fileId.replaceFirst("^/+", ""), new int[]{width, height});
    }

    private void indexImages(JsonElement e, String key) {
        if (e.isJsonArray()) {
            for (JsonElement c : e.getAsJsonArray()) indexImages(c, key);
        } else if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("fileId") && o.has("width") && o.has("height")) {
                addImage(o.get("fileId").getAsString(), o.get("width").getAsInt(), o.get("height").getAsInt());
            }
            for (Map.Entry<String, JsonElement> c : o.entrySet()) indexImages(c.getValue(), c.getKey());
        } else if (key != null && e.isJsonPrimitive() && !key.startsWith("video")
                && (key.endsWith("FileId") || key.endsWith("PosterId")) && image(e.getAsString()) == null) {
            String k = key.toLowerCase();
            addImage(e.getAsString(), k.contains("landscape") ? 1280 : 600, k.contains("landscape") ? 720 : 900);
        }
    }

    // ---------------------------------------------------------------- OTP, users, tokens

    /**
     * Issues a fresh 6-digit code for the number, remembering the ISD code it was sent with, and
     * prints it on the console, where the user reads the codes this server sends (117 after too many
     * sends within a code's lifetime).
     */
    public synchronized String issueOtp(String mobile, String isdCode) {
        long now = System.currentTimeMillis();
        Otp old = otps.get(mobile);
        List<Long> sends = old == null ? new ArrayList<>() : old.sends;
        sends.removeIf(t -> now - t > OTP_TTL_MS);
        if (sends.size() >= OTP_SENDS_PER_TTL) {
            throw new ApiError(429, 117, "Too many OTP requests for " + mobile + "; try again later", "mobileNumber");
        }
        sends.add(now);
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        otps.put(mobile, new Otp(code, isdCode, now, sends));
        System.out.println("backend: OTP for " + mobile + " is " + code);
        return code;
    }

    /** The live code last issued for the number, or null. */
    public synchronized String otpFor(String mobile) {
        Otp o = otps.get(mobile);
        return o == null || System.currentTimeMillis() - o.issuedAt > OTP_TTL_MS ? null : o.code;
    }

    /**
     * Checks and consumes the code: 103 when none is live, 101 when it differs. Returns the ISD
     * code the OTP was sent with (null when none was given).
     */
    public synchronized String consumeOtp(String mobile, String code) {
        String live = otpFor(mobile);
        if (live == null) throw new ApiError(400, 103, "OTP expired or not requested for " + mobile, "otpText");
        if (!live.equals(code)) throw new ApiError(400, 101, "Invalid OTP", "otpText");
        return otps.remove(mobile).isdCode;
    }

    public synchronized User user(String mobile) {
        return usersByMobile.get(mobile);
    }

    /** The user with that number, created (with a fresh notifications inbox) when new. */
    public synchronized User userOrCreate(String mobile, String isdCode, String fullName) {
        User u = usersByMobile.get(mobile);
        if (u == null) {
            u = new User("u" + (100000 + usersByMobile.size() + 1), mobile, isdCode == null ? "+91" : isdCode);
            for (JsonObject n : list("notifications")) {
                JsonObject copy = n.deepCopy();
                copy.addProperty("isRead", false);
                u.notifications.add(copy);
            }
            usersByMobile.put(mobile, u);
        }
        if (fullName != null && (u.fullName == null || u.fullName.isEmpty())) u.fullName = fullName;
        return u;
    }

    /** A new session: the OAuth token answer {access_token, token_type, refresh_token, expires_in, scope}. */
    public synchronized JsonObject issueToken(User user) {
        Session s = new Session(user, randomHex(20), randomHex(20), System.currentTimeMillis() + TOKEN_TTL_S * 1000);
        accessTokens.put(s.accessToken, s);
        refreshTokens.put(s.refreshToken, s);
        JsonObject o = new JsonObject();
        o.addProperty("access_token", s.accessToken);
        o.addProperty("token_type", "bearer");
        o.addProperty("refresh_token", s.refreshToken);
        o.addProperty("expires_in", TOKEN_TTL_S);
        o.addProperty("scope", "read write");
        return o;
    }

    /** The user of a live access token, or null. */
    public synchronized User userForToken(String accessToken) {
        Session s = accessToken == null ? null : accessTokens.get(accessToken);
        if (s == null) return null;
        if (s.expiresAt < System.currentTimeMillis()) {
            revoke(accessToken);
            return null;
        }
        return s.user;
    }

    /** Revokes the session of the access token; false when it was not live. */
    public synchronized boolean revoke(String accessToken) {
        Session s = accessToken == null ? null : accessTokens.remove(accessToken);
        if (s == null) return false;
        refreshTokens.remove(s.refreshToken);
        return true;
    }

    /** Revokes every session of the user (e.g. account deletion). */
    public synchronized void revokeAll(User user) {
        for (Iterator<Session> it = accessTokens.values().iterator(); it.hasNext(); ) {
            Session s = it.next();
            if (Objects.equals(s.user, user)) {
                it.remove();
                refreshTokens.remove(s.refreshToken);
            }
        }
    }

    // ---------------------------------------------------------------- events

    /** Keeps a posted event; returns its sequence number (1-based). */
    public int addEvent(JsonObject event) {
        synchronized (events) {
            events.add(event);
            return events.size();
        }
    }

    /** A copy of the events posted so far, oldest first. */
    public List<JsonObject> events() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }

    static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }
}
