/*
 * Stand-in for the Truecaller OAuth SDK (com.truecaller.android.sdk 3.x, oAuth package), written
 * for this app; it is not the library's code and holds only the members this app calls. Sign-in is
 * not rebuilt: the stand-in reports that the Truecaller flow is not usable on this device, as the
 * SDK does when the Truecaller app is absent, so the app falls back to its other sign-in.
 */
package com.truecaller.android.sdk.oAuth;

import android.content.Context;

/** Options for TcSdk.init: the context, the callback and the SDK option flags. */
public class TcSdkOptions {
    final TcOAuthCallback callback;
    private final int sdkOptions;

    private TcSdkOptions(TcOAuthCallback callback, int sdkOptions) {
        this.callback = callback;
        this.sdkOptions = sdkOptions;
    }

    public static class Builder {
        private final TcOAuthCallback callback;
        private int sdkOptions;

        public Builder(Context context, TcOAuthCallback callback) {
            this.callback = callback;
        }

        public Builder sdkOptions(int sdkOptions) {
            this.sdkOptions = sdkOptions;
            return this;
        }

        public TcSdkOptions build() {
            return new TcSdkOptions(callback, sdkOptions);
        }
    }
}
