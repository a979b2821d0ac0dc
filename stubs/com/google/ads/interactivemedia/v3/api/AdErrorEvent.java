// Stand-in for the Google IMA SDK (com.google.ads.interactivemedia.v3): an ad error. The loader
// stand-in reports none.
package com.google.ads.interactivemedia.v3.api;

public interface AdErrorEvent {

  interface AdErrorListener {
    void onAdError(AdErrorEvent adErrorEvent);
  }
}
