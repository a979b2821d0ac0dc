// Stand-in for Google Cast's framework (play-services-cast-framework). There is no cast device:
// the state stays NO_DEVICES_AVAILABLE and the listeners are kept but never called.
package com.google.android.gms.cast.framework;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class CastContext {

  private static CastContext instance;

  private final List<CastStateListener> listeners = new ArrayList<>();
  private String receiverApplicationId;

  private CastContext() {}

  public static synchronized CastContext getSharedInstance(Context context) {
    if (instance == null) instance = new CastContext();
    return instance;
  }

  public void setReceiverApplicationId(String applicationId) {
    receiverApplicationId = applicationId;
  }

  public int getCastState() {
    return CastState.NO_DEVICES_AVAILABLE;
  }

  public void addCastStateListener(CastStateListener listener) {
    if (listener != null && !listeners.contains(listener)) listeners.add(listener);
  }

  public void removeCastStateListener(CastStateListener listener) {
    listeners.remove(listener);
  }
}
