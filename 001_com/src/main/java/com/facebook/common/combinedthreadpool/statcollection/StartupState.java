package com.facebook.common.combinedthreadpool.statcollection;

/** Tells whether the app is still starting, so that task stats can be told apart. */
public interface StartupState {
  boolean isInStartup();
}
