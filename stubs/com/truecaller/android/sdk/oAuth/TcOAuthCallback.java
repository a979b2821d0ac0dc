/*
 * Stand-in for the Truecaller OAuth SDK (com.truecaller.android.sdk 3.x, oAuth package), written
 * for this app; it is not the library's code and holds only the members this app calls. Sign-in is
 * not rebuilt: the stand-in reports that the Truecaller flow is not usable on this device, as the
 * SDK does when the Truecaller app is absent, so the app falls back to its other sign-in.
 */
package com.truecaller.android.sdk.oAuth;

public interface TcOAuthCallback {
    void onSuccess(TcOAuthData tcOAuthData);

    void onFailure(TcOAuthError tcOAuthError);

    void onVerificationRequired(TcOAuthError tcOAuthError);
}
