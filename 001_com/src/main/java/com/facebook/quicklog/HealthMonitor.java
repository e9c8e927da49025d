package com.facebook.quicklog;

import com.facebook.quicklog.utils.LogProxy;

/** Reports the logger's own faults, such as a listener that throws, without failing the caller. */
public class HealthMonitor {
  private static final String TAG = "QPLHealthMonitor";

  private final LogProxy mLogProxy;

  public HealthMonitor(LogProxy logProxy) {
    mLogProxy = logProxy;
  }

  public void softReportError(Throwable error) {
    mLogProxy.w(TAG, "QPL listener failed", error);
  }
}
