package com.facebook.quicklog;

/** Samples every marker: a rate of 1 logs one in one. */
public class AlwaysOnQPLConfig {
  public int getSampleRate(int markerId) {
    return 1;
  }
}
