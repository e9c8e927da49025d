package com.facebook.quicklog

import com.facebook.common.util.TriState

/** Debug and test switches of the logger. */
interface DebugAndTestConfig {
  /** Whether each ended marker is written to logcat. */
  fun isOutputToLogcatEnabled(): TriState

  /** Whether that logcat line is JSON. */
  fun isOutputToLogcatJsonEnabled(): TriState

  /** Whether every marker is sampled, whatever its rate. */
  fun isSendingAllMarkersEnabled(): TriState

  /** Called when the values above change. */
  fun setUpdateListener(listener: Runnable)

  val isRunningInPerfTest: Boolean

  /** When true, no marker goes to the honey-client logger. */
  val isAnalyticsLoggingDisabled: Boolean

  val isLocalBuild: Boolean
}
