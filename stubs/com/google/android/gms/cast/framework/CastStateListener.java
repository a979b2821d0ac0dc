// Stand-in for Google Cast's framework (play-services-cast-framework): told of cast state changes.
// With no cast device the state never changes.
package com.google.android.gms.cast.framework;

public interface CastStateListener {
  void onCastStateChanged(int newState);
}
