/*
 * Drives TemporalAggregator with hand-made per-frame results and checks the verdicts it forms over
 * time. A hand-holding gesture fails when its passing frames are split by a long gap.
 * Text-language failures choose their guidance by ranking the reasons in the frames' metadata. One
 * failing frame is enough to fail the face check. Expected guidance is read from the app's string
 * resources through the Robolectric application context.
 */
package com.facebook.anna.mediavalidation.pipeline

import android.app.Application
import com.facebook.R
import com.facebook.anna.mediavalidation.claims.Interaction
import com.facebook.anna.mediavalidation.model.CheckType
import com.facebook.anna.mediavalidation.model.FailureType
import com.facebook.anna.mediavalidation.model.FrameCheckResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TemporalAggregatorTest {
  private val context = RuntimeEnvironment.getApplication()
  private val aggregator = TemporalAggregator(context)

  /**
   * Builds a result for a check named check, scoring 1 when it passes and 0 when it fails. The
   * metadata carries the reason that the text tests rank.
   */
  private fun frame(timestampMs: Long, passed: Boolean, metadata: Map<String, Any> = emptyMap()) =
      FrameCheckResult("check", timestampMs, passed, if (passed) 1f else 0f, metadata = metadata)

  @Test
  fun aGestureRunBrokenByAGapOver750MsFails() {
    val holding = Interaction(Interaction.TYPE_HAND_HOLDING, "cup")
    val cupSeen = listOf(frame(500, passed = true))

    // The gaps here are 500, 801 and 499 ms. The 801 ms gap from 500 to 1301 exceeds 750, so the
    // verdict is a hard failure with hand-missing guidance, even though every frame passed.
    val broken =
        aggregator.aggregateGestureWithCoOccurrence(
            holding, listOf(0L, 500L, 1301L, 1800L).map { frame(it, passed = true) }, cupSeen)
    assertFalse(broken.pass)
    assertEquals(FailureType.HARD, broken.failureType)
    assertEquals(context.getString(R.string.media_validation_hand_missing), broken.guidance)

    // Gaps of 500 and 750 ms stay within the limit, so these frames pass, and the verdict is
    // reported under the hand_presence check id.
    val unbroken =
        aggregator.aggregateGestureWithCoOccurrence(
            holding, listOf(0L, 500L, 1250L).map { frame(it, passed = true) }, cupSeen)
    assertTrue(unbroken.pass)
    assertEquals("hand_presence", unbroken.checkId)
  }

  /**
   * Gives one failing frame per reason, spaced 2000 ms apart, to aggregate and returns only the
   * guidance of the verdict.
   */
  private fun textGuidance(vararg reasons: String): String? =
      aggregator
          .aggregate(
              "text_language",
              CheckType.TEXT_LANGUAGE,
              "text:menu",
              reasons.mapIndexed { i, reason -> frame(i * 2000L, passed = false, mapOf("reason" to reason)) })
          .guidance

  @Test
  fun textFailureReasonsKeepTheirPrecedence() {
    // wrong_language outranks language_inconclusive, which outranks insufficient_text, which
    // outranks no_text_detected. A reason outside these falls back to the generic failure
    // guidance.
    assertEquals(
        context.getString(R.string.media_validation_text_wrong_language),
        textGuidance("no_text_detected", "wrong_language", "language_inconclusive"))
    assertEquals(
        context.getString(R.string.media_validation_text_language_inconclusive),
        textGuidance("insufficient_text", "language_inconclusive"))
    assertEquals(
        context.getString(R.string.media_validation_text_insufficient_text),
        textGuidance("no_text_detected", "insufficient_text"))
    assertEquals(context.getString(R.string.media_validation_generic_failure), textGuidance("other"))
  }

  @Test
  fun oneFrameWithAFaceFailsTheFaceCheck() {
    // The single failing frame at 500 ms decides the hard failure although the frames on either
    // side pass, and the evidence still counts those two passes.
    val verdict =
        aggregator.aggregate(
            "face_rejection",
            CheckType.FACE_REJECTION,
            null,
            listOf(frame(0, passed = true), frame(500, passed = false), frame(1000, passed = true)))

    assertFalse(verdict.pass)
    assertEquals(FailureType.HARD, verdict.failureType)
    assertEquals(context.getString(R.string.media_validation_face_detected), verdict.guidance)
    assertEquals(2, verdict.evidence?.framesPassed)
  }
}
