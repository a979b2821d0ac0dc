// Stand-in for the app's backend (which cannot be had), written for this app: the endpoints of
// sign-in, registration and passwords (issue 6). Each answer is computed from the request and the Store (catalog.json,
// catalog-login.json if present, and in-memory state); field names are those of the app class that
// parses it.
package backend;

import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

final class LoginEndpoints {
    private LoginEndpoints() {
    }

    private static final DateTimeFormatter MINUTES = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    /** Password per user id (none until a reset sets one). */
    private static final Map<String, String> PASSWORDS = new HashMap<>();
    /** Pending account-deletion requests per user id (DeletionAccountPojo's fields). */
    private static final Map<String, JsonObject> DELETIONS = new HashMap<>();
    /** User ids whose catalog deletion request (catalog-login.json deletionRequests) was taken in. */
    private static final Set<String> SEEDED = new HashSet<>();

    static void register(ApiServer s) {
        // ---- password reset (ForgotPasswordActivityNew, ChangePasswordActivity) and change
        s.route("POST", "/r/api/v1/user/forgotPassword2/cdiOpn", LoginEndpoints::forgotPassword);
        s.route("POST", "/r/api/v1/user/validateAndResetPassword/cdiOpn", LoginEndpoints::resetPassword);
        s.route("GET,POST,PUT", "/r/api/v1/user/changePasswordConsumer/secure", LoginEndpoints::changePassword);
        // ---- SMS-verified sign-in (+91): this server receives no SMS, so it refuses and the app
        // (LoginFragment.onSmsRequestError) falls back to the OTP it sends
        s.route("POST", "/r/api/v1/sms/request/cdiOpn", c -> {
            throw new ApiError(503, 500, "SMS sign-in is not available; use the OTP");
        });
        // ---- full name of a new user (FullNameBottomSheet)
        s.route("POST", "/r/api/v1/consumer/update/profileRequest/secure", LoginEndpoints::profileRequest);
        // ---- recovery of an account whose deletion is pending (DeleteAccountActivity, RecoverAccountCyroTra)
        s.route("GET", "/r/api/v1/deleteaccount/viewMyDeleteRequest/secure", LoginEndpoints::viewDeleteRequest);
        s.route("GET", "/r/api/v1/deleteaccount/requestCancellation/otp/secure", LoginEndpoints::cancellationOtp);
        s.route("GET,POST", "/r/api/v1/deleteaccount/requestCancellation/validate/secure", LoginEndpoints::validateCancellation);
    }

    private static JsonObject status(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "success");
        o.addProperty("message", message);
        return o;
    }

    /** ?phoneNumber= of a known user: a fresh code; 101 when no user has that number. */
    static Object forgotPassword(Call c) {
        String mobile = c.required("phoneNumber");
        Store.User u = c.store.user(mobile);
        if (u == null) throw new ApiError(400, 101, "Email ID / mobile number not registered", "phoneNumber");
        System.out.println("backend: OTP for " + mobile + " is " + c.store.issueOtp(mobile, u.isdCode));
        return status("OTP sent to " + u.isdCode + " " + mobile);
    }

    /** ?newPassword=&otpText=&username=: 101 unknown user, 113 wrong or expired code, 102 a password not 6-14 long. */
    static Object resetPassword(Call c) {
        String username = c.required("username");
        Store.User u = c.store.user(username);
        if (u == null) throw new ApiError(400, 101, "Email ID / mobile number not registered", "username");
        String password = c.required("newPassword");
        if (password.length() < 6 || password.length() > 14) throw ApiError.missing("newPassword");
        try {
            c.store.consumeOtp(username, c.required("otpText"));
        } catch (ApiError e) {
            throw new ApiError(400, 113, e.getMessage(), "otpText");
        }
        synchronized (PASSWORDS) {
            PASSWORDS.put(u.id, password);
        }
        return status("Password changed successfully, please login again");
    }

    /** ?oldPassword=&newPassword= of the signed-in user: 101 when the old one is not the user's. */
    static Object changePassword(Call c) {
        Store.User u = c.user();
        String old = c.required("oldPassword");
        String password = c.required("newPassword");
        if (password.length() < 6 || password.length() > 14) throw ApiError.missing("newPassword");
        synchronized (PASSWORDS) {
            if (!old.equals(PASSWORDS.get(u.id))) throw new ApiError(400, 101, "Old password does not match", "oldPassword");
            PASSWORDS.put(u.id, password);
        }
        return status("Password changed successfully");
    }

    /** Body {fullName}: sets the signed-in user's name; answers the user (UserInfo). */
    static Object profileRequest(Call c) {
        Store.User u = c.user();
        u.fullName = c.required("fullName");
        return u.toUserInfo();
    }

    /** The user's pending deletion request, taking in the catalog's one for the number on first use. */
    private static JsonObject deletion(Call c, Store.User u) {
        synchronized (DELETIONS) {
            if (SEEDED.add(u.id)) {
                for (JsonObject r : c.store.list("deletionRequests")) {
                    if (!u.mobile.equals(r.get("contact").getAsString())) continue;
                    LocalDateTime now = LocalDateTime.now(ZoneOffset.UTC);
                    JsonObject o = new JsonObject();
                    o.addProperty("id", "del-" + u.id);
                    o.addProperty("userName", u.username());
                    o.addProperty("contact", u.mobile);
                    o.addProperty("email", u.email);
                    o.add("remark", r.get("remark"));
                    o.addProperty("deleteStatus", "created");
                    o.addProperty("createdDate", now.format(MINUTES));
                    o.addProperty("validationCompletionDate", now.format(MINUTES));
                    o.addProperty("deletionDate", now.plusDays(r.get("daysToDeletion").getAsInt()).format(MINUTES));
                    DELETIONS.put(u.id, o);
                }
            }
            return DELETIONS.get(u.id);
        }
    }

    /** DeletionAccountPojo of the pending request; 101 when there is none. */
    static Object viewDeleteRequest(Call c) {
        JsonObject r = deletion(c, c.user());
        if (r == null) throw new ApiError(400, 101, "No deletion request");
        return r;
    }

    /** A fresh code to the user's number to cancel the pending deletion; 101 when there is none. */
    static Object cancellationOtp(Call c) {
        Store.User u = c.user();
        if (deletion(c, u) == null) throw new ApiError(400, 101, "No deletion request");
        System.out.println("backend: OTP for " + u.mobile + " is " + c.store.issueOtp(u.mobile, u.isdCode));
        return status("OTP sent");
    }

    /** ?otpText=: the right code cancels the pending deletion (101 wrong, 103 none live). */
    static Object validateCancellation(Call c) {
        Store.User u = c.user();
        if (deletion(c, u) == null) throw new ApiError(400, 101, "No deletion request");
        c.store.consumeOtp(u.mobile, c.required("otpText"));
        synchronized (DELETIONS) {
            DELETIONS.remove(u.id);
        }
        return status("Account recovered");
    }
}
