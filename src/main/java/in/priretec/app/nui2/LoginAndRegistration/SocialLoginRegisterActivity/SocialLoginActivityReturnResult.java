/*
 * Runs a one-shot social sign-in in which the "mode" extra picks Google for "GOOGLE" and Facebook
 * for any other value. The provider's account data then goes to loginWithOAuth, and its token
 * result drives the rest through EventBus. A token posts LoginSuccessEvent, whose handler fetches
 * the user's details, stores them, opens MainActivity and closes the task below it. No token posts
 * LoginFailedEvent, whose handler registers the user on the server and then calls loginWithOAuth
 * again. Both events reach the activity only while it is registered between onStart and onStop,
 * and failures end through finishWithFailure.
 */
package in.priretec.app.nui2.LoginAndRegistration.SocialLoginRegisterActivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.Profile;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import in.priretec.app.CommonUtils.ApiConstants;
import in.priretec.app.CommonUtils.AppUtils;
import in.priretec.app.CommonUtils.EventBusEvents.LoginFailedEvent;
import in.priretec.app.CommonUtils.EventBusEvents.LoginSuccessEvent;
import in.priretec.app.CommonUtils.OauthUtils.OAuth2Client;
import in.priretec.app.CommonUtils.OauthUtils.OauthTokenStore;
import in.priretec.app.CommonUtils.OauthUtils.Token;
import in.priretec.app.CommonUtils.VolleySingleton;
import in.priretec.app.NUI.CommonPojos.UserInfo;
import in.priretec.app.NUI.CommonPojos.VolleyErrors.VolleyErrorPojo;
import in.priretec.app.R;
import in.priretec.app.nui2.mainScreen.MainActivity;

import api.RequestBuilder;
import app.analytics.AnalyticsEvents;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import toast.ToastUtils;

import appstate.AppStateMonitor;

public class SocialLoginActivityReturnResult extends AppCompatActivity {

    /**
     * Inflated in onCreate with a null root, so it is never attached to this activity's window; it
     * is used only to look up the Facebook button.
     */
    View fragmentView;

    //facebook integration
    LoginButton facebookLoginButton;
    /**
     * Receives each onActivityResult whose request code is not RC_SIGN_IN, which is how the
     * Facebook SDK result reaches the callback registered in onCreate.
     */
    CallbackManager callbackManager;

    //Google Login
    GoogleApiClient googleApiClient;
    /**
     * Copied from the "mode" extra in setupGoogleClient; the exact string "GOOGLE" selects the
     * Google path throughout, and any other value selects the Facebook path.
     */
    String authProvider;
    /**
     * Last HTTP status seen by fetchUserProfile's request: reset to 0 per fetch, set from the
     * response or error, and 400 when the error carries no network response.
     */
    int statusCode = 0;
    /**
     * Request code for the Google sign-in screen, matched in onActivityResult to keep its result
     * apart from Facebook's.
     */
    private static final int RC_SIGN_IN = 9001;

    /**
     * Runs only once consent is accepted; on success it calls restartActivity, which recreates
     * this activity, and errors are only logged.
     */
    private void refreshSession(){
        if (AppUtils.hasAcceptedUlluConsent(this)) {
            new RequestBuilder<>(this).setUrl(ApiConstants.integrationRegisterUrl).setMethod(Request.Method.GET).setType(Object.class).
                    setListener(o -> restartActivity(o)).setErrorListener(error -> logRegistrationError(error)).execute();
        }
    }

    /**
     * Starts the provider's own sign-in UI; Google answers through onActivityResult with
     * RC_SIGN_IN, and Facebook answers through callbackManager. When fromWhich is "GOOGLE",
     * setupGoogleClient must have built googleApiClient first.
     */
    private void signInWithProvider(String fromWhich) {
        if (fromWhich.equals("GOOGLE")) {
            Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(googleApiClient);
            startActivityForResult(signInIntent, RC_SIGN_IN);
        } else {
            LoginManager.getInstance().logInWithReadPermissions(SocialLoginActivityReturnResult.this, Arrays.asList("email", "user_birthday", "public_profile"));
        }
    }

    /**
     * Called on the main thread after LoginSuccessEvent, by which point OauthTokenStore holds the
     * new token that getHeaders sends as a bearer header.
     */
    private void fetchUserProfile() {
        statusCode = 0;
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest
                (Request.Method.GET, ApiConstants.myDetailsUrl, null, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // The provider session is dropped on the success path too, leaving
                            // only the OAuth token saved by loginWithOAuth.
                            if (authProvider.equals("GOOGLE")) {
                                Auth.GoogleSignInApi.signOut(googleApiClient);
                                googleApiClient.clearDefaultAccountAndReconnect();
                            } else {
                                LoginManager.getInstance().logOut();
                            }
                            Gson gson = new Gson();
                            UserInfo responseStatus = gson.fromJson(response.toString(), UserInfo.class);
                            // A response without an id throws here, and the catch turns that into
                            // finishWithFailure before anything is stored.
                            String id = responseStatus.getId().toLowerCase();
                            // The raw response JSON is stored under userDetailsHeaderName, not the
                            // parsed object.
                            AppUtils.putPref(ApiConstants.userDetailsHeaderName, response.toString(), SocialLoginActivityReturnResult.this);
                            Intent returnIntent = new Intent();
                            returnIntent.putExtra("MESSAGE", "Success");
                            // smallLimit with MESSAGE "Success" is the success result, while
                            // finishWithFailure uses largeLimit with "Failed".
                            setResult(ApiConstants.smallLimit, returnIntent);
                            AppStateMonitor.getInstance().setLoggedIn(true);
                            refreshSession();
                            startActivity(new Intent(SocialLoginActivityReturnResult.this, MainActivity.class));
                            // finishAffinity closes this activity and those below it with the same
                            // affinity, while MainActivity, started just above, stays.
                            finishAffinity();

                        } catch (Exception e) {
                            e.printStackTrace();
                            finishWithFailure();
                        }

                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network and HTTP errors end the screen with the failure result; this
                        // path does not sign out of the provider.
                        Log.e("ERROR", error.toString());
                        finishWithFailure();
                        return;
                    }
                }) {
                    @Override
                    protected VolleyError parseNetworkError(VolleyError volleyError) {
                        try {
                            // networkResponse is null when no HTTP response arrived, such as on a
                            // timeout; the resulting exception falls to the catch, which records
                            // 400.
                            statusCode = volleyError.networkResponse.statusCode;
                            Log.e("ERROR STATUS", "" + statusCode);
                        } catch (Exception e) {
                            statusCode = 400;
                        }
                        return super.parseNetworkError(volleyError);
                    }

                    @Override
                    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                        // Runs on a Volley worker thread, so statusCode is written off the main
                        // thread.
                        statusCode = response.statusCode;
                        return super.parseNetworkResponse(response);
                    }

                    /**
                     * Passing some request headers
                     * */
                    @Override
                    public Map<String, String> getHeaders() throws AuthFailureError {
                        HashMap<String, String> headers = new HashMap<String, String>();
                        // The token comes from OauthTokenStore, where loginWithOAuth saved it
                        // before posting LoginSuccessEvent.
                        headers.put("authorization", "bearer " + OauthTokenStore.getToken(getApplicationContext()).getAccessToken());
                        return headers;
                    }

                };
        AppUtils.setRequestTimeout(jsonObjectRequest);
        VolleySingleton.getInstance(SocialLoginActivityReturnResult.this).addToRequestQueue(jsonObjectRequest, "GET_PRODUCT_REVIEWS");
    }

    private void setupGoogleClient() {
        Bundle googleBundle = getIntent().getExtras();
        // The intent must carry extras with a "mode" string; without them this line or the equals
        // below throws and onCreate fails.
        authProvider = googleBundle.getString("mode");
        if (authProvider.equals("GOOGLE")) {
            // Requesting an ID token with the web client id lets acct.getIdToken() return a value
            // in onActivityResult, and requestEmail makes getEmail available.
            GoogleSignInOptions signInOptions = new GoogleSignInOptions
                    .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestIdToken(getString(R.string.default_web_client_id))
                    .requestEmail()
                    .build();

            googleApiClient = new GoogleApiClient.Builder(this)
                    .addApi(Auth.GOOGLE_SIGN_IN_API, signInOptions)
                    .build();

            // Connected here and disconnected in onDestroy; in Facebook mode the client stays
            // null.
            googleApiClient.connect();
        }
    }

    /**
     * The response object is ignored, so any success simply recreates the activity.
     */
    private void restartActivity(Object object) {
        recreate();
    }

    private static void logRegistrationError(VolleyError error) {
        try {
            Log.e("PartnerRegistration", "Inerror");
        } catch (Exception e) {

        }
    }

    /**
     * Called from loginWithOAuth's worker thread. Firebase and the app's own analytics each sit in
     * their own try, so a failure in one still lets the other send.
     */
    private void logSignUpMethod(String signUpProvider) {
        try {
            Bundle bundle = new Bundle();
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(SocialLoginActivityReturnResult.this);
            bundle.putString(FirebaseAnalytics.Param.SIGN_UP_METHOD, signUpProvider);
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.LOGIN, bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
           AnalyticsEvents.newBuilder(SocialLoginActivityReturnResult.this).loginSuccess(authProvider).build().sendEvent();
        } catch (Exception ex) {
        }
    }

    /**
     * Reached via LoginFailedEvent when no token came back. password carries the provider user id
     * (Google account id or Facebook id) and accessToken the provider token. The server gets the
     * token as idToken, or the id when the token is null or empty.
     */
    private void registerSocialUser(final String givenName, final String email, final String password, final String picUrl, final String accessToken) throws JSONException {
        UserInfo userInfo = new UserInfo();
        userInfo.setFullName(givenName);
        userInfo.setEmail(email);
        if (accessToken != null && !accessToken.isEmpty()) {
            userInfo.setIdToken(accessToken);
        } else {
            userInfo.setIdToken(password);
        }
        userInfo.setAuthServiceProvider(authProvider);
        userInfo.setProfileImageId(picUrl);
        Gson gson = new Gson();
        String json = gson.toJson(userInfo);
        // The UserInfo is round-tripped through Gson into a JSONObject because JsonObjectRequest
        // takes a JSONObject body; the keys are whatever Gson writes for UserInfo.
        JSONObject profileObject = new JSONObject(json);
        // Any format placeholder in registerUrl is filled with an empty string.
        final String uri = String.format(ApiConstants.registerUrl, "");
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest
                (Request.Method.POST, uri, profileObject, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Once registration succeeds, the same email and id are tried again: a
                        // token now posts LoginSuccessEvent, and otherwise another
                        // LoginFailedEvent leads back here.
                        loginWithOAuth(email, password, givenName, picUrl, accessToken);
                        try {
                            AnalyticsEvents.newBuilder(SocialLoginActivityReturnResult.this).signupSuccess(authProvider).build().sendEvent();
                        } catch (Exception ex) {
                        }
                    }
                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        try {
                            if (error != null) {
                                NetworkResponse networkResponse = error.networkResponse;
                                // Only a 409 body is parsed for a provider code. 124 shows the
                                // Facebook message, 125 the Google message, and any other code
                                // err1. A missing code or an empty body gives err2, and a non-409
                                // status, no response or a null error gives err3.
                                if (networkResponse != null && networkResponse.statusCode == 409) {
                                    String data = new String(error.networkResponse.data, "UTF-8");
                                    Gson gson = new Gson();
                                    VolleyErrorPojo responseStatus = gson.fromJson(data, VolleyErrorPojo.class);
                                    if (responseStatus != null) {
                                        if (responseStatus.getCode() != null) {
                                            if (responseStatus.getCode() == 124) {
                                                ToastUtils.showToast(SocialLoginActivityReturnResult.this, "Account already exists with FACEBOOK, Please try to login using Facebook Button");
                                                try {
                                                    AnalyticsEvents.newBuilder(SocialLoginActivityReturnResult.this).signupFailure(authProvider, "Account already exists with FACEBOOK").build().sendEvent();
                                                } catch (Exception ex) {
                                                }
                                            } else if (responseStatus.getCode() == 125) {
                                                ToastUtils.showToast(SocialLoginActivityReturnResult.this, "Account already exists with GOOGLE, Please try to login using Google Button");
                                                try {
                                                    AnalyticsEvents.newBuilder(SocialLoginActivityReturnResult.this).signupFailure(authProvider, "Account already exists with GOOGLE").build().sendEvent();
                                                } catch (Exception ex) {
                                                }
                                            } else {

                                                Toast.makeText(SocialLoginActivityReturnResult.this, "Account already exists with another provider [err1]", Toast.LENGTH_LONG).show();
                                                try {
                                                    AnalyticsEvents.newBuilder(SocialLoginActivityReturnResult.this).signupFailure(authProvider, "Account already exists with another provider [err1]").build().sendEvent();
                                                } catch (Exception ex) {
                                                }
                                            }
                                        } else {

                                            Toast.makeText(SocialLoginActivityReturnResult.this, "Account already exists with another provider [err2]", Toast.LENGTH_LONG).show();
                                            try {
                                                AnalyticsEvents.newBuilder(SocialLoginActivityReturnResult.this).signupFailure(authProvider, "Account already exists with another provider [err2]").build().sendEvent();
                                            } catch (Exception ex) {
                                            }
                                        }
                                    } else {

                                        Toast.makeText(SocialLoginActivityReturnResult.this, "Account already exists with another provider [err2]", Toast.LENGTH_LONG).show();
                                        try {
                                            AnalyticsEvents.newBuilder(SocialLoginActivityReturnResult.this).signupFailure(authProvider, "Account already exists with another provider [err2]").build().sendEvent();
                                        } catch (Exception ex) {
                                        }
                                    }
                                } else {

                                    Toast.makeText(SocialLoginActivityReturnResult.this, "Account already exists with another provider [err3]", Toast.LENGTH_LONG).show();
                                    try {
                                        AnalyticsEvents.newBuilder(SocialLoginActivityReturnResult.this).signupFailure(authProvider, "Account already exists with another provider [err3]").build().sendEvent();
                                    } catch (Exception ex) {
                                    }
                                }

                            } else {

                                Toast.makeText(SocialLoginActivityReturnResult.this, "Account already exists with another provider [err3]", Toast.LENGTH_LONG).show();
                                try {
                                    AnalyticsEvents.newBuilder(SocialLoginActivityReturnResult.this).signupFailure(authProvider, "Account already exists with another provider [err3]").build().sendEvent();
                                } catch (Exception ex) {
                                }
                            }
                            // Every branch above falls through to the provider sign-out and
                            // finishWithFailure; an exception thrown earlier in this try, such as
                            // a 409 body Gson cannot parse, skips both.
                            if (authProvider.equals("GOOGLE")) {
                                Auth.GoogleSignInApi.signOut(googleApiClient);
                                googleApiClient.clearDefaultAccountAndReconnect();

                            } else {
                                LoginManager.getInstance().logOut();

                            }
                            finishWithFailure();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
        AppUtils.setRequestTimeout(jsonObjectRequest);
        VolleySingleton.getInstance(SocialLoginActivityReturnResult.this).addToRequestQueue(jsonObjectRequest, "REGISTER_SOIAL_USER");
    }

    /**
     * Uses the email as the user name and the provider user id as the password. getAccessToken
     * runs on a new thread, and the outcome reaches the main thread only through EventBus. A token
     * posts LoginSuccessEvent after being saved; no token posts LoginFailedEvent with all five
     * inputs so registerSocialUser can rebuild the request.
     */
    public void loginWithOAuth(final String email, final String  userId, final String fullName, final String picUrl, final String idToken) {
        final OAuth2Client oAuth2Client = new OAuth2Client(email, userId, "YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET", "https://gway.service.example/r");
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                final Token token = oAuth2Client.getAccessToken();
                if (token != null) {
                    // The token is saved before posting because fetchUserProfile reads it from
                    // OauthTokenStore for its header.
                    OauthTokenStore.saveToken(SocialLoginActivityReturnResult.this, token);
                    logSignUpMethod(authProvider);
                    EventBus.getDefault().post(new LoginSuccessEvent("Success", token));

                } else {
                    LoginFailedEvent loginFailedEvent = new LoginFailedEvent();
                    loginFailedEvent.setEmailId(email);
                    loginFailedEvent.setPassword(userId);
                    loginFailedEvent.setGivenName(fullName);
                    loginFailedEvent.setPicUrl(picUrl);
                    loginFailedEvent.setAccessToken(idToken);
                    EventBus.getDefault().post(loginFailedEvent);
                }
            }
        });
        thread.start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Logic to handle the result
        if (requestCode == RC_SIGN_IN) {
            // Reached only for the RC_SIGN_IN request started in signInWithProvider.
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            if (result.isSuccess()) {
                if (result.getSignInAccount() != null) {
                    GoogleSignInAccount acct = result.getSignInAccount();
                    String userId = acct.getId();
                    String email = acct.getEmail();
                    // The given name falls back to the display name when it is null, empty or the
                    // text "null" in any letter case.
                    String fullName = acct.getGivenName();
                    if(fullName == null || fullName.equalsIgnoreCase("null")  || fullName.equalsIgnoreCase("")  ){
                        fullName =  acct.getDisplayName();
                    }
                    // A missing photo becomes an empty string rather than null.
                    String picUrl = acct.getPhotoUrl() != null ? acct.getPhotoUrl().toString() : "";
                    String idToken = acct.getIdToken();

                    loginWithOAuth(email, userId, fullName, picUrl, idToken);
                    try {
                        AnalyticsEvents.newBuilder(SocialLoginActivityReturnResult.this).loginInit("Google").build().sendEvent();
                    } catch (Exception ex) {
                    }
                    return;
                }
            } else {
                if (authProvider.equals("GOOGLE")) {
                    // Sign-out is skipped when the client is missing or not connected, but the
                    // failure result is set either way.
                    if (googleApiClient != null && googleApiClient.isConnected()) {
                        Auth.GoogleSignInApi.signOut(googleApiClient);
                        googleApiClient.clearDefaultAccountAndReconnect();
                    }
                } else {
                    LoginManager.getInstance().logOut();
                }
                finishWithFailure();
            }
        } else {
            // All other request codes belong to the Facebook login, whose SDK needs the result to
            // fire the callback registered in onCreate.
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_social_login);

        // The Facebook SDK is initialized before LoginManager and the login button are used below.
        FacebookSdk.sdkInitialize(getApplicationContext());


        // inflate fragment layout
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        fragmentView = inflater.inflate(R.layout.fragment_login, null, false);

        //initialize facebook button
        facebookLoginButton = (LoginButton) fragmentView.findViewById(R.id.fbloginbutton);
        callbackManager = CallbackManager.Factory.create();
        // Registered before signInWithProvider runs, so the Facebook login result has a callback
        // to reach.
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(final LoginResult loginResult) {
                // A Graph "me" request fetches the profile after login. Only id, name and email
                // are read from it; a missing one throws JSONException and ends in
                // finishWithFailure.
                GraphRequest request = GraphRequest.newMeRequest(
                        loginResult.getAccessToken(),
                        new GraphRequest.GraphJSONObjectCallback() {
                            @Override
                            public void onCompleted(
                                    JSONObject object,
                                    GraphResponse response) {
                                try {
                                    String picUrl = "";
                                    Profile profile = Profile.getCurrentProfile();
                                    if (profile != null) {
                                        try {
                                            // The 200x200 picture URI comes from the SDK's current
                                            // profile; a failure here only leaves picUrl empty.
                                            picUrl = profile.getProfilePictureUri(200, 200).toString();
                                        } catch (Exception ex) {

                                        }
                                    }
                                    String email = object.getString("email");
                                    String userId = object.getString("id");
                                    String fullName = object.getString("name");
                                    // For Facebook the access token string is passed in the slot
                                    // where Google passes its ID token.
                                    String idToken = loginResult.getAccessToken().getToken();
                                    loginWithOAuth(email, userId, fullName, picUrl, idToken);

                                } catch (Exception e) {
                                    e.printStackTrace();
                                    finishWithFailure();
                                    return;
                                }

                                try {
                                    AnalyticsEvents.newBuilder(SocialLoginActivityReturnResult.this).loginInit("Facebook").build().sendEvent();
                                } catch (Exception ex) {
                                }
                            }

                        });
                Bundle parameters = new Bundle();
                parameters.putString("fields", "id,name,email,gender,birthday");
                request.setParameters(parameters);
                request.executeAsync();
            }

            @Override
            public void onCancel() {

                // Cancel and error both return the failure result with no further handling.
                finishWithFailure();
            }

            @Override
            public void onError(FacebookException error) {
                finishWithFailure();

            }
        });
        // Order matters: setupGoogleClient sets authProvider and builds the client that
        // signInWithProvider then uses.
        setupGoogleClient();
        signInWithProvider(authProvider);
    }

    /**
     * Delivered on the main thread although loginWithOAuth posts it from its worker thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(LoginSuccessEvent loginSuccessEvent) {
        fetchUserProfile();

    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts from onStart to onStop; an event posted while the activity is stopped
        // is not delivered to it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /** Closes the screen with the failure result its callers read. */
    private void finishWithFailure() {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("MESSAGE", "Failed");
        setResult(ApiConstants.largeLimit, returnIntent);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Null in Facebook mode, where setupGoogleClient builds no client.
        if (googleApiClient != null) {
            googleApiClient.disconnect();
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(LoginFailedEvent loginFailedEvent) throws JSONException {
        // getPassword holds the provider user id that loginWithOAuth used as its password.
        registerSocialUser(loginFailedEvent.getGivenName(), loginFailedEvent.getEmailId(), loginFailedEvent.getPassword(), loginFailedEvent.getPicUrl(), loginFailedEvent.getAccessToken());
    }
}
