package com.facebook.common.combinedthreadpool.api;

import android.os.Process;

/**
 * The priority of a combined executor's tasks. The queue hands out higher priorities first (in
 * declaration order), and each priority runs its tasks on threads at its Android thread priority.
 */
public enum Priority {
  URGENT(Process.THREAD_PRIORITY_FOREGROUND),
  NORMAL(Process.THREAD_PRIORITY_DEFAULT),
  APPLICATION_LOADED_UI_IDLE_HIGH_PRIORITY(Process.THREAD_PRIORITY_DEFAULT),
  BACKGROUND(Process.THREAD_PRIORITY_BACKGROUND);

  private final int mAndroidThreadPriority;

  Priority(int androidThreadPriority) {
    mAndroidThreadPriority = androidThreadPriority;
  }

  /** The value for android.os.Process.setThreadPriority on a thread that runs these tasks. */
  public int androidThreadPriority() {
    return mAndroidThreadPriority;
  }
}
