package backend;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import in.priretec.app.CommonUtils.ApiConstants;
import in.priretec.app.CommonUtils.AppUtils;
import in.priretec.app.CommonUtils.OauthUtils.OauthTokenStore;
import in.priretec.app.CommonUtils.OauthUtils.Token;

/**
 * Starts the stand-in backend once for the test run and points the app at it. Tests that talk to
 * it call start() before they touch ApiConstants, which reads the address when it loads.
 */
public final class TestBackend {

    private static ApiServer server;
    private static String busOwner;

    /**
     * Runs the main looper until the condition holds (the server answers on its own threads, and
     * Volley on the main looper), for at most 30 s, then once more; returns whether it held.
     */
    public static boolean waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        return waitFor(condition, 30000);
    }

    /** The same, for at most millis. */
    public static boolean waitFor(java.util.function.BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        return condition.getAsBoolean();
    }

    /** A fresh app-wide state monitor: views that earlier tests left subscribed no longer hear it. */
    public static void freshAppState() {
        clear(appstate.AppStateMonitor.class, "instance");
    }

    private static void clear(Class<?> singleton, String field) {
        try {
            java.lang.reflect.Field f = singleton.getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Also gives each test class, on its first call, a fresh EventBus and AppStateMonitor: the
     * default ones outlive each test, and screens that earlier test classes left started would take
     * their events.
     */
    public static synchronized ApiServer start() {
        String testClass = StackWalker.getInstance().walk(frames -> frames.map(StackWalker.StackFrame::getClassName)
                .filter(name -> name.endsWith("Test") || name.endsWith("StartApp")).findFirst().orElse(""));
        if (!testClass.equals(busOwner)) {
            busOwner = testClass;
            clear(org.greenrobot.eventbus.EventBus.class, "defaultInstance");
            freshAppState();
        }
        if (server == null) {
            try {
                server = ApiServer.start(0);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            System.setProperty("priretec.server", server.url());
        }
        return server;
    }

    /**
     * Signs the number in through the server's OTP endpoints (off the main looper) and stores the
     * token and the user's details as the app does, so the app is signed in.
     */
    public static Token signIn(Context context, String mobile) {
        try {
            post("/r/api/v1/otp/sendRegisterOTP", "{\"mobileNumber\":\"" + mobile + "\"}");
            JsonObject t = post("/r/api/v1/otp/validate", "{\"mobileNumber\":\"" + mobile
                    + "\",\"otpText\":\"" + server.otpFor(mobile) + "\",\"fullname\":\"Test " + mobile + "\"}");
            Token token = new Token(t.get("expires_in").getAsLong(), t.get("token_type").getAsString(),
                    t.get("refresh_token").getAsString(), t.get("access_token").getAsString());
            OauthTokenStore.saveToken(context, token);
            // the user's details, which the app keeps once signed in (AppUtils.isLoggedIn reads them)
            AppUtils.putPref(ApiConstants.userDetailsHeaderName, get("/r/api/ullu2/user/myDetails", token).toString(), context);
            return token;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The server's JSON answer to a GET of the path, asked with the token when one is given. */
    public static JsonObject get(String path, Token token) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
            if (token != null) c.setRequestProperty("authorization", "bearer " + token.getAccessToken());
            try (InputStreamReader r = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(r).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static JsonObject post(String path, String body) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        try (InputStreamReader r = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        }
    }

    private TestBackend() {
    }
}
