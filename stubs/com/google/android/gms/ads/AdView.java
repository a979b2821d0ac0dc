// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads-lite), which no
// registry serves to this build; holds only the members this app uses. Written for this app: not
// the library's code. No ad is ever requested or shown.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;

/** A banner view; see {@link BaseAdView}: it stays empty. */
public final class AdView extends BaseAdView {

    public AdView(Context context) {
        this(context, null);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
