/*
 * Signs a user in through the Truecaller OAuth SDK using PKCE, then logs them into the app's
 * backend. onCreate runs init, which configures the SDK, sets a random state, scopes and a code
 * challenge, and asks the SDK for an authorization code. The SDK answers through onSuccess,
 * onFailure or onVerificationRequired. On success, exchangeToken sends the code with the matching
 * verifier kept in codeVerifier, onTokenReceived stores the returned token, and fetchUserInfo
 * loads the user's details. Each result path ends in finish(), and a success result is set only
 * after the details are saved.
 */
package in.priretec.app.nui2.LoginAndRegistration.truecallerSignIn;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.truecaller.android.sdk.oAuth.TcOAuthCallback;
import com.truecaller.android.sdk.oAuth.TcOAuthData;
import com.truecaller.android.sdk.oAuth.TcOAuthError;
import com.truecaller.android.sdk.oAuth.TcSdk;
import com.truecaller.android.sdk.oAuth.TcSdkOptions;

import api.RequestBuilder;
import app.databinding.BackProgressBinding;
import in.priretec.app.CommonUtils.ApiConstants;
import in.priretec.app.CommonUtils.AppUtils;
import in.priretec.app.CommonUtils.LocaleUtils;
import in.priretec.app.CommonUtils.OauthUtils.OauthTokenStore;
import in.priretec.app.CommonUtils.OauthUtils.Token;
import in.priretec.app.NUI.CommonPojos.UserInfo;
import in.priretec.app.R;
import in.priretec.app.nui2.LoginAndRegistration.LoginScreenNew.pojos.TokenNew;
import appstate.AppStateMonitor;
import toast.ToastUtils;
import com.android.volley.VolleyError;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

public class TruecallerSignInActivity extends AppCompatActivity implements TcOAuthCallback {
    BackProgressBinding binding;


    /**
     * Called only from onTokenReceived, after the new token has been stored.
     */
    private void fetchUserInfo() {
        new RequestBuilder<UserInfo>(this)
                .setUrl(ApiConstants.myDetailsUrl)
                .setMethod(0)
                .setType(UserInfo.class)
                .setListener(this::onUserInfoReceived)
                .setErrorListener(this::onUserInfoError)
                .execute();
    }

    /**
     * Saves the user details string under userDetailsHeaderName, returns smallLimit as the result
     * code with MESSAGE "Success", and marks the app as logged in before closing. If getId returns
     * null, toLowerCase throws, and the catch shows the generic error instead, so no success
     * result is set.
     */
    private void onUserInfoReceived(UserInfo userInfo) {
        try {
            String id = userInfo.getId();
            id = id.toLowerCase();
            AppUtils.putPref(ApiConstants.userDetailsHeaderName, userInfo.toString(), this);
            Intent intent = new Intent();
            intent.putExtra("MESSAGE", "Success");
            setResult(ApiConstants.smallLimit, intent);
            AppStateMonitor.getInstance().setLoggedIn(true);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showError(this, getString(R.string.Something_went_wrong_please_try_again_after_some_time));
            finish();
        }
    }
    /**
     * A failed details request keeps the already saved token but closes without setting a result.
     */
    private void onUserInfoError(VolleyError volleyError) {
        ToastUtils.showError(this, getString(R.string.Something_went_wrong_please_try_again_after_some_time));
        finish();
    }
    private void onTokenReceived(TokenNew token) {
        try {
            // The token is saved before user details are fetched, and a failure in either step
            // shows an error and closes the screen.
            OauthTokenStore.saveToken(this, new Token(token.getExpiresIn(), token.getTokenType(), token.getRefreshToken(), token.getAccessToken()));
            fetchUserInfo();
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showError(this, getString(R.string.Something_went_wrong_please_try_again_after_some_time));
            finish();
        }
    }

    /**
     * When the token exchange fails, nothing is stored and the screen closes after the generic
     * error.
     */
    private void onTokenError(VolleyError volleyError) {
        ToastUtils.showError(this, getString(R.string.Something_went_wrong_please_try_again_after_some_time));
        finish();
    }
    /**
     * Builds a JSON body such as {"authorizationCode":"<code>","codeVerifier":"<verifier>"} and
     * sends it to truecallerRegisterUrl, with "ANDROID_PLAY" filled into its format placeholder.
     * Gson leaves out null map values, so a null code drops that key from the body.
     */
    private void exchangeToken(String code, String codeVerifier) {
        Map<String, String> postMap = new HashMap<>();
        try {
            postMap.put("authorizationCode", code);
            postMap.put("codeVerifier", codeVerifier);
        } catch (Exception e) {
            e.printStackTrace();
        }
        final String URL = String.format(ApiConstants.truecallerRegisterUrl, "ANDROID_PLAY");
        Gson gson = new Gson();
        String data = gson.toJson(postMap);
        new RequestBuilder<TokenNew>(this)
                .setUrl(URL)
                .setMethod(1)
                .setType(TokenNew.class)
                .setBody(data)
                .setListener(this::onTokenReceived)
                .setErrorListener(this::onTokenError)
                .execute();
    }

    /**
     * Written in init and read in onSuccess. The verifier sent to the server must be the one whose
     * challenge was given to the SDK, so it is not regenerated between those two points.
     */
    private String codeVerifier = "";

    /**
     * Each early exit calls finish and skips the authorization request. Exceptions inside the try
     * blocks are only logged, and the request is still made.
     */
    private void init() {
        TcSdkOptions tcSdkOptions = new TcSdkOptions.Builder(this, this)
                .sdkOptions(32).build();
        TcSdk.init(tcSdkOptions);
        // If this check fails, the flow stops before any state, scope or challenge is set.
        if (!TcSdk.getInstance().isOAuthFlowUsable()) {
            ToastUtils.showError(this, "You've not logged in on the TrueCaller App or the TrueCaller App is not installed on this device.");
            finish();
            return;
        }
        try {
            // A 130-bit random number written in base 32 gives at most 26 characters (130 / 5 bits
            // per digit), which becomes the OAuth state value.
            String newState = new BigInteger(130, new SecureRandom()).toString(32);
            TcSdk.getInstance().setOAuthState(newState);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            String[] scopes = {"phone", "openid", "profile"};
            TcSdk.getInstance().setOAuthScopes(scopes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // PKCE: generate a code verifier and pass its challenge to the SDK
        try {
            codeVerifier = com.truecaller.android.sdk.oAuth.CodeVerifierUtil.Companion.generateRandomCodeVerifier();
            // An empty verifier or challenge closes the screen without a message.
            if (codeVerifier.equalsIgnoreCase("")) {
                finish();
                return;
            }
            String codeChallenge = com.truecaller.android.sdk.oAuth.CodeVerifierUtil.Companion.getCodeChallenge(codeVerifier);
            if (codeChallenge == null || codeChallenge.equalsIgnoreCase("")) {
                finish();
                return;
            }
            TcSdk.getInstance().setCodeChallenge(codeChallenge);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The SDK reports back through the TcOAuthCallback methods of this activity.
        TcSdk.getInstance().getAuthorizationCode(TruecallerSignInActivity.this);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Applies the app locale first and then wraps the result with ViewPump, so resources and
        // inflated views use the chosen language.
        super.attachBaseContext(io.github.inflationx.viewpump.ViewPumpContextWrapper.wrap(LocaleUtils.applyLocale(newBase)));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with request code 100 are handed to the SDK, which then calls the matching
        // callback.
        if (requestCode == 100) {
            TcSdk.getInstance().onActivityResultObtained(this, requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_truecaller_sign_in);
        init();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the SDK that init set up with TcSdk.init.
        TcSdk.clear();
    }

    @Override
    public void onFailure(TcOAuthError error) {
        // Error codes 2 and 14 close the screen silently, and any other code shows the generic
        // error first.
        if (error.getErrorCode() == 2) {
            finish();
            return;
        }
        if (error.getErrorCode() == 14) {
            finish();
            return;
        }
        ToastUtils.showError(this, getString(R.string.Something_went_wrong_please_try_again_after_some_time));
        finish();
    }

    @Override
    public void onSuccess(TcOAuthData tcOAuthData) {
        // Exchanges the authorization code using the verifier generated in init.
        exchangeToken(tcOAuthData.getAuthorizationCode(), codeVerifier);
    }

    @Override
    public void onVerificationRequired(TcOAuthError tcOAuthError) {
        ToastUtils.showError(this, "You've not logged in on the TrueCaller App or the TrueCaller App is not installed on this device.");
        finish();
    }
}
