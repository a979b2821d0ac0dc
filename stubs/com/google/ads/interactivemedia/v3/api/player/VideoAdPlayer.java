// Stand-in for the Google IMA SDK (com.google.ads.interactivemedia.v3): the ad player's callback.
// No ad is ever played, so the callbacks are never called.
package com.google.ads.interactivemedia.v3.api.player;

public interface VideoAdPlayer {

  interface VideoAdPlayerCallback {
    void onAdProgress(AdMediaInfo adMediaInfo, VideoProgressUpdate videoProgressUpdate);

    void onBuffering(AdMediaInfo adMediaInfo);

    void onContentComplete();

    void onEnded(AdMediaInfo adMediaInfo);

    void onError(AdMediaInfo adMediaInfo);

    void onLoaded(AdMediaInfo adMediaInfo);

    void onPause(AdMediaInfo adMediaInfo);

    void onPlay(AdMediaInfo adMediaInfo);

    void onResume(AdMediaInfo adMediaInfo);

    void onVolumeChanged(AdMediaInfo adMediaInfo, int percentage);
  }
}
