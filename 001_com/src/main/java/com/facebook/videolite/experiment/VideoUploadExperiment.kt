package com.facebook.videolite.experiment

/** Upload settings; a subclass overrides what it changes. */
open class VideoUploadExperiment {
  /** Transfer failures after which a saved upload is still resumed. */
  open fun maxSequentialStrategyNetworkRetryCount(): Int = 3

  open fun enableDebugLogs(): Boolean = false
}
