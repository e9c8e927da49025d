package com.facebook.common.clock;

import android.os.SystemClock;

/** Monotonic clock for measuring intervals: milliseconds since boot, not counting deep sleep. */
public class IntervalClock {

  public static final IntervalClock INSTANCE = new IntervalClock();

  public long now() {
    return SystemClock.uptimeMillis();
  }
}
