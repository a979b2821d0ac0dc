// Stand-in for ExoPlayer's IMA extension (com.google.android.exoplayer2:extension-ima), which no
// registry serves here. There is never an ad (no fill): when a media item with an ad tag starts,
// the loader hands ExoPlayer an ad playback state without ad groups, so the content plays at once,
// and tells the error listener that no ad was loaded.
package com.google.android.exoplayer2.ext.ima;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.exoplayer2.source.ads.AdsLoader;
import com.google.android.exoplayer2.source.ads.AdsMediaSource;
import com.google.android.exoplayer2.ui.AdViewProvider;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;

public final class ImaAdsLoader implements AdsLoader {

  private final AdErrorEvent.AdErrorListener adErrorListener;
  private final Handler handler = new Handler(Looper.getMainLooper());
  private Player player;

  private ImaAdsLoader(Builder builder) {
    this.adErrorListener = builder.adErrorListener;
  }

  @Override
  public void setPlayer(Player player) {
    this.player = player;
  }

  @Override
  public void release() {
    player = null;
    handler.removeCallbacksAndMessages(null);
  }

  @Override
  public void setSupportedContentTypes(int... contentTypes) {}

  @Override
  public void start(AdsMediaSource adsMediaSource, DataSpec adTagDataSpec, Object adsId,
      AdViewProvider adViewProvider, EventListener eventListener) {
    // No ad groups: the whole item is content.
    eventListener.onAdPlaybackState(new AdPlaybackState(adsId));
    if (adErrorListener != null) {
      handler.post(() -> adErrorListener.onAdError(new AdErrorEvent() {}));
    }
  }

  @Override
  public void stop(AdsMediaSource adsMediaSource, EventListener eventListener) {}

  @Override
  public void handlePrepareComplete(AdsMediaSource adsMediaSource, int adGroupIndex, int adIndexInAdGroup) {}

  @Override
  public void handlePrepareError(AdsMediaSource adsMediaSource, int adGroupIndex, int adIndexInAdGroup,
      IOException exception) {}

  public static final class Builder {

    private AdErrorEvent.AdErrorListener adErrorListener;

    public Builder(Context context) {}

    public Builder setDebugModeEnabled(boolean debugModeEnabled) {
      return this;
    }

    public Builder setVideoAdPlayerCallback(VideoAdPlayer.VideoAdPlayerCallback callback) {
      return this;
    }

    public Builder setAdErrorListener(AdErrorEvent.AdErrorListener listener) {
      this.adErrorListener = listener;
      return this;
    }

    public Builder setAdEventListener(AdEvent.AdEventListener listener) {
      return this;
    }

    public ImaAdsLoader build() {
      return new ImaAdsLoader(this);
    }
  }
}
