package com.facebook.anna.mediavalidation.checks.pose

import android.graphics.Bitmap
import androidx.annotation.VisibleForTesting
import com.facebook.debug.log.BLog
import com.google.mediapipe.framework.image.BitmapImageBuilder
import com.google.mediapipe.tasks.vision.handlandmarker.HandLandmarker
import com.google.mediapipe.tasks.vision.handlandmarker.HandLandmarkerResult

/**
 * Uses the process-level [HandLandmarkerWrapper] to convert a per-frame
 * [Bitmap] into a single [HandPresenceResult].
 *
 * Returns [HandPresenceResult.absent] (present=false, confidence=0) when:
 *   - The wrapper hasn't been warmed yet (no landmarker available).
 *   - Detection threw.
 *   - No hand landmarks were detected in this frame.
 */
class HandPresenceDetector(
    @VisibleForTesting
    internal val landmarkerProvider: () -> HandLandmarker? = HandLandmarkerWrapper::get,
) {
  fun detect(bitmap: Bitmap): HandPresenceResult {
    // A missing landmarker (not warmed, or invalidated) reads as no hand, not as an error.
    val landmarker = landmarkerProvider() ?: return HandPresenceResult.absent()
    return try {
      val image = BitmapImageBuilder(bitmap).build()
      val result = landmarker.detect(image)
      decodeResult(result)
    } catch (t: Throwable) {
      BLog.e(TAG, "Hand detect threw", t)
      HandPresenceResult.absent()
    }
  }

  private fun decodeResult(result: HandLandmarkerResult): HandPresenceResult {
    // Any landmarks for the first hand count as present; confidence is fixed at 1.
    val hands = result.landmarks()
    // An empty or null hand list and an empty first hand both count as absent.
    if (hands.isNullOrEmpty() || hands[0].isNullOrEmpty()) {
      return HandPresenceResult.absent()
    }
    return HandPresenceResult(present = true, confidence = 1f)
  }

  private companion object {
    const val TAG = "HandPresenceDetector"
  }
}
