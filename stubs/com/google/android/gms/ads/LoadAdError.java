// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads-lite), which no
// registry serves to this build; holds only the members this app uses. Written for this app: not
// the library's code. No ad is ever requested or shown.
package com.google.android.gms.ads;

/** Why a banner did not load. The stand-in only reports "no fill" (code 3). */
public final class LoadAdError {

    /** Stand-in's own: the code the stand-in reports, the SDK's "no fill". */
    static final int ERROR_CODE_NO_FILL = 3;

    private final int code;
    private final String message;

    LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /** Stand-in's own reader (the app does not call it), for tests. */
    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "LoadAdError{code=" + code + ", message=" + message + "}";
    }
}
