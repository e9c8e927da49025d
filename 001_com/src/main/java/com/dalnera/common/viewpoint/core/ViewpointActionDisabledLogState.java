package com.dalnera.common.viewpoint.core;

import com.facebook.infer.annotation.Nullsafe;

/** No-op log state used when viewpoint action logging is disabled. */
@Nullsafe(Nullsafe.Mode.RUNTIME)
public class ViewpointActionDisabledLogState implements ViewpointActionLogState {

  @Override
  public void endAction(int markerPosition) {}

  @Override
  public int startAction(Class<?> clazz) {
    // endAction here ignores the marker, so any value works.
    return 0;
  }
}
