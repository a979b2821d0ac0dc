/*
 * Stand-in for the Truecaller OAuth SDK (com.truecaller.android.sdk 3.x, oAuth package), written
 * for this app; it is not the library's code and holds only the members this app calls. Sign-in is
 * not rebuilt: the stand-in reports that the Truecaller flow is not usable on this device, as the
 * SDK does when the Truecaller app is absent, so the app falls back to its other sign-in.
 */
package com.truecaller.android.sdk.oAuth;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

/**
 * The SDK instance. isOAuthFlowUsable() is false (no Truecaller app here). Should the app ask for
 * an authorization code anyway, the callback's onFailure gets error 5, "Truecaller app is not
 * installed/loggedin", on the main thread; no code is ever issued.
 */
public class TcSdk {
    private static final int ERROR_TRUECALLER_NOT_INSTALLED = 5;
    private static TcSdk instance;

    private final TcOAuthCallback callback;

    private TcSdk(TcSdkOptions options) {
        this.callback = options.callback;
    }

    public static void init(TcSdkOptions options) {
        instance = new TcSdk(options);
    }

    public static TcSdk getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Truecaller SDK is not initialised: call TcSdk.init first.");
        }
        return instance;
    }

    public static void clear() {
        instance = null;
    }

    public boolean isOAuthFlowUsable() {
        return false;
    }

    public void setOAuthState(String state) {
    }

    public void setOAuthScopes(String[] scopes) {
    }

    public void setCodeChallenge(String codeChallenge) {
    }

    public void getAuthorizationCode(FragmentActivity activity) {
        final TcOAuthCallback target = callback;
        if (target == null) {
            return;
        }
        final TcOAuthError error =
                new TcOAuthError(ERROR_TRUECALLER_NOT_INSTALLED, "Truecaller app is not installed/loggedin");
        new Handler(Looper.getMainLooper()).post(() -> target.onFailure(error));
    }

    /** No Truecaller screen was ever opened, so no result belongs to this SDK. */
    public boolean onActivityResultObtained(FragmentActivity activity, int requestCode, int resultCode, Intent data) {
        return false;
    }
}
