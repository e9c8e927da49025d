package com.facebook.analytics2.debugflipperplugin

/**
 * Singleton object used to dispatch logs to the registered [AnalyticsDebugFlipperPluginLogListener]
 */
object AnalyticsDebugFlipperPluginLogger {
  /**
   * Volatile so a listener set on one thread is seen by captureDebugLog calls on other threads.
   */
  @Volatile private var listener: AnalyticsDebugFlipperPluginLogListener? = null

  /** Only one listener is kept; setting a new one replaces the previous one. */
  @JvmStatic
  fun setListener(listener: AnalyticsDebugFlipperPluginLogListener) {
    this.listener = listener
  }

  /** just a param forwarder, see [AnalyticsDebugFlipperPluginLogListener.captureDebugLog] */
  @JvmStatic
  fun captureDebugLog(logEntry: String, logModule: String) {
    listener?.captureDebugLog(logEntry, logModule, null)
  }

  /** just a param forwarder, see [AnalyticsDebugFlipperPluginLogListener.captureDebugLog] */
  @JvmStatic
  fun captureDebugLog(
      logEntry: String,
      logModule: String,
      logPayload: Function0<Map<String, String>>?,
  ) {
    // Logs are dropped until a listener is set, and the payload lambda is passed through without
    // being evaluated.
    listener?.captureDebugLog(logEntry, logModule, logPayload)
  }
}
