/*
 * Hands out one shared wall clock; its readings can jump when the device's time is reset.
 */
package com.facebook.common.time;

/** The wall clock: System.currentTimeMillis(). */
public class SystemClock implements Clock {
  private static final SystemClock INSTANCE = new SystemClock();

  private SystemClock() {}

  public static SystemClock get() {
    return INSTANCE;
  }

  @Override
  public long now() {
    return System.currentTimeMillis();
  }
}
