// Stand-in for the app's backend (which cannot be had), written for this app: the endpoints, each
// computing its answer from the request and the Store. Paths are ApiConstants' (baseUrl is
// server + "/r"); the field names of each answer are those of the app class that parses it.
// To add an endpoint: one s.route(...) line in register() and a method below.
package backend;

import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.time.Instant;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

final class Endpoints {
    private Endpoints() {
    }

    static void register(ApiServer s) {
        // ---- sign-in by mobile number and OTP (LoginFragment, OtpBottomSheet, MainActivity)
        s.route("GET,POST", "/r/api/v1/otp/sendRegisterOTP", Endpoints::sendOtp);
        s.route("POST", "/r/api/v1/otp/send/new/countryCode/cdiOpn", Endpoints::sendOtp);
        s.route("GET,POST", "/r/api/v1/otp/validate", Endpoints::validateOtp);
        s.route("POST", "/r/api/v1/consumer/register/otp/cdiOpn", Endpoints::validateOtp);
        s.route("POST", "/r/api/v1/consumer/register/otpVendorDeepLink/cdiOpn", Endpoints::validateOtp);
        s.route("GET,POST,DELETE", "/r/api/v1/token/logout", Endpoints::logout);

        // ---- the signed-in user (UserInfo, with the subscriptions): PlansEndpoints

        // ---- where the caller is (CountryPojo; ipapi.co's /json), app version, events
        s.route("GET", "/r/api/v1/consumer/getMyIp/cdiOpn", Endpoints::myIp);
        s.route("GET", "/json", Endpoints::geo);
        s.route("GET", "/app-version.json", Endpoints::appVersion);
        s.route("POST", "/eventsAPI/api/v1/events/addNewEvent", Endpoints::addEvent);

        // ---- each area's endpoints
        HomeEndpoints.register(s);
        LoginEndpoints.register(s);
        DetailsEndpoints.register(s);
        SearchEndpoints.register(s);
        ReelsEndpoints.register(s);
        DownloadsEndpoints.register(s);
        PlansEndpoints.register(s);
        PaymentsEndpoints.register(s);
        RentEndpoints.register(s);
        MoreEndpoints.register(s);
        ListsEndpoints.register(s);
        PartnerEndpoints.register(s);
        PaytmEndpoints.register(s);
        PhonePeEndpoints.register(s);
        WalletsEndpoints.register(s);

        // ---- media files host: GET /<fileId> (keep last: it takes any one-segment path)
        s.route("GET", "/*", Endpoints::mediaFile);
    }

    // ------------------------------------------------------------------ auth

    /** Body/params mobileNumber (+ countryCode): a fresh code; answers OtpResponse {isExist, fullname, mobileNumber}. */
    static Object sendOtp(Call c) {
        String mobile = mobile(c);
        String isd = c.param("countryCode");
        c.store.issueOtp(mobile, isd);
        Store.User u = c.store.user(mobile);
        JsonObject o = new JsonObject();
        o.addProperty("isExist", u != null);
        o.addProperty("fullname", u == null ? null : u.fullName);
        o.addProperty("mobileNumber", mobile);
        return o;
    }

    /**
     * mobileNumber + otpText (query or JSON body; optional fullname, vendor): consumes the code,
     * creates the user if new, answers a new OAuth token. 101 wrong code, 103 none live.
     */
    static Object validateOtp(Call c) {
        String mobile = mobile(c);
        String isd = c.store.consumeOtp(mobile, c.required("otpText"));
        String fullName = c.param("fullname") != null ? c.param("fullname") : c.param("fullName");
        Store.User u = c.store.userOrCreate(mobile, isd, fullName);
        if (c.param("vendor") != null) u.authServiceProvider = c.param("vendor");
        return c.store.issueToken(u);
    }

    /** Revokes the bearer token (or ?token= / body token); 401 when it is not live. */
    static Object logout(Call c) {
        String token = c.bearer() != null ? c.bearer() : c.param("token") != null ? c.param("token") : c.param("access_token");
        if (!c.store.revoke(token)) throw ApiError.unauthorized();
        JsonObject o = new JsonObject();
        o.addProperty("status", "LOGGED_OUT");
        o.addProperty("message", "Token revoked");
        return o;
    }

    private static String mobile(Call c) {
        String mobile = c.required("mobileNumber");
        if (!mobile.matches("\\d{6,15}")) throw ApiError.missing("mobileNumber");
        return mobile;
    }

    // ------------------------------------------------------------------ location, version, events

    /**
     * The caller's country: ?country=XX or header X-Country-Code picks one of the catalog's
     * countries (tests use this to act from abroad), else the catalog's defaultCountryCode.
     */
    static JsonObject country(Call c) {
        String code = c.query("country") != null ? c.query("country") : c.header("X-Country-Code");
        if (code == null) code = c.store.catalog.get("defaultCountryCode").getAsString();
        return c.store.find("countries", "countryCode", code.trim().toUpperCase());
    }

    /** CountryPojo {country, countrySlug} plus ip, countryCode, dialCode, currency. */
    static Object myIp(Call c) {
        JsonObject k = country(c);
        JsonObject o = new JsonObject();
        o.addProperty("ip", c.remoteIp());
        for (String f : new String[]{"country", "countrySlug", "countryCode", "dialCode", "currency"}) o.add(f, k.get(f));
        return o;
    }

    /** ipapi.co's /json shape for the caller. */
    static Object geo(Call c) {
        JsonObject k = country(c);
        JsonObject o = new JsonObject();
        o.addProperty("ip", c.remoteIp());
        o.add("city", k.get("city"));
        o.add("region", k.get("region"));
        o.add("country", k.get("countryCode"));
        o.add("country_name", k.get("country"));
        o.add("country_code", k.get("countryCode"));
        o.add("continent_code", k.get("continentCode"));
        o.add("latitude", k.get("latitude"));
        o.add("longitude", k.get("longitude"));
        o.add("timezone", k.get("timezone"));
        o.add("country_calling_code", k.get("dialCode"));
        o.add("currency", k.get("currency"));
        o.addProperty("org", "Loopback");
        return o;
    }

    /**
     * The catalog's appVersion {latestVersionName, latestVersionCode, minSupportedVersionCode,
     * updateUrl, releaseNotes}; with ?versionCode=N also updateAvailable (N < latest) and
     * forceUpdate (N < minimum supported).
     */
    static Object appVersion(Call c) {
        JsonObject o = c.store.catalog.getAsJsonObject("appVersion").deepCopy();
        int current = c.queryInt("versionCode", -1);
        if (current >= 0) o.addProperty("currentVersionCode", current);
        o.addProperty("updateAvailable", current >= 0 && current < o.get("latestVersionCode").getAsInt());
        o.addProperty("forceUpdate", current >= 0 && current < o.get("minSupportedVersionCode").getAsInt());
        return o;
    }

    /** Keeps a posted JSON event (must be a non-empty object); answers {status, id}. */
    static Object addEvent(Call c) {
        JsonObject event = c.json().deepCopy();
        if (event.size() == 0) throw ApiError.badBody("empty event");
        event.addProperty("receivedAt", Instant.now().toString());
        int id = c.store.addEvent(event);
        JsonObject o = new JsonObject();
        o.addProperty("status", "SUCCESS");
        o.addProperty("id", id);
        return o;
    }

    // ------------------------------------------------------------------ media files

    private static final Map<String, byte[]> PNG_CACHE = new ConcurrentHashMap<>();

    /** GET /<fileId>: a solid-colour PNG (at most 120 px a side, the poster's aspect), colour from the id. */
    static Object mediaFile(Call c) throws IOException {
        String id = c.tail;
        if (id.isEmpty()) throw ApiError.notFound("no endpoint GET /");
        int[] size = c.store.image(id);
        if (size == null) throw ApiError.notFound("file " + id);
        byte[] png = PNG_CACHE.get(id);
        if (png == null) {
            PNG_CACHE.put(id, png = placeholder(id, size[0], size[1]));
        }
        return new Call.Raw(200, "image/png", png);
    }

    static byte[] placeholder(String id, int width, int height) throws IOException {
        System.setProperty("java.awt.headless", "true");
        double scale = 120.0 / Math.max(width, height);
        int w = Math.max(1, (int) Math.round(width * scale));
        int h = Math.max(1, (int) Math.round(height * scale));
        int hash = id.hashCode();
        Color color = Color.getHSBColor((hash & 0xffff) / 65536f, 0.45f + ((hash >>> 16) & 0xff) / 1024f, 0.75f);
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        int rgb = color.getRGB();
        for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
