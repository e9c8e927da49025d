/*
 * Reporter that writes every report as a BLog warning; the one-argument form uses the
 * SecureReporter tag and no throwable.
 */
package com.facebook.secure.logger;

import com.facebook.debug.log.BLog;

import javax.annotation.Nullable;

/** Writes each report to the local log as a warning. */
public class LocalReporter implements Reporter {
  private static final String TAG = "SecureReporter";

  @Override
  public void report(String message) {
    report(TAG, message, null);
  }

  @Override
  public void report(String logTag, String message, @Nullable Throwable throwable) {
    // Passes the throwable on only when there is one.
    if (throwable == null) {
      BLog.w(logTag, message);
    } else {
      BLog.w(logTag, message, throwable);
    }
  }
}
