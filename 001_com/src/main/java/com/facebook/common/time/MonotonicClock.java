package com.facebook.common.time;

/** A clock that never goes back; only differences between its readings mean anything. */
public interface MonotonicClock {
  /** Milliseconds since an unspecified start. */
  long now();
}
