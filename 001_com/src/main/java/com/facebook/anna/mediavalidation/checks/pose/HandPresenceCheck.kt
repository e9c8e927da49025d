package com.facebook.anna.mediavalidation.checks.pose

import android.graphics.Bitmap
import com.facebook.anna.mediavalidation.checks.FrameCheck
import com.facebook.anna.mediavalidation.claims.Interaction
import com.facebook.anna.mediavalidation.model.CheckType
import com.facebook.anna.mediavalidation.model.FrameCheckResult
import com.facebook.anna.mediavalidation.model.ModelSpec
import com.facebook.anna.mediavalidation.model.PreprocessedFrame

/**
 * [FrameCheck] that classifies whether a hand is visible in a single frame.
 * Emits one [FrameCheckResult] per hand-based interaction claim.
 *
 * No-op path: when [interactions] has no hand-based claims, [requiredModels]
 * is empty and [check] returns a trivial pass without touching MediaPipe.
 *
 * Fail-open: [failOpenForFrame] turns an uncaught throwable into a synthetic
 * pass per claim (`fail_open_reason` in metadata).
 */
class HandPresenceCheck(
    private val interactions: List<Interaction>,
    private val handDetect: (Bitmap) -> HandPresenceResult = HandPresenceDetector()::detect,
) : FrameCheck {

  override val checkId: String = CHECK_ID
  override val checkType: CheckType = CheckType.GESTURE
  override val preferredSampleFps: Float = 2f

  /**
   * Only these two type strings count as hand claims; all other interactions are ignored by this
   * check.
   */
  private val handInteractions: List<Interaction> =
      interactions.filter { it.type == "hand_pointing" || it.type == "hand_holding" }

  override val requiredModels: Set<ModelSpec> =
      if (handInteractions.isEmpty()) emptySet() else setOf(ModelSpec.HAND_LANDMARKER)

  override suspend fun initialize() {
    // Nothing to load here; the detector reads the shared HandLandmarkerWrapper instance.
  }

  override suspend fun check(frame: PreprocessedFrame): List<FrameCheckResult> {
    // With no hand claims, a single pass with score 1 is returned and no detector call is made.
    if (handInteractions.isEmpty()) return listOf(trivialPass(frame))
    // One detection per frame is shared by every hand claim.
    val handResult = handDetect(frame.thumbnailRgb)
    // Each claim_id joins the short prefix and target, e.g. "pointing:" followed by targetSubject.
    return handInteractions.map { interaction ->
      FrameCheckResult(
          checkId = checkId,
          timestampMs = frame.source.timestampMs,
          passed = handResult.present,
          confidence = handResult.confidence,
          metadata =
              mapOf(
                  "claim_id" to
                      "${claimPrefix(interaction.type)}:${interaction.targetSubject}",
                  "interaction_type" to interaction.type,
              ),
      )
    }
  }

  override fun failOpenForFrame(
      frame: PreprocessedFrame,
      error: Throwable,
  ): List<FrameCheckResult> {
    // A fail-open result reports present=true with score 0. That sets it apart from a real
    // detection, which scores 1.
    if (handInteractions.isEmpty()) return listOf(trivialPass(frame))
    return handInteractions.map { interaction ->
      FrameCheckResult(
          checkId = checkId,
          timestampMs = frame.source.timestampMs,
          passed = true,
          confidence = 0f,
          metadata =
              mapOf(
                  "claim_id" to
                      "${claimPrefix(interaction.type)}:${interaction.targetSubject}",
                  "interaction_type" to interaction.type,
                  "fail_open_reason" to "uncaught:${error.javaClass.simpleName}",
              ),
      )
    }
  }

  override fun release() {
    // HandLandmarkerWrapper owns the underlying MediaPipe lifecycle.
  }

  private fun trivialPass(frame: PreprocessedFrame): FrameCheckResult =
      FrameCheckResult(
          checkId = checkId,
          timestampMs = frame.source.timestampMs,
          passed = true,
          confidence = 1f,
          metadata = mapOf("reason" to "no_hand_interactions"),
      )

  /**
   * For example, "hand_holding" becomes "holding". Unknown types pass through unchanged.
   */
  private fun claimPrefix(interactionType: String): String =
      when (interactionType) {
        "hand_pointing" -> "pointing"
        "hand_holding" -> "holding"
        else -> interactionType
      }

  companion object {
    const val CHECK_ID: String = "hand_presence"
  }
}
