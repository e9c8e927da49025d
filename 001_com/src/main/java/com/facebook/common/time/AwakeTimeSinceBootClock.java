package com.facebook.common.time;

/**
 * Time since boot that the device spent awake: android.os.SystemClock.uptimeMillis(), and in
 * nanoseconds the JVM's System.nanoTime(), which also stops in deep sleep.
 */
public class AwakeTimeSinceBootClock implements MonotonicClock, MonotonicNanoClock {
  private static final AwakeTimeSinceBootClock INSTANCE = new AwakeTimeSinceBootClock();

  private AwakeTimeSinceBootClock() {}

  public static AwakeTimeSinceBootClock get() {
    return INSTANCE;
  }

  @Override
  public long now() {
    return android.os.SystemClock.uptimeMillis();
  }

  @Override
  public long nowNanos() {
    return System.nanoTime();
  }
}
