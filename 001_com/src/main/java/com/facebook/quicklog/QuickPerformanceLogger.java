package com.facebook.quicklog;

/** The logger, with its listeners added and removed while it runs. */
public interface QuickPerformanceLogger extends LightweightQuickPerformanceLogger {
  void addListener(QuickEventListener listener);

  void removeListener(QuickEventListener listener);
}
