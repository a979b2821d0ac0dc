// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads-lite), which no
// registry serves to this build; holds only the members this app uses. Written for this app: not
// the library's code. No ad is ever requested or shown.
package com.google.android.gms.ads.initialization;

/** The state after start-up; the app reads nothing from it, so it has no members here. */
public interface InitializationStatus {
}
