// Stand-in for ExoPlayer's Cast extension (extension-cast): the callback for a cast session
// becoming available or going away. With no cast device it is never called.
package com.google.android.exoplayer2.ext.cast;

public interface SessionAvailabilityListener {

  void onCastSessionAvailable();

  void onCastSessionUnavailable();
}
