/*
 * Robolectric tests that send real HTTP calls through RequestBuilder to the backend started by
 * TestBackend and check what reaches the listeners. The call helper gives the success listener and
 * the error listener the same AtomicReference. The result is therefore either the parsed object of
 * the requested type or a VolleyError. One test signs in with an OTP and reads the user with the
 * saved token. The other test checks a 401 when no token is saved, a rejected OTP, and a body that
 * is not JSON.
 */
package api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Type;
import java.util.concurrent.atomic.AtomicReference;

import backend.ApiServer;
import backend.TestBackend;
import in.priretec.app.CommonUtils.ApiConstants;
import in.priretec.app.CommonUtils.OauthUtils.OauthTokenStore;
import in.priretec.app.CommonUtils.OauthUtils.Token;
import in.priretec.app.NUI.CommonPojos.UserInfo;

/** RequestBuilder and GsonRequest against the stand-in backend: answers, the bearer token and errors. */
@RunWith(RobolectricTestRunner.class)
public class GsonRequestTest {

    private static ApiServer server;
    private final Context context = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startBackend() {
        server = TestBackend.start();
    }

    /** Sends one request through the app's builder and runs the main looper until it is answered. */
    private Object call(int method, String url, String body, Type type) throws InterruptedException {
        // Both listeners write into this one reference, so whichever answers first decides the
        // return value.
        AtomicReference<Object> answer = new AtomicReference<>();
        new RequestBuilder<Object>(context).setMethod(method).setUrl(url).setBody(body).setType(type)
                .setListener(answer::set).setErrorListener(answer::set).execute();
        // Waits at most 15 seconds. Each pass idles the main looper, where Volley delivers its
        // answers, then sleeps briefly so the network thread can progress. On timeout null is
        // returned, and the calling test fails at its first use of the result.
        long end = System.currentTimeMillis() + 15000;
        while (answer.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return answer.get();
    }

    private Object sendOtp(String mobile) throws InterruptedException {
        // The request body is built by string concatenation around the number. The answer is
        // ignored; the issued code is read back later with server.otpFor.
        return call(Request.Method.POST, ApiConstants.sendRegisterOtpUrl,
                "{\"mobileNumber\":\"" + mobile + "\"}", JsonObject.class);
    }

    @Test
    public void signsInWithTheOtpAndReadsTheUserWithTheBearerToken() throws Exception {
        sendOtp("9800000001");
        JsonObject t = (JsonObject) call(Request.Method.GET, String.format(ApiConstants.validateOtpUrl,
                "9800000001", server.otpFor("9800000001")), null, JsonObject.class);
        // The four Token arguments are copied from the validate answer in the constructor's order:
        // expiry, type, refresh token, access token. The user request that follows is expected to
        // succeed only because this token is saved, as the 401 in the other test shows.
        OauthTokenStore.saveToken(context, new Token(t.get("expires_in").getAsLong(),
                t.get("token_type").getAsString(), t.get("refresh_token").getAsString(),
                t.get("access_token").getAsString()));

        UserInfo user = (UserInfo) call(Request.Method.GET, ApiConstants.currentUserDetailsUrl, null, UserInfo.class);
        assertEquals("9800000001", user.getContact());
    }

    @Test
    public void errorsReachTheErrorListenerAndTheParser() throws Exception {
        // This test saves no token before the call, so the user request is expected to fail with
        // 401. For that response the parser is expected to yield code 0.
        VolleyError unauthorized = (VolleyError) call(Request.Method.GET, ApiConstants.currentUserDetailsUrl, null, UserInfo.class);
        assertEquals(401, unauthorized.networkResponse.statusCode);
        assertEquals(0, ErrorResponseParser.parseError(unauthorized).code);

        sendOtp("9800000002");
        // "000000x" is not the code the backend issued for this number. The answer is expected to
        // be a 400, from which the parser reads code 101.
        VolleyError wrongCode = (VolleyError) call(Request.Method.GET,
                String.format(ApiConstants.validateOtpUrl, "9800000002", "000000x"), null, JsonObject.class);
        assertEquals(400, wrongCode.networkResponse.statusCode);
        assertEquals(101, ErrorResponseParser.parseError(wrongCode).code);

        // The media file URL is expected to answer with a body that is not JSON. Asking for a
        // UserInfo then fails in parsing, and Volley reports that as a ParseError.
        Object notJson = call(Request.Method.GET, ApiConstants.mediaFilesBaseUrl + "mf-1001-portrait", null, UserInfo.class);
        assertTrue(notJson instanceof ParseError);
    }
}
