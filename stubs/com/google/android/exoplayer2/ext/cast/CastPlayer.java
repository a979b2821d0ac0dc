// Stand-in for ExoPlayer's Cast extension (com.google.android.exoplayer2:extension-cast), which no
// registry serves here. There is never a cast device: no session becomes available, so the
// listener is never called and the player stays idle with an empty timeline. It keeps only the
// play-when-ready flag and the position it was given.
package com.google.android.exoplayer2.ext.cast;

import com.google.android.exoplayer2.BasePlayer;
import com.google.android.gms.cast.framework.CastContext;

public final class CastPlayer extends BasePlayer {

  private SessionAvailabilityListener sessionAvailabilityListener;
  private boolean playWhenReady;
  private long positionMs;

  /**
   * The CastContext is ignored, whereas the library's player registers with its session manager
   * here and so learns when a cast session starts or ends.
   */
  public CastPlayer(CastContext castContext) {}

  public void setSessionAvailabilityListener(SessionAvailabilityListener listener) {
    sessionAvailabilityListener = listener;
  }

  /** Never true: there is no cast device. */
  public boolean isCastSessionAvailable() {
    return false;
  }

  @Override public android.os.Looper getApplicationLooper() { return android.os.Looper.getMainLooper(); }
  /**
   * Listeners are not kept, so no event ever reaches them, whereas the library's player stores
   * them and reports each state change.
   */
  @Override public void addListener(com.google.android.exoplayer2.Player.EventListener a0) {  }
  @Override public void addListener(com.google.android.exoplayer2.Player.Listener a0) {  }
  @Override public void removeListener(com.google.android.exoplayer2.Player.EventListener a0) {  }
  @Override public void removeListener(com.google.android.exoplayer2.Player.Listener a0) {  }
  @Override public void setMediaItems(java.util.List<com.google.android.exoplayer2.MediaItem> a0, boolean a1) {  }
  /**
   * Only the start position is kept, and Math.max makes a negative one such as C.TIME_UNSET read
   * back as 0. The items are dropped, where the library's player, in a session, loads them into
   * the receiver's queue.
   */
  @Override public void setMediaItems(java.util.List<com.google.android.exoplayer2.MediaItem> a0, int a1, long a2) { positionMs = Math.max(0, a2); }
  @Override public void addMediaItems(int a0, java.util.List<com.google.android.exoplayer2.MediaItem> a1) {  }
  @Override public void moveMediaItems(int a0, int a1, int a2) {  }
  @Override public void removeMediaItems(int a0, int a1) {  }
  @Override public com.google.android.exoplayer2.Player.Commands getAvailableCommands() { return new Commands.Builder().build(); }
  @Override public void prepare() {  }
  @Override public int getPlaybackState() { return STATE_IDLE; }
  @Override public int getPlaybackSuppressionReason() { return 0; }
  @Override public com.google.android.exoplayer2.ExoPlaybackException getPlayerError() { return null; }
  @Override public void setPlayWhenReady(boolean a0) { playWhenReady = a0; }
  @Override public boolean getPlayWhenReady() { return playWhenReady; }
  @Override public void setRepeatMode(int a0) {  }
  @Override public int getRepeatMode() { return 0; }
  @Override public void setShuffleModeEnabled(boolean a0) {  }
  @Override public boolean getShuffleModeEnabled() { return false; }
  @Override public boolean isLoading() { return false; }
  @Override public void seekTo(int a0, long a1) { positionMs = Math.max(0, a1); }
  @Override public void setPlaybackParameters(com.google.android.exoplayer2.PlaybackParameters a0) {  }
  @Override public com.google.android.exoplayer2.PlaybackParameters getPlaybackParameters() { return com.google.android.exoplayer2.PlaybackParameters.DEFAULT; }
  @Override public void stop(boolean a0) {  }
  @Override public void release() {  }
  @Override public com.google.android.exoplayer2.source.TrackGroupArray getCurrentTrackGroups() { return com.google.android.exoplayer2.source.TrackGroupArray.EMPTY; }
  @Override public com.google.android.exoplayer2.trackselection.TrackSelectionArray getCurrentTrackSelections() { return new com.google.android.exoplayer2.trackselection.TrackSelectionArray(); }
  @Override public java.util.List<com.google.android.exoplayer2.metadata.Metadata> getCurrentStaticMetadata() { return java.util.Collections.emptyList(); }
  @Override public com.google.android.exoplayer2.MediaMetadata getMediaMetadata() { return com.google.android.exoplayer2.MediaMetadata.EMPTY; }
  @Override public com.google.android.exoplayer2.Timeline getCurrentTimeline() { return com.google.android.exoplayer2.Timeline.EMPTY; }
  @Override public int getCurrentPeriodIndex() { return 0; }
  @Override public int getCurrentWindowIndex() { return 0; }
  @Override public long getDuration() { return com.google.android.exoplayer2.C.TIME_UNSET; }
  @Override public long getCurrentPosition() { return positionMs; }
  @Override public long getBufferedPosition() { return positionMs; }
  @Override public long getTotalBufferedDuration() { return 0; }
  @Override public boolean isPlayingAd() { return false; }
  @Override public int getCurrentAdGroupIndex() { return com.google.android.exoplayer2.C.INDEX_UNSET; }
  @Override public int getCurrentAdIndexInAdGroup() { return com.google.android.exoplayer2.C.INDEX_UNSET; }
  @Override public long getContentPosition() { return positionMs; }
  @Override public long getContentBufferedPosition() { return positionMs; }
  @Override public com.google.android.exoplayer2.audio.AudioAttributes getAudioAttributes() { return com.google.android.exoplayer2.audio.AudioAttributes.DEFAULT; }
  @Override public void setVolume(float a0) {  }
  @Override public float getVolume() { return 1f; }
  @Override public void clearVideoSurface() {  }
  @Override public void clearVideoSurface(android.view.Surface a0) {  }
  @Override public void setVideoSurface(android.view.Surface a0) {  }
  @Override public void setVideoSurfaceHolder(android.view.SurfaceHolder a0) {  }
  @Override public void clearVideoSurfaceHolder(android.view.SurfaceHolder a0) {  }
  @Override public void setVideoSurfaceView(android.view.SurfaceView a0) {  }
  @Override public void clearVideoSurfaceView(android.view.SurfaceView a0) {  }
  @Override public void setVideoTextureView(android.view.TextureView a0) {  }
  @Override public void clearVideoTextureView(android.view.TextureView a0) {  }
  @Override public com.google.android.exoplayer2.video.VideoSize getVideoSize() { return com.google.android.exoplayer2.video.VideoSize.UNKNOWN; }
  @Override public java.util.List<com.google.android.exoplayer2.text.Cue> getCurrentCues() { return java.util.Collections.emptyList(); }
  @Override public com.google.android.exoplayer2.device.DeviceInfo getDeviceInfo() { return com.google.android.exoplayer2.device.DeviceInfo.UNKNOWN; }
  @Override public int getDeviceVolume() { return 0; }
  @Override public boolean isDeviceMuted() { return false; }
  @Override public void setDeviceVolume(int a0) {  }
  @Override public void increaseDeviceVolume() {  }
  @Override public void decreaseDeviceVolume() {  }
  @Override public void setDeviceMuted(boolean a0) {  }
}
