// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads-lite), which no
// registry serves to this build; holds only the members this app uses. Written for this app: not
// the library's code. No ad is ever requested or shown.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** Start-up of the ads SDK: nothing to start; the listener is told it is done. */
public final class MobileAds {

    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        if (listener != null) {
            InitializationStatus status = new InitializationStatus() {
            };
            new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(status));
        }
    }
}
