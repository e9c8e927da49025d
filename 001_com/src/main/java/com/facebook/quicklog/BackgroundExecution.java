package com.facebook.quicklog;

/** Where deferred listener calls run. */
public interface BackgroundExecution {
  void execute(Runnable runnable);
}
