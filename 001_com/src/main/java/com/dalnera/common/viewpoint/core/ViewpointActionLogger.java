package com.dalnera.common.viewpoint.core;

import com.facebook.infer.annotation.Nullsafe;

import java.util.Random;

/** Viewpoint Action Logging. */
@Nullsafe(Nullsafe.Mode.RUNTIME)
public class ViewpointActionLogger {
  /**
   * Process-wide instance. Logging stays disabled until init is called.
   */
  private static final ViewpointActionLogger INSTANCE = new ViewpointActionLogger();
  private ViewpointActionLogState mLogState = new ViewpointActionDisabledLogState();

  public static ViewpointActionLogger getInstance() {
    return INSTANCE;
  }

  /**
   * Initialize viewpoint action logging. Logging is enabled for roughly one in {@code sampleRate}
   * calls; otherwise the disabled log state is used.
   */
  public void init(int sampleRate, ViewpointActionLogState logState) {
    // A sampleRate of 1 always enables logging and skips Random. Otherwise logging is enabled when
    // the draw is 0; for 100 that is about 1 in 100 calls. nextInt throws IllegalArgumentException
    // for a sampleRate of 0 or less.
    if (sampleRate != 1 && new Random().nextInt(sampleRate) != 0) {
      mLogState = new ViewpointActionDisabledLogState();
    } else {
      mLogState = logState;
    }
  }

  /** Log ViewpointManager starting its scan for an action. */
  int startAction(Class<?> viewpointActionClazz) {
    return mLogState.startAction(viewpointActionClazz);
  }

  /** Log ViewpointManager finishing its scan for an action. */
  void endAction(int markerPosition) {
    mLogState.endAction(markerPosition);
  }
}
