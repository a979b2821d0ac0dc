// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads-lite), which no
// registry serves to this build; holds only the members this app uses. Written for this app: not
// the library's code. No ad is ever requested or shown.
package com.google.android.gms.ads;

import android.content.Context;

/** A banner size in dp. */
public final class AdSize {

    private final int width;
    private final int height;

    /** width and height in dp. */
    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * An anchored banner as wide as asked; its height is taken as 15% of the width, between 50 and
     * 90 dp (an approximation: no ad is shown at that size anyway).
     */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, Math.max(50, Math.min(90, Math.round(width * 0.15f))));
    }

    @Override
    public String toString() {
        return width + "x" + height + "_as";
    }
}
