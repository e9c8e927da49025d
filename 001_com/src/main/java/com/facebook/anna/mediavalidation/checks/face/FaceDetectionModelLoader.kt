package com.facebook.anna.mediavalidation.checks.face

import android.content.Context
import android.graphics.Bitmap
import com.facebook.debug.log.BLog
import com.google.mlkit.common.MlKit
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetectorOptions
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.tasks.await

object FaceDetectionModelLoader {

  private const val TAG = "FaceDetectionModelLoader"
  private val modelRequested = AtomicBoolean(false)

  /**
   * Ensures the on-device face detection model is available by running a trivial
   * detection once. Skipped while a previous request is pending or has succeeded.
   */
  suspend fun ensureModelReady(context: Context) {
    // Only the caller that flips false to true proceeds. Concurrent callers return at once without
    // waiting for the pending request to finish.
    if (!modelRequested.compareAndSet(false, true)) {
      BLog.i(TAG, "Model download already requested, skipping")
      return
    }

    try {
      // A failure here is ignored, and detection is still attempted. If that attempt fails too,
      // the flag is reset.
      MlKit.initialize(context)
    } catch (_: Exception) {
      // Ignored
    }

    try {
      BLog.i(TAG, "Triggering face detection model download via Google Play Services")
      val options =
          FaceDetectorOptions.Builder()
              .setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_FAST)
              .build()
      val detector = FaceDetection.getClient(options)
      // Force the module to load by running a trivial detection
      try {
        // The 1x1 image only forces the module to load, and the detection result is discarded.
        val dummyBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        val dummyImage = InputImage.fromBitmap(dummyBitmap, 0)
        detector.process(dummyImage).await()
        dummyBitmap.recycle()
        BLog.i(TAG, "Face detection model is ready")
      } finally {
        detector.close()
      }
    } catch (e: Exception) {
      // Fail open
      BLog.e(TAG, "Failed to pre-download face detection model (fail-open)", e)
      // Only failures reset the flag. After a success, every later call skips.
      modelRequested.set(false) // Allow retry on next call
    }
  }
}
