/*
 * Runs a WebView sign-in with an external identity provider, turns the redirect that carries the
 * issued token into a saved bearer token, then loads the user's details and returns a result to
 * the caller. The WebView client watches for a URL containing "?auth=". It stores the token and
 * posts a LoginSuccessEvent on the default EventBus. This activity, registered only between
 * onStart and onStop, receives that event on the main thread and calls fetchUserData. Success
 * saves the details and finishes with a success result, while a failure or the back button
 * finishes with a failure result.
 */
package in.priretec.app.nui2.LoginAndRegistration.AppleSignin;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import in.priretec.app.CommonUtils.ApiConstants;
import in.priretec.app.CommonUtils.AppUtils;
import in.priretec.app.CommonUtils.EventBusEvents.LoginSuccessEvent;
import in.priretec.app.CommonUtils.LocaleUtils;
import in.priretec.app.CommonUtils.OauthUtils.OauthTokenStore;
import in.priretec.app.CommonUtils.OauthUtils.Token;
import in.priretec.app.CommonUtils.VolleySingleton;
import in.priretec.app.NUI.CommonPojos.UserInfo;
import in.priretec.app.R;

import api.RequestBuilder;
import app.analytics.AnalyticsEvents;
import app.databinding.AppleSignInBinding;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import appstate.AppStateMonitor;

public class AppleSignInActivity extends AppCompatActivity {

    /**
     * HTTP status of the latest user-details request: reset to 0 when fetchUserData starts, then
     * set from the response or error, and 400 when an error carries no network response.
     */
    private int statusCode = 0;
    AppleSignInBinding binding;

    /**
     * Sends only when a network is available; a successful reply recreates this activity through
     * recreateActivity, while an error is only logged by logRequestError. The body is not read,
     * since the type is Object and the listener ignores its argument.
     */
    private void refreshSession() {
        boolean isNetworkConnected = AppUtils.isNetworkConnected(this);
        if (isNetworkConnected) {
            new RequestBuilder<>(this)
                    .setUrl(ApiConstants.integrationRegisterUrl)
                    .setMethod(Request.Method.GET)
                    .setType(Object.class)
                    .setListener(this::recreateActivity)
                    .setErrorListener(AppleSignInActivity::logRequestError)
                    .execute();
        }
    }

    /**
     * Called from onMessage after the token from the redirect has been saved, so getHeaders can
     * read it back from OauthTokenStore. Every path ends the activity: success through the result
     * set below, failure through finishWithFailure.
     */
    private void fetchUserData() {
        statusCode = 0;
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET, ApiConstants.myDetailsUrl,
                null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                try {
                    Gson gson = new Gson();
                    UserInfo myDetails = gson.fromJson(response.toString(), UserInfo.class);
                    // getId().toLowerCase() throws if the details carry no id, which sends control
                    // to the catch and ends with a failure result instead of a saved session.
                    String userId = myDetails.getId().toLowerCase();

                    // The raw response string is stored, not the parsed object.
                    AppUtils.putPref(ApiConstants.userDetailsHeaderName, response.toString(), AppleSignInActivity.this);

                    // Result code ApiConstants.smallLimit with MESSAGE "Success" tells the caller
                    // sign-in completed; finishWithFailure uses ApiConstants.largeLimit and
                    // "Failed" instead.
                    Intent intent = new Intent();
                    intent.putExtra("MESSAGE", "Success");
                    setResult(ApiConstants.smallLimit, intent);
                    AppStateMonitor.getInstance().setLoggedIn(true);
                    refreshSession();
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                    finishWithFailure();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("ERROR", error.toString());
                finishWithFailure();
            }
        }) {

            @Override
            protected VolleyError parseNetworkError(VolleyError volleyError) {
                // An error without a response, such as a timeout, has a null networkResponse;
                // reading its status throws and the catch records 400.
                try {
                    statusCode = volleyError.networkResponse.statusCode;
                    Log.e("ERROR STATUS", statusCode + "");
                } catch (Exception exception) {
                    statusCode = 400;
                }

                return super.parseNetworkError(volleyError);
            }

            @Override
            protected Response<JSONObject> parseNetworkResponse(NetworkResponse networkResponse) {
                statusCode = networkResponse.statusCode;
                return super.parseNetworkResponse(networkResponse);

            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                // Volley calls this when the request is sent, so the header uses whatever token is
                // stored at that moment, prefixed with "bearer ".
                headers.put("authorization", "bearer " + OauthTokenStore.getToken(AppleSignInActivity.this.getApplicationContext()).getAccessToken());
                return headers;
            }
        };

        AppUtils.setRequestTimeout(jsonObjReq);
        // The tag "getUserData" lets the request be cancelled by name in the shared queue.
        VolleySingleton.getInstance(this).addToRequestQueue(jsonObjReq, "getUserData");
    }

    private void recreateActivity(Object object) {
        AppleSignInActivity.this.recreate();
    }

    /**
     * Writes a fixed message only; the VolleyError's details are not included.
     */
    private static void logRequestError(VolleyError error) {
        try {
            Log.e("AppRegistration", "Inerror");
        } catch (Exception e) {

        }
    }

    /**
     * Each analytics call sits in its own try, so a failure in the Firebase event still lets the
     * app's own loginSuccess event run, and neither can stop the sign-in flow.
     */
    private void logLoginEvent() {
        try {
            Bundle params = new Bundle();
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(AppleSignInActivity.this);
            params.putString("sign_up_method", "APPLE");
            mFirebaseAnalytics.logEvent("login", params);
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        try {
            AnalyticsEvents.newBuilder(AppleSignInActivity.this)
                    .loginSuccess("Apple")
                    .build()
                    .sendEvent();
        } catch (Exception e) {

        }
    }

    /**
     * Used for the back button, a redirect whose split yields no token, and any error while
     * loading the user's details.
     */
    private void finishWithFailure() {
        Intent intent = new Intent();
        intent.putExtra("MESSAGE", "Failed");
        setResult(ApiConstants.largeLimit, intent);
        finish();
    }

    private void init() {
        // The on-screen back button ends the activity with the same failure result as an error.
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithFailure();
            }
        });
    }

    private void setupWebView() {


        // Progress bar visibility follows page loads: shown when a page starts, hidden when it
        // finishes or fails.
        binding.webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                if (binding.progressBar.getVisibility() == View.VISIBLE) {
                    binding.progressBar.setVisibility(View.GONE);
                }

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (binding.progressBar.getVisibility() == View.GONE) {
                    binding.progressBar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

                if (binding.progressBar.getVisibility() == View.VISIBLE) {
                    binding.progressBar.setVisibility(View.GONE);
                }
            }


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                String authToken = url;
                // The sign-in redirect carries the issued token after "auth="
                if (authToken.toLowerCase().contains("?auth=".toLowerCase())) {
                    // The check above ignores case but this split does not: for ".../cb?auth=abc"
                    // the parts are [".../cb?", "abc"] and the token is "abc", while
                    // ".../cb?AUTH=abc" gives one part and ends in finishWithFailure. Text after
                    // the first "auth=" is kept as is, so "?auth=abc&x=1" yields "abc&x=1".
                    String[] tmp = authToken.split("auth=");
                    if (tmp.length > 1) {
                        authToken = tmp[1];
                        Token token =
                                new Token(31536000L, "bearer", authToken, authToken);
                        // Saving before posting matters: onMessage runs fetchUserData, whose
                        // header reads this token back from OauthTokenStore.
                        OauthTokenStore.saveToken(AppleSignInActivity.this, token);
                        // Delivered to onMessage only while this activity is registered; with
                        // ThreadMode.MAIN and a post from the UI thread, EventBus calls the
                        // subscriber at once, so fetchUserData is queued before logLoginEvent
                        // runs.
                        EventBus.getDefault().post(new LoginSuccessEvent("Success", token));
                        logLoginEvent();
                    } else {
                        finishWithFailure();
                    }
                    // Returning true keeps the WebView from loading the redirect itself; any other
                    // URL returns false and loads normally.
                    return true;
                }


                return false;
            }
        });
        // A new random UUID is sent as state each time the page is built.
        String authURLText = "https://appleid.apple.com/auth/authorize?client_id=YOUR_APPLE_SERVICE_ID&redirect_uri=https%3A%2F%2Fgateway.example%2Fr%2Fapi%2Fv1%2Fconsumer%2Fregister%2Fapple%2FAPP&response_type=code%20id_token&scope=name%20email&response_mode=form_post&state=" + UUID.randomUUID().toString();
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.setHorizontalScrollBarEnabled(false);
        binding.webView.setVerticalScrollBarEnabled(false);
        binding.webView.loadUrl(authURLText);


        // Reports the sign-in start to the app's analytics; a failure is swallowed so it cannot
        // block the page load.
        try {
            AnalyticsEvents.newBuilder(AppleSignInActivity.this)
                    .loginInit("Apple")
                    .build()
                    .sendEvent();
        } catch (Exception e) {

        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Applies the chosen locale to the base context and wraps it for ViewPump, so strings and
        // inflated views use that locale.
        super.attachBaseContext(io.github.inflationx.viewpump.ViewPumpContextWrapper.wrap(LocaleUtils.applyLocale(newBase)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init and setupWebView both reach views through binding, so the layout must be bound
        // first.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_apple_signin);
        init();
        setupWebView();
    }


    /**
     * Runs for any LoginSuccessEvent posted while registered, including the one this activity
     * posts after saving the token.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(LoginSuccessEvent event) {
        fetchUserData();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration matches the visible lifetime; an event posted while the activity is stopped
        // is not delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

}
