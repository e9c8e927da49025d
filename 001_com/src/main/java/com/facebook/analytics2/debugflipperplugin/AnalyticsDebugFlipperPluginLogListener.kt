package com.facebook.analytics2.debugflipperplugin

/**
 * Provide a listener interface to receive logs from [AnalyticsDebugFlipperPluginLogger]
 */
interface AnalyticsDebugFlipperPluginLogListener {
  /**
   * Will be called on caller thread of [AnalyticsDebugFlipperPluginLogger.captureDebugLog]
   *
   * @param logEntry is key piece of info of the debug log
   * @param logModule marks what module emitting this debug log. it can be the same as logEntry
   * @param logPayload is the log content, supplied lazily as a lambda
   */
  fun captureDebugLog(
      logEntry: String,
      logModule: String,
      logPayload: Function0<Map<String, String>>?,
  )
}
