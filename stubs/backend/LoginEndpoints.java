// Stand-in for the app's backend (which cannot be had), written for this app: the endpoints of
// sign-in, registration and passwords. Each answer is computed from the request and the Store (catalog.json,
// catalog-login.json if present, and in-memory state); field names are those of the app class that
// parses it.
package backend;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

final class LoginEndpoints {
    private LoginEndpoints() {
    }

    /** Password per user id (none until a reset sets one). */
    private static final Map<String, String> PASSWORDS = new HashMap<>();

    static void register(ApiServer s) {
        // ---- password reset (ForgotPasswordActivityNew, ChangePasswordActivity)
        s.route("POST", "/r/api/v1/user/forgotPassword2/cdiOpn", LoginEndpoints::forgotPassword);
        s.route("POST", "/r/api/v1/user/validateAndResetPassword/cdiOpn", LoginEndpoints::resetPassword);
        // ---- SMS-verified sign-in (+91): this server receives no SMS, so it refuses and the app
        // (LoginFragment.onSmsRequestError) falls back to the OTP it sends
        s.route("POST", "/r/api/v1/sms/request/cdiOpn", c -> {
            throw new ApiError(503, 500, "SMS sign-in is not available; use the OTP");
        });
        // ---- full name of a new user (FullNameBottomSheet)
        s.route("POST", "/r/api/v1/consumer/update/profileRequest/secure", LoginEndpoints::profileRequest);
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
        c.store.issueOtp(mobile, u.isdCode);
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

    /** Body {fullName}: sets the signed-in user's name; answers the user (UserInfo). */
    static Object profileRequest(Call c) {
        Store.User u = c.user();
        u.fullName = c.required("fullName");
        return u.toUserInfo();
    }
}
