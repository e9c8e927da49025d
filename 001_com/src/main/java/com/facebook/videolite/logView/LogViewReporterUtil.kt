package com.facebook.videolite.logView

import com.facebook.debug.log.BLog

object LogViewReporterUtil {
  /** Logs the exception and hands it to the reporter when there is one. */
  @JvmStatic
  fun reportException(
      logViewReporter: LogViewReporter?,
      category: String,
      message: String,
      throwable: Throwable
  ) {
    BLog.e(category, message, throwable)
    logViewReporter?.report(category, message, throwable)
  }
}
