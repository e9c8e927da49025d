/*
 * Turns feature-level error calls into IgUnexpectedEventReporter events, each tagged with a fixed
 * integer marker for its area plus a category given by the caller. Two core overloads do the work:
 * one copies a whole annotation map onto the event, the other adds a single "message" annotation.
 * Every other public helper just picks its marker and delegates to one of them. If the reporter
 * gives back no event for a marker and category, the report is dropped silently. The debug-crash
 * helper reports first and only then throws, so the event is already sent before the crash.
 */
package com.dalnera.common.analytics.quicklog.mme

import com.facebook.common.build.config.BuildConfig
import instagram.core.common.analytics.quicklog.intf.IgUnexpectedEventReporter
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

/**
 * Singular place for reporting all managed mobile errors (MMEs).
 */
object ManagedMobileErrorReport {

  public fun reportManagedMobileError(
      markerId: Int,
      category: String,
      cause: Throwable?,
      annotations: Map<out String, String> = emptyMap()
  ) {
    // A null from the builder returns at once, so neither the cause nor the annotations are
    // applied and nothing is reported.
    val event = IgUnexpectedEventReporter.buildUnexpectedEvent(markerId, category) ?: return
    if (cause != null) {
      event.setCause(cause)
    }
    // Each map entry becomes one annotation. With an empty map the event carries only its marker,
    // its category and the optional cause.
    for ((key, value) in annotations) {
      event.annotate(key, value)
    }
    // Reporting comes last so the cause and all annotations are attached before the event is sent.
    event.report()
  }

  public fun reportManagedMobileError(
      markerId: Int,
      category: String,
      message: String,
      cause: Throwable?
  ) {
    // Every step is a safe call, so a null from the builder or from annotate ends the chain
    // without reporting; the message annotation is always added before the cause.
    IgUnexpectedEventReporter.buildUnexpectedEvent(markerId, category)
        ?.annotate("message", message)
        ?.apply {
          if (cause != null) {
            setCause(cause)
          }
        }
        ?.report()
  }

  /**
   * JvmStatic lets Java call this without the object instance, and JvmOverloads generates Java
   * overloads for the defaulted cause and annotations.
   */
  @JvmStatic
  @JvmOverloads
  public fun reportCreationError(
      category: String,
      cause: Throwable? = null,
      annotations: Map<String, String> = emptyMap(),
  ): Unit {
    reportManagedMobileError(817903358, category, cause, annotations)
  }

  @JvmStatic
  @JvmOverloads
  public fun reportCreationError(
      category: String,
      message: String,
      cause: Throwable? = null,
  ): Unit {
    // The message is wrapped as a single-entry map under the same "message" key the other core
    // overload uses, so this still reaches the map-based path with the creation marker.
    reportCreationError(category, cause, mapOf("message" to message))
  }

  public fun reportCreationErrorThenCrashDebugBuild(
      category: String,
      message: String,
      cause: Throwable? = null,
  ): Unit {
    reportCreationError(category, cause, mapOf("message" to message))

    // Release builds return normally after reporting. Debug builds throw, wrapping the cause when
    // there is one and otherwise using the message.
    if (BuildConfig.DEBUG) {
      if (cause != null) {
        throw RuntimeException(cause)
      } else {
        throw RuntimeException(message)
      }
    }
  }

  public fun reportCreationLoggingError(
      category: String,
      message: String,
      cause: Throwable? = null,
  ): Unit {
    // Uses a different marker from reportCreationError and goes through the message overload
    // instead of the map one.
    reportManagedMobileError(817895454, category, message, cause)
  }

  @JvmStatic
  @JvmOverloads
  public fun reportRecordingError(
      category: String,
      message: String,
      cause: Throwable? = null,
  ): Unit {
    reportManagedMobileError(817893734, category, message, cause)
  }

  @JvmStatic
  @JvmOverloads
  public fun reportAudioError(
      category: String,
      message: String,
      cause: Throwable? = null,
  ): Unit {
    reportManagedMobileError(817902344, category, message, cause)
  }

  @JvmStatic
  @JvmOverloads
  public fun reportUploadError(
      category: String,
      message: String,
      cause: Throwable? = null,
  ): Unit {
    reportManagedMobileError(817891604, category, message, cause)
  }

  public fun reportClipsDraftError(
      category: String,
      message: String,
      cause: Throwable? = null,
  ): Unit {
    reportManagedMobileError(817899173, category, message, cause)
  }

  public fun reportStoryDraftError(
      category: String,
      message: String,
      cause: Throwable? = null,
  ): Unit {
    reportManagedMobileError(817895516, category, message, cause)
  }

  @JvmStatic
  @JvmOverloads
  public fun reportStickerError(
      category: String,
      message: String,
      cause: Throwable? = null,
  ): Unit {
    reportManagedMobileError(817903681, category, message, cause)
  }

  public fun reportGalleryError(
      category: String,
      message: String,
      cause: Throwable? = null,
  ): Unit {
    reportManagedMobileError(817896204, category, message, cause)
  }

  public fun reportRenderError(
      category: String,
      message: String,
      cause: Throwable? = null,
  ): Unit {
    reportManagedMobileError(817892527, category, message, cause)
  }

  public fun reportSaveMediaError(
      category: String,
      message: String,
      cause: Throwable? = null,
  ): Unit {
    reportManagedMobileError(817901427, category, message, cause)
  }

  public fun reportFrameGenerationError(
      category: String,
      message: String,
      cause: Throwable? = null,
  ): Unit {
    reportManagedMobileError(817903028, category, message, cause)
  }

  /**
   * For when a camera button fails.
   *
   * @param message Explain what is happening to increase debugability.
   */
  public fun reportCameraButtonError(category: String, message: String): Unit {
    // Camera button and tool errors take no cause, so null is always passed.
    reportManagedMobileError(817903175, category, message, null)
  }

  public fun reportCameraToolError(category: String, message: String): Unit {
    reportManagedMobileError(817901558, category, message, null)
  }

  /**
   * Takes annotations rather than a message, so it goes through the map overload.
   */
  public fun reportInvalidatePrefetchCacheDueToDuplicateClips(
      category: String,
      cause: Throwable? = null,
      annotations: Map<String, String> = emptyMap(),
  ): Unit {
    reportManagedMobileError(817893023, category, cause, annotations)
  }

  /**
   * Without JvmOverloads, Java callers see only the full three-argument signature and must pass
   * the cause explicitly.
   */
  @JvmStatic
  public fun reportGalleryThumbnailLoadError(
      category: String,
      message: String,
      cause: Throwable? = null,
  ): Unit {
    reportManagedMobileError(817895804, category, message, cause)
  }

  @JvmStatic
  public fun reportThumbnailLoadError(
      category: String,
      message: String,
      cause: Throwable? = null,
  ): Unit {
    reportManagedMobileError(817901858, category, message, cause)
  }

  public fun reportWwwClaimHeaderError(
      category: String,
      annotations: Map<String, String> = emptyMap(),
      cause: Throwable? = null,
  ): Unit {
    // The parameter order here is annotations, then cause, which is the reverse of
    // reportCreationError, although both reach the same map overload.
    reportManagedMobileError(817903001, category, cause, annotations)
  }

  public fun reportEarlyExperimentError(
      category: String,
      message: String,
      cause: Throwable? = null,
  ): Unit {
    reportManagedMobileError(817903759, category, message, cause)
  }
}
