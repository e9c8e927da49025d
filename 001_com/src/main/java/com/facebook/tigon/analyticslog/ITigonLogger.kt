package com.facebook.tigon.analyticslog

/** Logs a finished request when its rules say so. */
interface ITigonLogger {
  fun logRequestIfNeeded(tigonLoggingInfo: ITigonLoggingInfo)
}
