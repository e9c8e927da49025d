package com.facebook.videolite.experiment

import android.os.Process

/**
 * Settings of proxy media: the lower-resolution copies that editing plays instead of heavy sources.
 * As with [VideoTranscodeExperiment], a subclass changes behaviour by overriding the members it
 * needs. A source gets a proxy when it is not HDR, lasts at most the duration threshold, has a
 * longer side below the maximum, and a shorter side above the minimum or (with the GOP check) a
 * GOP above the GOP threshold.
 */
open class ProxyMediaExperiment {
  open val sourceMinSizeThresholdPixels: Int = 1080
  open val sourceMaxSizeThresholdPixels: Int = 4096
  open val proxyMediaSourceVideoDurationThresholdMs: Long = 10 * 60 * 1000L
  open val proxyMediaSourceVideoGopThresholdMs: Int = 2000
  /** The shorter side of a proxy. */
  open val proxySizePixels: Int = 540
  open val proxyMediaIframeIntervalApi25Above: Int = 1
  open val proxyMediaIframeIntervalApi25Below: Int = 1
  open val proxyTranscodePrioritization: ProxyTranscodePrioritization =
      ProxyTranscodePrioritization.NONE
  open val shouldOverrideProxyMediaTranscoderThreadPriority: Boolean = false
  open val proxyMediaTranscoderThreadPriority: Int = Process.THREAD_PRIORITY_BACKGROUND
  open val shouldUseFutureBasedCancellation: Boolean = false
  open val enableTranscoderRetryForProxyMedia: Boolean = false
  open val enableProxyEncoderCleanup: Boolean = false
  open val enableProxyTranscodePauseResume: Boolean = false
  open val enableProxyRegistryHotPath: Boolean = false
  open val backgroundOnlyWithoutForegroundTranscoding: Boolean = false
  open val shouldSkipProxyTranscodeForCancelledProject: Boolean = false
  open val shouldPersistCancelledProjectsToDisk: Boolean = false

  open fun isProxyMediaGopCheckEnabled(): Boolean = false

  /** Whether a dialog holds the user while proxies are made. */
  open fun isDialogBlocking(): Boolean = false

  /** Whether making proxies blocks the caller until they are done. */
  open fun isProxyTranscodeBlocking(): Boolean = false
}
