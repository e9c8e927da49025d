/*
 * Serves one shared clock whose readings keep counting through deep sleep, so differences include
 * time the device slept.
 */
package com.facebook.common.time;

/** Time since boot, deep sleep included: android.os.SystemClock.elapsedRealtime(). */
public class RealtimeSinceBootClock implements MonotonicClock {
  private static final RealtimeSinceBootClock INSTANCE = new RealtimeSinceBootClock();

  private RealtimeSinceBootClock() {}

  public static RealtimeSinceBootClock get() {
    return INSTANCE;
  }

  @Override
  public long now() {
    return android.os.SystemClock.elapsedRealtime();
  }
}
