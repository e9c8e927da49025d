package com.facebook.anna.mediavalidation.checks

import com.facebook.anna.mediavalidation.model.CheckType
import com.facebook.anna.mediavalidation.model.FrameCheckResult
import com.facebook.anna.mediavalidation.model.ModelSpec
import com.facebook.anna.mediavalidation.model.PreprocessedFrame

/**
 * Core abstraction for a per-frame validation check. Each FrameCheck encapsulates a
 * specific type of validation (gesture detection, text verification, etc.).
 *
 * Lifecycle: initialize() -> check(frame) repeated -> release()
 */
interface FrameCheck {
  /** Unique identifier for this check (e.g., "face_rejection"). */
  val checkId: String

  /** The [CheckType] this check implements. */
  val checkType: CheckType

  /** The preferred sample rate in fps. */
  val preferredSampleFps: Float
    get() = DEFAULT_DENSE_FPS

  /** Models required by this check. */
  val requiredModels: Set<ModelSpec>

  /**
   * Called once before any frames are processed. Use this to initialize
   * detectors/recognizers and pre-warm models.
   */
  suspend fun initialize()

  /**
   * Process a single preprocessed frame and return zero or more results.
   */
  suspend fun check(frame: PreprocessedFrame): List<FrameCheckResult>

  /**
   * Called once when validation ends. Release any held resources
   * (native detectors, coroutine scopes, etc.).
   */
  fun release()

  /**
   * Produces a fail-open result when this check throws during a frame.
   * Overridable by individual checks.
   */
  fun failOpenForFrame(
      frame: PreprocessedFrame,
      error: Throwable,
  ): List<FrameCheckResult> =
      listOf(
          FrameCheckResult(
              checkId = checkId,
              timestampMs = frame.source.timestampMs,
              passed = true,
              confidence = 0f,
              metadata = mapOf("error" to (error.message ?: "unknown")),
          )
      )
}
