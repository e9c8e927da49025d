/*
 * Runs the pipeline built by MediaValidationPipelineFactory on images and short videos, checking
 * the overall status, whether the media can be submitted, and single verdicts. setUp replaces the
 * MobileClip interpreter with MediaTestSupport.channelMeans, so the embedding is the input
 * tensor's three channel means and a subject embedded as [1, 0, 0] or [0, 1, 0] is scored on the
 * red or green channel. tearDown clears the override so it does not leak into other test classes.
 * validate() blocks on the IO dispatcher until the result is ready. The cases cover an image with
 * no claims, an image handed in decoded, a missing file, co-presence of two subjects and a subject
 * that must be present or absent.
 */
package com.facebook.anna.mediavalidation.pipeline

import android.app.Application
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import com.facebook.R
import com.facebook.anna.mediavalidation.MediaTestSupport
import com.facebook.anna.mediavalidation.claims.InstructionClaims
import com.facebook.anna.mediavalidation.claims.SpatialConstraint
import com.facebook.anna.mediavalidation.claims.SubjectClaim
import com.facebook.anna.mediavalidation.manager.MobileClipInterpreterCache
import com.facebook.anna.mediavalidation.model.CheckVerdict
import com.facebook.anna.mediavalidation.model.FailureType
import com.facebook.anna.mediavalidation.model.MediaInput
import com.facebook.anna.mediavalidation.model.Status
import com.facebook.anna.mediavalidation.model.ValidationResult
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MediaValidationPipelineTest {
  private val context = RuntimeEnvironment.getApplication()

  @Before
  fun setUp() {
    MobileClipInterpreterCache.overrideForTesting(MediaTestSupport.channelMeans)
  }

  @After
  fun tearDown() {
    MobileClipInterpreterCache.overrideForTesting(null)
  }

  /**
   * Runs under runBlocking on Dispatchers.IO, and a fresh pipeline is built for each call.
   */
  private fun validate(input: MediaInput, claims: InstructionClaims): ValidationResult =
      runBlocking(Dispatchers.IO) { MediaValidationPipelineFactory.create(context).validate(input, claims) }

  /**
   * A 64 by 64 PNG of one colour, written to the cache dir.
   */
  private fun image(color: Int) =
      MediaInput.Image(MediaTestSupport.pngUri(context, MediaTestSupport.picture(64, 64, color)))

  @Test
  fun aPlainGreyImageWithNoClaimsIsAccepted() {
    val result = validate(image(Color.GRAY), InstructionClaims())

    assertEquals(Status.ACCEPTED, result.overallStatus)
    assertTrue(result.canSubmit)
    // With no claims the pipeline still yields these two verdicts, in this order, and both pass.
    assertEquals(listOf("face_rejection", "subject_presence"), result.checkVerdicts.map { it.checkId })
    assertTrue(result.checkVerdicts.all { it.pass })
  }

  @Test
  fun anImageHandedInDecodedIsValidatedAndLeftToItsCaller() {
    val decoded = MediaTestSupport.picture(64, 64, Color.GRAY)

    // The URI names a file that does not exist, so the frame can only come from the bitmap passed
    // in; afterwards the bitmap must not have been recycled.
    val result = validate(MediaInput.Image(Uri.fromFile(File(context.cacheDir, "grey.png")), decoded), InstructionClaims())

    assertEquals(Status.ACCEPTED, result.overallStatus)
    assertEquals(2, result.checkVerdicts.size)
    assertFalse(decoded.isRecycled)
  }

  @Test
  fun mediaWithoutFramesIsAcceptedByDefaultWithoutVerdicts() {
    // No file and no bitmap give no frames, and the result is then ACCEPTED with no verdicts.
    val result = validate(MediaInput.Image(Uri.fromFile(File(context.cacheDir, "missing.png"))), InstructionClaims())

    assertEquals(Status.ACCEPTED, result.overallStatus)
    assertTrue(result.canSubmit)
    assertTrue(result.checkVerdicts.isEmpty())
  }

  /** A 4 s video, grey but at 2 s: red there, with a green right half when [bothAtTwoSeconds]. */
  private fun coPresence(bothAtTwoSeconds: Boolean): ValidationResult {
    val grey = MediaTestSupport.picture(64, 64, Color.GRAY)
    // Red alone at 2 s matches only subject a; the green right half adds subject b to that same
    // frame.
    val atTwoSeconds =
        MediaTestSupport.picture(64, 64, Color.RED) {
          if (bothAtTwoSeconds) drawRect(32f, 0f, 64f, 64f, Paint().apply { color = Color.GREEN })
        }
    val uri =
        MediaTestSupport.videoUri(
            context, "copresence$bothAtTwoSeconds.mp4", mapOf(0L to grey, 2000L to atTwoSeconds, 4000L to grey))
    // Subject a is embedded on red and b on green, each needing 0.65 to pass; co_present needs
    // both to pass in one frame.
    val claims =
        InstructionClaims(
            subjects =
                listOf(
                    SubjectClaim("a", "apple", textEmbeddings = listOf(floatArrayOf(1f, 0f, 0f)), acceptThreshold = 0.65f),
                    SubjectClaim("b", "leaf", textEmbeddings = listOf(floatArrayOf(0f, 1f, 0f)), acceptThreshold = 0.65f)),
            spatialConstraints = listOf(SpatialConstraint("co_present", listOf("a", "b"))))
    return validate(MediaInput.Video(uri, 4000), claims)
  }

  private fun ValidationResult.verdict(checkId: String): CheckVerdict = checkVerdicts.single { it.checkId == checkId }

  @Test
  fun subjectsPassingTogetherAreCoPresent() {
    val result = coPresence(bothAtTwoSeconds = true)
    val verdict = result.verdict("spatial_co_present")

    // The claim id joins the constraint type and subject ids as "co_present:a+b"; the evidence
    // points at the 2000 ms frame where both pass.
    assertEquals("co_present:a+b", verdict.claimId)
    assertTrue(verdict.pass)
    assertEquals(2000L, verdict.evidence?.topFrameTimestampMs)
    assertEquals(Status.ACCEPTED, result.overallStatus)
  }

  @Test
  fun aSubjectThatNeverPassesBreaksCoPresence() {
    val result = coPresence(bothAtTwoSeconds = false)
    val verdict = result.verdict("spatial_co_present")

    // Subject b never passes in any frame, so co-presence fails HARD with its guidance and the
    // whole result is rejected.
    assertFalse(verdict.pass)
    assertEquals(FailureType.HARD, verdict.failureType)
    assertEquals(context.getString(R.string.media_validation_co_presence_missing), verdict.guidance)
    assertEquals(Status.REJECTED, result.overallStatus)
    assertFalse(result.canSubmit)
  }

  private fun subjectVerdict(color: Int, rejectWhenPresent: Boolean): CheckVerdict {
    // Needs 0.9 on the red channel; rejectWhenPresent turns the same match into a failure.
    val claim =
        SubjectClaim(
            "red", "red thing", textEmbeddings = listOf(floatArrayOf(1f, 0f, 0f)),
            acceptThreshold = 0.9f, rejectWhenPresent = rejectWhenPresent)
    // Picks the subject's verdict by claimId out of all the verdicts.
    return validate(image(color), InstructionClaims(subjects = listOf(claim)))
        .checkVerdicts.single { it.claimId == "red" }
  }

  @Test
  fun aSubjectPassesOnlyWhereItsEmbeddingMatchesAndAnAbsentSubjectTheOtherWayRound() {
    val red = subjectVerdict(Color.RED, rejectWhenPresent = false)
    assertTrue(red.pass)
    // A solid red image scores 1 within 0.001 against [1, 0, 0], above the required 0.9.
    assertEquals(1f, red.evidence!!.topConfidence!!, 0.001f)
    assertEquals(0.9f, red.evidence!!.requiredThreshold)

    val blue = subjectVerdict(Color.BLUE, rejectWhenPresent = false)
    assertFalse(blue.pass)
    // A blue image misses the threshold and fails HARD with the subject-missing guidance.
    assertEquals(FailureType.HARD, blue.failureType)
    assertEquals(context.getString(R.string.media_validation_subject_missing), blue.guidance)

    val redMustBeAbsent = subjectVerdict(Color.RED, rejectWhenPresent = true)
    // With rejectWhenPresent the outcomes swap: red now fails HARD and blue passes.
    assertFalse(redMustBeAbsent.pass)
    assertEquals(FailureType.HARD, redMustBeAbsent.failureType)
    assertTrue(subjectVerdict(Color.BLUE, rejectWhenPresent = true).pass)
  }
}
