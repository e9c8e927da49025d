package com.facebook.quicklog;

/** Sends a sampled, ended marker to analytics as one perf event. */
public interface HoneyClientLogger {
  void logPerfEvent(QuickEvent event, String markerName, String clientLibrary);
}
