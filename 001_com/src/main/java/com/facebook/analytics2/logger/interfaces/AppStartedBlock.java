package com.facebook.analytics2.logger.interfaces;

/** Lets analytics wait until the app has finished starting. */
public interface AppStartedBlock {

  /** Returns once the app has started; blocks the caller until then. */
  void blockUntilAppStarted();
}
