package com.facebook.quicklog;

import javax.annotation.Nullable;

/** The logger that QuickPerformanceLoggerBuilder built last; null before one is built. */
public class QuickPerformanceLoggerProvider {
  @Nullable private static volatile QuickPerformanceLogger sInstance;

  @Nullable
  public static QuickPerformanceLogger getQPLInstance() {
    return sInstance;
  }

  static void setQPLInstance(QuickPerformanceLogger instance) {
    sInstance = instance;
  }
}
