package com.facebook.common.time;

/** A monotonic clock read in nanoseconds; only differences between its readings mean anything. */
public interface MonotonicNanoClock {
  long nowNanos();
}
