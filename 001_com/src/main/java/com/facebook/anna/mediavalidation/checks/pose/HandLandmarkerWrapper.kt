/*
 * Keeps one process-wide MediaPipe hand landmarker, built from a model file and handed to readers
 * through get(), which returns null until it is built. warmFromFile builds it once through a
 * swappable factory, and invalidate closes and clears it so the next warm builds a new one. The
 * default factory memory-maps the file read-only and tries the GPU delegate, then the CPU
 * delegate, returning null if mapping or both attempts fail. Writes go through one lock, while
 * reads skip the lock and rely on the volatile field.
 */
package com.facebook.anna.mediavalidation.checks.pose

import android.content.Context
import androidx.annotation.VisibleForTesting
import com.facebook.debug.log.BLog
import com.google.mediapipe.tasks.core.BaseOptions
import com.google.mediapipe.tasks.core.Delegate
import com.google.mediapipe.tasks.vision.core.RunningMode
import com.google.mediapipe.tasks.vision.handlandmarker.HandLandmarker
import java.io.File
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.channels.FileChannel

/**
 * Singleton holder for a MediaPipe [HandLandmarker] instance. The model file is
 * memory-mapped and loaded with the GPU delegate, falling back to the CPU
 * delegate when GPU initialization fails.
 */
object HandLandmarkerWrapper {

  private const val TAG = "HandLandmarkerWrapper"

  private const val NUM_HANDS = 1
  private const val MIN_HAND_DETECTION_CONFIDENCE = 0.5f
  private const val MIN_HAND_PRESENCE_CONFIDENCE = 0.5f
  private const val MIN_TRACKING_CONFIDENCE = 0.5f

  /**
   * Volatile so the unlocked reads in get and in warmFromFile's first check see an instance
   * written under the lock.
   */
  @Volatile private var landmarker: HandLandmarker? = null
  private val lock = Any()

  @VisibleForTesting
  internal var landmarkerFactory: (Context, File) -> HandLandmarker? = ::createFromFile

  /**
   * The first check skips the lock once built, and the second, inside the lock, stops two racing
   * callers from both building. If the factory returns null the field stays null, so a later call
   * tries again.
   */
  fun warmFromFile(context: Context, modelFile: File) {
    if (landmarker != null) return
    synchronized(lock) {
      if (landmarker != null) return
      landmarker = landmarkerFactory(context.applicationContext, modelFile)
    }
  }

  fun get(): HandLandmarker? = landmarker

  /**
   * A throwing close is only logged, and the field is cleared anyway, so the next warm still
   * builds afresh.
   */
  fun invalidate() {
    synchronized(lock) {
      val current = landmarker ?: return
      runCatching { current.close() }.onFailure {
        BLog.w(TAG, "HandLandmarker close threw", it)
      }
      landmarker = null
    }
  }

  @VisibleForTesting
  internal fun resetForTesting() {
    invalidate()
    landmarkerFactory = ::createFromFile
  }

  @VisibleForTesting
  internal fun overrideForTesting(fake: HandLandmarker?) {
    synchronized(lock) { landmarker = fake }
  }

  private fun createFromFile(context: Context, modelFile: File): HandLandmarker? {
    val modelBuffer: ByteBuffer =
        try {
          mapFile(modelFile)
        } catch (t: Throwable) {
          BLog.e(TAG, "Failed to mmap hand landmarker model ${modelFile.name}", t)
          return null
        }
    val gpu = tryCreate(context, modelBuffer, Delegate.GPU)
    if (gpu != null) return gpu
    BLog.w(TAG, "GPU delegate failed; retrying with CPU")
    return tryCreate(context, modelBuffer, Delegate.CPU)
  }

  /**
   * The mapping stays valid after use closes the file, because a mapped buffer does not depend on
   * its channel.
   */
  private fun mapFile(modelFile: File): ByteBuffer =
      RandomAccessFile(modelFile, "r").use { raf ->
        val channel = raf.channel
        channel.map(FileChannel.MapMode.READ_ONLY, 0L, raf.length())
      }

  /**
   * Any throwable, native failures included, becomes null so createFromFile can fall back from GPU
   * to CPU.
   */
  private fun tryCreate(
      context: Context,
      modelBuffer: ByteBuffer,
      delegate: Delegate
  ): HandLandmarker? =
      try {
        val baseOptions =
            BaseOptions.builder()
                .setDelegate(delegate)
                .setModelAssetBuffer(modelBuffer)
                .build()
        // IMAGE mode expects one detect call per still image, tracking at most one hand.
        val options =
            HandLandmarker.HandLandmarkerOptions.builder()
                .setBaseOptions(baseOptions)
                .setNumHands(NUM_HANDS)
                .setMinHandDetectionConfidence(MIN_HAND_DETECTION_CONFIDENCE)
                .setMinHandPresenceConfidence(MIN_HAND_PRESENCE_CONFIDENCE)
                .setMinTrackingConfidence(MIN_TRACKING_CONFIDENCE)
                .setRunningMode(RunningMode.IMAGE)
                .build()
        HandLandmarker.createFromOptions(context, options)
      } catch (t: Throwable) {
        BLog.e(TAG, "HandLandmarker init failed (delegate=$delegate)", t)
        null
      }
}
