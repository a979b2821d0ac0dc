// Stand-in for the Google IMA SDK (com.google.ads.interactivemedia.v3), which no registry serves
// here. No ad is ever loaded, so no event is ever delivered.
package com.google.ads.interactivemedia.v3.api;

public interface AdEvent {

  AdEventType getType();

  interface AdEventListener {
    void onAdEvent(AdEvent adEvent);
  }

  enum AdEventType {
    AD_BREAK_FETCH_ERROR,
    CLICKED,
    LOADED,
    STARTED,
    COMPLETED,
    ALL_ADS_COMPLETED
  }
}
