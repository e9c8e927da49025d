package com.facebook.common.time;

/** Wall-clock time. */
public interface Clock {
  /** Milliseconds since the epoch. */
  long now();
}
