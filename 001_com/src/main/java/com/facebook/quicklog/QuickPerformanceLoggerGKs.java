package com.facebook.quicklog;

/** Gates of the logger. */
public interface QuickPerformanceLoggerGKs {
  /** Whether listeners not marked realtime run through the BackgroundExecution. */
  boolean shouldOffloadListeners();
}
