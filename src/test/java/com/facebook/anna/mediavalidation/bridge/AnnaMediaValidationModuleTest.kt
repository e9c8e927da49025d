/*
 * Runs AnnaMediaValidationModule's bridge methods end to end on pictures drawn by MediaTestSupport
 * and checks what reaches the Promise. setUp points model downloads at a closed local port and
 * swaps the MobileClip interpreter for MediaTestSupport.channelMeans, which returns the three
 * per-channel means of the input tensor, so frames of different dominant colour get different
 * embeddings. tearDown invalidates the module, resets ModelManager and moves the host elsewhere.
 * answer() turns a Promise into a ("resolve", value) or ("reject", code) pair, validate() demands
 * a resolve, and verdict() picks one check's verdict out of the converted map. The cases cover
 * face rejection, the shape of a passing verdict, a GIF, preloading with no reachable host,
 * printed-text language and a hand holding the subject.
 */
package com.facebook.anna.mediavalidation.bridge

import android.app.Application
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.net.Uri
import com.facebook.R
import com.facebook.anna.mediavalidation.MediaTestSupport
import com.facebook.anna.mediavalidation.manager.CdnModelDownloader
import com.facebook.anna.mediavalidation.manager.MobileClipInterpreterCache
import com.facebook.anna.mediavalidation.manager.ModelManager
import com.facebook.anna.mediavalidation.model.ModelSpec
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.PromiseImpl
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableMap
import java.io.File
import java.io.RandomAccessFile
import java.net.ServerSocket
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
class AnnaMediaValidationModuleTest {
  private val context = RuntimeEnvironment.getApplication()
  /**
   * JUnit 4 makes a new test instance for each test, so each test gets its own module and
   * ReactApplicationContext.
   */
  private val module = AnnaMediaValidationModule(ReactApplicationContext(context))

  @Before
  fun setUp() {
    // The model host is a closed port of this machine, so every model download fails at once.
    val closedPort = ServerSocket(0).use { it.localPort }
    System.setProperty(CdnModelDownloader.MODEL_HOST_PROPERTY, "http://127.0.0.1:$closedPort")
    // The embedding becomes the tensor's three channel means, so a subject embedded as [1, 0, 0]
    // or [0, 0, 1] is aimed at one colour channel.
    MobileClipInterpreterCache.overrideForTesting(MediaTestSupport.channelMeans)
  }

  @After
  fun tearDown() {
    // Invalidates the module and resets ModelManager so neither carries state into the next test.
    module.invalidate()
    ModelManager.resetForTesting()
    System.setProperty(CdnModelDownloader.MODEL_HOST_PROPERTY, "http://127.0.0.1:9")
  }

  /** What the Promise gets: "resolve" with the value, or "reject" with the error code. */
  private fun answer(call: (Promise) -> Unit): Pair<String, Any?> {
    // Completed by whichever callback runs first; get() waits up to 60 s and throws
    // TimeoutException otherwise.
    val answer = CompletableFuture<Pair<String, Any?>>()
    call(
        PromiseImpl(
            { args -> answer.complete("resolve" to args[0]) },
            { args -> answer.complete("reject" to (args[0] as ReadableMap).getString("code")) }))
    return answer.get(60, TimeUnit.SECONDS)
  }

  private fun validate(uri: Uri, mediaType: String, durationMs: Long, claimsJson: String): ReadableMap {
    // durationMs crosses the bridge as a Double, the type the module method takes.
    val (how, value) = answer { module.validateMedia(uri.toString(), mediaType, durationMs.toDouble(), claimsJson, it) }
    assertEquals("resolve", how)
    return value as ReadableMap
  }

  /**
   * single() fails the test if the check is missing or appears more than once.
   */
  @Suppress("UNCHECKED_CAST")
  private fun ReadableMap.verdict(checkId: String): Map<String, Any?> =
      (toHashMap()["checkVerdicts"] as List<Map<String, Any?>>).single { it["checkId"] == checkId }

  private fun paint(color: Int) = Paint().apply { this.color = color }

  @Test
  fun aFaceIsRejected() {
    // A 400 by 400 white picture with a skin-coloured oval 160 wide and 220 high, and two dark 12
    // px circles at eye height.
    val face =
        MediaTestSupport.picture(400, 400) {
          drawOval(RectF(120f, 90f, 280f, 310f), paint(SKIN))
          drawCircle(170f, 170f, 12f, paint(Color.rgb(40, 30, 30)))
          drawCircle(230f, 170f, 12f, paint(Color.rgb(40, 30, 30)))
        }

    val result = validate(MediaTestSupport.pngUri(context, face), "image", 0, "{}")

    assertEquals("REJECTED", result.getString("overallStatus"))
    assertFalse(result.getBoolean("canSubmit"))
    val verdict = result.verdict("face_rejection")
    assertEquals(false, verdict["passed"])
    // The failed verdict carries the face-detected string resource as its user guidance.
    assertEquals(context.getString(R.string.media_validation_face_detected), verdict["userGuidance"])
  }

  @Test
  fun aPlainLandscapeIsAcceptedAndItsVerdictsLeaveOutNullFields() {
    // Sky blue background, a green band over the bottom 120 of 360 rows and a yellow sun: no face
    // and nothing claimed.
    val landscape =
        MediaTestSupport.picture(640, 360, Color.rgb(120, 180, 235)) {
          drawRect(0f, 240f, 640f, 360f, paint(Color.rgb(60, 140, 60)))
          drawCircle(520f, 80f, 30f, paint(Color.YELLOW))
        }

    val result = validate(MediaTestSupport.pngUri(context, landscape), "image", 0, "{}")

    assertEquals("ACCEPTED", result.getString("overallStatus"))
    val verdict = result.verdict("face_rejection")
    // A passing verdict's map holds only checkId, passed and evidence, so null fields such as
    // guidance are left out rather than sent as null.
    assertEquals(setOf("checkId", "passed", "evidence"), verdict.keys)
    assertEquals(
        setOf("framesEvaluated", "framesPassed", "bestFrameTimestampMs", "bestScore"),
        (verdict["evidence"] as Map<*, *>).keys)
  }

  @Test
  fun aGifIsAValidationError() {
    // The file is never written; the call must reject with VALIDATION_ERROR rather than resolve.
    val gif = Uri.fromFile(File(context.cacheDir, "animation.gif"))

    assertEquals(
        "reject" to "VALIDATION_ERROR",
        answer { module.validateMedia(gif.toString(), "gif", 0.0, "{}", it) })
  }

  @Test
  fun preloadingWithTheModelHostUnreachableRejectsTheClipDownload() {
    val claims = """{"subjects": [{"id": "cup", "label": "a cup"}]}"""

    // The CLIP model download fails on the closed port and rejects with CLIP_DOWNLOAD_ERROR_CODE,
    // while the face model preload still resolves with null.
    assertEquals(
        "reject" to AnnaMediaValidationModule.CLIP_DOWNLOAD_ERROR_CODE,
        answer { module.preloadModelsForRendererType("LOCAL_VIEWS", claims, it) })
    assertEquals("resolve" to null, answer { module.preloadFaceDetectionModel(it) })
  }

  private fun textVerdict(requiredLanguage: String): Map<String, Any?> {
    // 800 by 400: the top half red, with a black English caption in the white lower half.
    val signWithCaption =
        MediaTestSupport.picture(800, 400) {
          drawRect(0f, 0f, 800f, 200f, paint(Color.RED))
          drawText("the quick brown fox jumps", 40f, 320f, paint(Color.BLACK).apply { textSize = 48f })
        }
    // The same picture at 2000 and 4000 ms, matching the 4000 ms duration passed to validate.
    val video =
        MediaTestSupport.videoUri(
            context, "caption-$requiredLanguage.mp4", mapOf(2000L to signWithCaption, 4000L to signWithCaption))
    // The sign's embedding [1, 0, 0] aims at the red channel; the text constraint takes its
    // required language from the argument.
    val claims =
        """{"subjects": [{"id": "sign", "label": "a red sign", "textEmbeddings": [[1, 0, 0]],
                          "acceptThreshold": 0.7, "rejectThreshold": 0.1}],
            "textConstraints": [{"id": "caption", "requiredLanguage": "$requiredLanguage"}]}"""
    return validate(video, "video", 4000, claims).verdict("text_language")
  }

  @Test
  fun printedTextPassesInItsOwnLanguageOnly() {
    // The verdict's claimId is the constraint id prefixed with "text:"; requiring "id", the same
    // English caption fails with the wrong-language guidance.
    val english = textVerdict("en")
    assertEquals(true, english["passed"])
    assertEquals("text:caption", english["claimId"])

    val indonesian = textVerdict("id")
    assertEquals(false, indonesian["passed"])
    assertEquals(context.getString(R.string.media_validation_text_wrong_language), indonesian["userGuidance"])
  }

  private fun handVerdict(withHand: Boolean): Map<String, Any?> {
    // Writes files/media_validation/v1/hand_landmarker.task at ModelSpec.HAND_LANDMARKER.sizeBytes
    // long, creating its folders first; setLength only sizes the file, no model bytes are written.
    RandomAccessFile(File(context.filesDir, "media_validation/v1/hand_landmarker.task").apply { parentFile!!.mkdirs() }, "rw")
        .use { it.setLength(ModelSpec.HAND_LANDMARKER.sizeBytes) }
    val frame =
        MediaTestSupport.picture(640, 360) {
          // A blue block on the left for the cup, matching its embedding [0, 0, 1]; with a hand, a
          // skin palm from x 260 to 380, four 24 px fingers starting at x 262, 292, 322 and 352,
          // and a thumb out to x 220.
          drawRect(80f, 150f, 160f, 280f, paint(Color.BLUE))
          if (withHand) {
            drawRect(260f, 160f, 380f, 290f, paint(SKIN))
            for (finger in 0 until 4) drawRect(262f + finger * 30, 90f, 286f + finger * 30, 160f, paint(SKIN))
            drawRect(220f, 200f, 260f, 230f, paint(SKIN))
          }
        }
    // Three identical frames at 0, 500 and 1000 ms, matching the 1000 ms duration passed to
    // validate.
    val video =
        MediaTestSupport.videoUri(context, "holding-$withHand.mp4", mapOf(0L to frame, 500L to frame, 1000L to frame))
    val claims =
        """{"subjects": [{"id": "cup", "label": "a cup", "textEmbeddings": [[0, 0, 1]]}],
            "interactions": [{"type": "hand_holding", "targetSubject": "cup"}]}"""
    return validate(video, "video", 1000, claims).verdict("hand_presence")
  }

  @Test
  fun aHandHoldingTheSubjectPassesAndItsAbsenceFails() {
    assertEquals(true, handVerdict(withHand = true)["passed"])

    val noHand = handVerdict(withHand = false)
    assertEquals(false, noHand["passed"])
    // Without a hand the hand_presence verdict fails as HARD.
    assertEquals("HARD", noHand["failureType"])
  }

  private companion object {
    /**
     * The skin tone shared by the face oval and the hand.
     */
    val SKIN = Color.rgb(224, 172, 140)
  }
}
