// Stand-in for the app's backend (which cannot be had), written for this app: the endpoints of
// more menu, profile, settings, account. Each answer is computed from the request and the Store (catalog.json,
// catalog-more.json if present, and in-memory state); field names are those of the app class that
// parses it.
package backend;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

final class MoreEndpoints {
    private MoreEndpoints() {
    }

    /** Uploaded profile pictures by file name: [content type, bytes]. */
    private static final Map<String, Object[]> UPLOADS = new ConcurrentHashMap<>();
    private static final AtomicInteger UPLOAD_SEQ = new AtomicInteger();
    /** Account deletion requests by key(user) (DeletionAccountPojo's fields). */
    private static final Map<String, JsonObject> DELETIONS = new ConcurrentHashMap<>();
    /** Users whose catalog deletion request (deletionRequests) was taken in. */
    private static final java.util.Set<String> SEEDED = ConcurrentHashMap.newKeySet();

    static void register(ApiServer s) {
        // ---- profile (ProfileSettingsActivity): picture upload, the pictures served back, name and picture
        s.route("POST", "/r/api/ullu2/bucket/uploadUserMetaDataFile/cdisecure", MoreEndpoints::uploadPicture);
        s.route("GET", "/profile/*", MoreEndpoints::picture);
        s.route("POST", "/r/api/v1/user/changeProfileConsumer/secure", MoreEndpoints::changeProfile);

        // ---- account deletion (DeleteAccountActivity): request, OTP check, status, cancellation
        s.route("GET", "/r/api/v1/deleteaccount/viewMyDeleteRequest/secure", MoreEndpoints::viewDeletion);
        s.route("POST", "/r/api/v1/deleteaccount/deleteMyAcc/request/secure", MoreEndpoints::requestDeletion);
        s.route("POST", "/r/api/v1/deleteaccount/validateDeleteRequest/secure", MoreEndpoints::validateDeletion);
        s.route("GET", "/r/api/v1/deleteaccount/requestCancellation/otp/secure", MoreEndpoints::requestCancellation);
        s.route("GET", "/r/api/v1/deleteaccount/requestCancellation/validate/secure", MoreEndpoints::validateCancellation);
        s.route("GET", "/r/api/v2/contents/fetchClientContent", MoreEndpoints::clientContent);
        // the speed test's file on the media files host, fetched and posted to again and again
        s.route("GET", "/speedtest", c -> new Call.Raw(200, "application/octet-stream", SPEED_TEST_FILE));
        s.route("POST", "/speedtest", MoreEndpoints::speedTestUpload);
    }

    private static final byte[] SPEED_TEST_FILE = new byte[256 * 1024];

    /** Takes the posted bytes and answers how many arrived {received}. */
    static Object speedTestUpload(Call c) throws IOException {
        JsonObject o = new JsonObject();
        o.addProperty("received", c.exchange.getRequestBody().readAllBytes().length);
        return o;
    }

    /** ?clientContentEnum=: the legal page of that type {content} (its HTML, catalog-more.json); 404 when there is none. */
    static Object clientContent(Call c) {
        JsonObject page = c.store.find("clientContents", "type", c.required("clientContentEnum"));
        JsonObject o = new JsonObject();
        o.add("content", page.get("content"));
        return o;
    }

    // ------------------------------------------------------------------ profile

    /**
     * A multipart/form-data body with an image part "file": keeps its bytes, makes the file
     * servable on the media files host and answers RelativeLinkModel {relativeUrl}.
     */
    static Object uploadPicture(Call c) throws IOException {
        Store.User u = c.user();
        String type = c.header("Content-Type");
        int b = type == null ? -1 : type.indexOf("boundary=");
        if (b < 0) throw ApiError.badBody("expected multipart/form-data");
        byte[] body = c.exchange.getRequestBody().readAllBytes();
        byte[] delimiter = ("--" + type.substring(b + 9).replace("\"", "").trim()).getBytes(StandardCharsets.ISO_8859_1);
        // ISO-8859-1 maps each byte to one char, so indexes in the text are indexes in the bytes.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String d = new String(delimiter, StandardCharsets.ISO_8859_1);
        for (int at = text.indexOf(d); at >= 0; ) {
            int next = text.indexOf(d, at + d.length());
            if (next < 0) break;
            int headersEnd = text.indexOf("\r\n\r\n", at);
            if (headersEnd < 0 || headersEnd > next) break;
            String headers = text.substring(at, headersEnd);
            if (headers.contains("name=\"file\"")) {
                String partType = "application/octet-stream";
                for (String line : headers.split("\r\n")) {
                    if (line.regionMatches(true, 0, "Content-Type:", 0, 13)) partType = line.substring(13).trim();
                }
                if (!partType.startsWith("image/")) throw ApiError.missing("file");
                byte[] data = java.util.Arrays.copyOfRange(body, headersEnd + 4, next - 2);
                if (data.length == 0) throw ApiError.missing("file");
                String name = u.id + "-" + UPLOAD_SEQ.incrementAndGet() + (partType.endsWith("png") ? ".png" : ".jpg");
                UPLOADS.put(name, new Object[]{partType, data});
                JsonObject o = new JsonObject();
                o.addProperty("relativeUrl", "/profile/" + name);
                return o;
            }
            at = next;
        }
        throw ApiError.missing("file");
    }

    /** GET /profile/<name>: an uploaded picture, as uploaded. */
    static Object picture(Call c) {
        Object[] file = UPLOADS.get(c.tail);
        if (file == null) throw ApiError.notFound("file " + c.tail);
        return new Call.Raw(200, (String) file[0], (byte[]) file[1]);
    }

    /** JSON {fullName, profileImageId}: both stored (a name is required); answers UserInfo. */
    static Object changeProfile(Call c) {
        Store.User u = c.user();
        String name = c.required("fullName");
        String image = c.param("profileImageId");
        if (image != null && image.startsWith("/profile/") && !UPLOADS.containsKey(image.substring(9))) {
            throw ApiError.missing("profileImageId");
        }
        u.fullName = name;
        u.profileImageId = image;
        return u.toUserInfo();
    }

    // ------------------------------------------------------------------ account deletion

    /**
     * The user's deletion request (DeletionAccountPojo); 400 with code 101 when there is none. Once
     * its deletion date has passed the account is deleted: status DELETED, every session revoked.
     */
    static Object viewDeletion(Call c) {
        Store.User u = c.user();
        if (SEEDED.add(key(c, u))) {
            // a pending request the catalog holds for this number (catalog-login.json)
            for (JsonObject d : c.store.list("deletionRequests")) {
                if (!u.mobile.equals(d.get("contact").getAsString())) continue;
                JsonObject r = deletionRequest(u, d.get("remark").getAsString());
                confirm(r, d.get("daysToDeletion").getAsInt());
                DELETIONS.put(key(c, u), r);
            }
        }
        JsonObject r = DELETIONS.get(key(c, u));
        if (r == null || r.get("deleteStatus").getAsString().equals("REQUESTED")) {
            throw new ApiError(400, 101, "No account deletion request", null);
        }
        if (r.has("deletionDate") && r.get("deletionDate").getAsString().compareTo(utc(System.currentTimeMillis())) <= 0) {
            r.addProperty("deleteStatus", "DELETED");
            c.store.revokeAll(u);
        }
        return r;
    }

    /**
     * JSON {remark} (15 characters or more): records the request and sends a one-time code to the
     * user's number (read with ApiServer.otpFor) that confirms it.
     */
    static Object requestDeletion(Call c) {
        Store.User u = c.user();
        String remark = c.required("remark");
        if (remark.length() < 15) throw ApiError.missing("remark");
        JsonObject r = DELETIONS.get(key(c, u));
        if (r != null && !r.get("deleteStatus").getAsString().equals("REQUESTED")) {
            throw new ApiError(400, 102, "An account deletion request exists", "remark");
        }
        c.store.issueOtp(u.mobile, u.isdCode);
        r = deletionRequest(u, remark);
        DELETIONS.put(key(c, u), r);
        return status("OTP_SENT", "A code was sent to " + u.mobile);
    }

    /**
     * Form or query otpText: confirms the request with the code; the account is deleted after the
     * catalog's grace period (accountDeletion[0].graceDays). 101 wrong code, 103 none live.
     */
    static Object validateDeletion(Call c) {
        Store.User u = c.user();
        JsonObject r = DELETIONS.get(key(c, u));
        if (r == null) throw new ApiError(400, 101, "No account deletion request", null);
        c.store.consumeOtp(u.mobile, c.required("otpText"));
        confirm(r, c.store.list("accountDeletion").get(0).get("graceDays").getAsInt());
        return status("CREATED", "Account will be deleted on " + r.get("deletionDate").getAsString());
    }

    /** A deletion request (DeletionAccountPojo) waiting for its code. */
    private static JsonObject deletionRequest(Store.User u, String remark) {
        JsonObject r = new JsonObject();
        r.addProperty("id", "del-" + u.id);
        r.addProperty("userName", u.username());
        r.addProperty("contact", u.mobile);
        r.addProperty("email", u.email);
        r.addProperty("remark", remark);
        r.addProperty("deleteStatus", "REQUESTED");
        r.addProperty("createdDate", utc(System.currentTimeMillis()));
        return r;
    }

    /** Confirms the request: the account is deleted after the given days. */
    private static void confirm(JsonObject r, int days) {
        long now = System.currentTimeMillis();
        r.addProperty("deleteStatus", "CREATED");
        r.addProperty("validationCompletionDate", utc(now));
        r.addProperty("deletionDate", utc(now + days * 86_400_000L));
    }

    /** A one-time code to cancel the pending deletion; 400 with code 101 when there is none. */
    static Object requestCancellation(Call c) {
        Store.User u = c.user();
        viewDeletion(c);
        c.store.issueOtp(u.mobile, u.isdCode);
        return status("OTP_SENT", "A code was sent to " + u.mobile);
    }

    /** ?otpText=: cancels the pending deletion with the code. */
    static Object validateCancellation(Call c) {
        Store.User u = c.user();
        viewDeletion(c);
        c.store.consumeOtp(u.mobile, c.required("otpText"));
        DELETIONS.remove(key(c, u));
        return status("CANCELLED", "Account deletion cancelled");
    }

    /** The user's key in this server's state (user ids repeat across servers started in one process). */
    private static String key(Call c, Store.User u) {
        return System.identityHashCode(c.store) + "/" + u.id;
    }

    private static JsonObject status(String status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        return o;
    }

    /** UTC "yyyy-MM-dd HH:mm", as DeleteAccountActivity compares it. */
    private static String utc(long millis) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(millis));
    }
}
