package com.facebook.analytics2.timeutils;

/** Time as Falco records it. */
public class FalcoTimeUtil {

  private FalcoTimeUtil() {}

  /** Wall-clock time in seconds, with milliseconds as the fraction. */
  public static double getCurrentTimeInSeconds() {
    return System.currentTimeMillis() / 1000.0;
  }
}
