/*
 * Wraps one ML Kit face detector per instance. initialize builds it with the configured minimum
 * face size, check runs it on each frame's bitmap, and release closes it and clears the field.
 * That nullable field is the only state shared between the calls, so check must run after
 * initialize and before release. Every path through check returns exactly one result stamped with
 * the source frame's timestamp.
 */
package com.facebook.anna.mediavalidation.checks.face

import com.facebook.anna.mediavalidation.checks.FrameCheck
import com.facebook.anna.mediavalidation.model.CheckType
import com.facebook.anna.mediavalidation.model.FrameCheckResult
import com.facebook.anna.mediavalidation.model.ModelSpec
import com.facebook.anna.mediavalidation.model.PreprocessedFrame
import com.facebook.debug.log.BLog
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetector
import com.google.mlkit.vision.face.FaceDetectorOptions
import kotlinx.coroutines.tasks.await

/**
 * Detects human faces in each frame using ML Kit's on-device face detector.
 *
 * If any faces are detected, the frame fails (passed=false). If no faces are
 * detected, the frame passes. Fail-open only on detector errors.
 */
class FaceRejectionCheck(
    private val minFaceSize: Float = DEFAULT_MIN_FACE_SIZE,
) : FrameCheck {

  companion object {
    const val CHECK_ID = "face_rejection"
    private const val TAG = "FaceRejectionCheck"
    /**
     * Passed to setMinFaceSize as a share of image width, so in a 1000-pixel-wide frame faces
     * narrower than about 100 pixels are not sought.
     */
    private const val DEFAULT_MIN_FACE_SIZE = 0.1f
  }

  override val checkId: String = CHECK_ID
  override val checkType: CheckType = CheckType.FACE_REJECTION
  override val requiredModels: Set<ModelSpec> = emptySet() // ML Kit manages its own model download

  private var detector: FaceDetector? = null

  override suspend fun initialize() {
    try {
      val options =
          FaceDetectorOptions.Builder()
              .setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_FAST)
              .setMinFaceSize(minFaceSize)
              .build()
      detector = FaceDetection.getClient(options)
    } catch (e: Exception) {
      // The error is only logged, so the detector stays null and later check calls take the
      // not-initialized path.
      BLog.e(TAG, "Failed to initialize ML Kit face detector", e)
    }
  }

  override suspend fun check(frame: PreprocessedFrame): List<FrameCheckResult> {
    // If initialize was not called, failed, or release already ran, the frame passes with
    // confidence 0 instead of throwing.
    val det = detector ?: return listOf(
        FrameCheckResult(
            checkId = checkId,
            timestampMs = frame.source.timestampMs,
            passed = true,
            confidence = 0f,
            metadata = mapOf("error" to "detector not initialized"),
        )
    )

    return try {
      val image = InputImage.fromBitmap(frame.source.bitmap, 0)
      // await suspends until the ML Kit task finishes, and a failed task is rethrown here and
      // caught below.
      val faces = det.process(image).await()
      val hasFace = faces.isNotEmpty()

      // Confidence 1 marks a real detection; face_count 0 passes, while 1 or more, e.g. 2, fails.
      listOf(
          FrameCheckResult(
              checkId = checkId,
              timestampMs = frame.source.timestampMs,
              passed = !hasFace,
              confidence = 1f,
              metadata = mapOf("face_count" to faces.size),
          )
      )
    } catch (e: Exception) {
      BLog.e(TAG, "Face detection failed", e)
      listOf(
          FrameCheckResult(
              checkId = checkId,
              timestampMs = frame.source.timestampMs,
              passed = true,
              confidence = 0f,
              metadata = mapOf("error" to (e.message ?: "unknown")),
          )
      )
    }
  }

  override fun release() {
    detector?.close()
    detector = null
  }
}
