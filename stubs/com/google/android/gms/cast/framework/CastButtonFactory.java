// Stand-in for Google Cast's framework (play-services-cast-framework). With no cast device there
// is nothing to route to, so the button is left as it is (the caller hides it).
package com.google.android.gms.cast.framework;

import android.content.Context;

import androidx.mediarouter.app.MediaRouteButton;

public final class CastButtonFactory {

  private CastButtonFactory() {}

  public static void setUpMediaRouteButton(Context context, MediaRouteButton button) {}
}
