package com.facebook.videolite.transcoder.resizer

import android.os.SystemClock
import com.facebook.debug.log.BLog
import com.facebook.kotlin.compilerplugins.dataclassgenerate.annotation.DataClassGenerate
import com.facebook.kotlin.compilerplugins.dataclassgenerate.annotation.Mode
import com.facebook.kotlin.compilerplugins.dataclassgenerate.superclass.DataClassSuper
import java.util.concurrent.TimeUnit
import kotlin.math.abs

/**
 * Calculates seek tolerances from the playhead scroll velocity and the scale factor.
 *
 * The track alignment tolerance grows linearly from the minimum to the maximum tolerance as the
 *
 * scroll velocity moves from the slow to the fast velocity threshold.
 */
class VVPToleranceManager(private val configuration: Configuration = Configuration.DEFAULT) {
  @DataClassGenerate(toString_uniqueJvmName = Mode.KEEP)
  data class Configuration(
      val minToleranceMs: Int = 0,
      val maxToleranceMs: Int = 2000,
      private val slowVelocityThresholdInDpPerSecond: Int = DEFAULT_DP_PER_S,
      private val fastVelocityThreshold: Int = 300,
      val staleTimestampThresholdMs: Int = 1000,
      // Width of the rendering tolerance band, in dp
      val renderingToleranceInDp: Int = 1) : DataClassSuper() {

    /**
     * With the defaults at scale 1: fast is 300 / (1 * 50) = 6 ms/ms and slow is 50 / 50 = 1
     * ms/ms. At scale 2 these halve to 3 and 0.5.
     */
    fun fastVelocityThresholdInMsPerMs(scale: Float) =
      fastVelocityThreshold / (scale * DEFAULT_DP_PER_S)

    fun slowVelocityThresholdInMsPerMs(scale: Float) =
      slowVelocityThresholdInDpPerSecond / (scale * DEFAULT_DP_PER_S)

    companion object {
      val DEFAULT = Configuration()
    }
  }

  // playhead initial status
  private var prevPlayheadPositionMs: Int = -1
  private var prevScrollTimeStampMs: Long = -1

  // Returns the tolerance for the next seek call, or null when there is no recent previous update
  internal fun getTrackAlignmentToleranceMs(
      currentPlayheadPositionMs: Int,
      scaleFactor: Float
  ): Long? {
    // This counts real elapsed time since boot, so deltas are wall-clock time between updates.
    val currentScrollTimeStampMs = SystemClock.elapsedRealtime()

    // Basic validation: skip if this is the first update or if there's a stale position timestamp
    val scrollTimeStampDelta = currentScrollTimeStampMs - prevScrollTimeStampMs
    // On the first call, or after a gap longer than staleTimestampThresholdMs (1000 ms by
    // default), the position and time are only recorded. No velocity is derived across the gap.
    if (prevPlayheadPositionMs == -1 ||
        prevScrollTimeStampMs == -1L ||
        scrollTimeStampDelta > configuration.staleTimestampThresholdMs) {

      prevPlayheadPositionMs = currentPlayheadPositionMs
      prevScrollTimeStampMs = currentScrollTimeStampMs
      return null
    }

    // Calculate tolerance (scroll velocity)
    val scrollVelocity = getScrollVelocity(currentPlayheadPositionMs, currentScrollTimeStampMs)
    val tolerance =
        toleranceMsForVelocity(scrollVelocity, scaleFactor)
            .also { newTolerance ->
              BLog.d(
                  TAG,
                  "TOLERANCE_VELOCITY: velocity=%.3f tolerance_ms=%d scale=%.2f timeDelta=%d posDelta=%d",
                  scrollVelocity,
                  newTolerance,
                  scaleFactor,
                  scrollTimeStampDelta,
                  currentPlayheadPositionMs - prevPlayheadPositionMs)
            }

    // Update state
    prevPlayheadPositionMs = currentPlayheadPositionMs
    prevScrollTimeStampMs = currentScrollTimeStampMs

    return tolerance
  }

  fun getSeekTolerance(currentPlayheadPositionMs: Int, scaleFactor: Float): SeekToleranceConfig {
    val trackAlignment = getTrackAlignmentToleranceMs(currentPlayheadPositionMs, scaleFactor)
    // When there is no recent previous update, the alignment tolerance is 0.
    val trackAlignmentUs = TimeUnit.MILLISECONDS.toMicros(trackAlignment ?: 0L)

    val renderingToleranceUs = getRenderingToleranceBandInUs(scaleFactor)
    val backwardSeekThresholdUs = getBackwardSeekThresholdUs(scaleFactor)

    BLog.d(
        TAG,
        "TOLERANCE_TRACE: scale=%.2f trackAlignment=%d renderingBand=%d backwardThreshold=%d",
        scaleFactor,
        trackAlignmentUs,
        renderingToleranceUs,
        backwardSeekThresholdUs)

    return SeekToleranceConfig(trackAlignmentUs, renderingToleranceUs, backwardSeekThresholdUs)
  }

  private fun getRenderingToleranceBandInUs(scaleFactor: Float): Long {
    // 1,000,000 / 50 / scale per dp: 20,000 µs at scale 1 and 10,000 µs at scale 2, multiplied by
    // renderingToleranceInDp.
    val toleranceUsInOneDp = (TimeUnit.SECONDS.toMicros(1) / DEFAULT_DP_PER_S.toFloat() / scaleFactor).toLong()
    return toleranceUsInOneDp * configuration.renderingToleranceInDp
  }

  private fun getScrollVelocity(currentPlayheadPositionMs: Int, currentScrollTimeStampMs: Long) =
      if (currentScrollTimeStampMs - prevScrollTimeStampMs == 0L) {
        0f
      } else {
        (currentPlayheadPositionMs - prevPlayheadPositionMs).toFloat() /
            (currentScrollTimeStampMs - prevScrollTimeStampMs)
      }

  /**
   * Calculates the tolerance values based on the rate of scrolling
   *
   * @param velocityMsPerMs is the velocity of the scroll in MS / MS
   *
   * @param scale scales the slow and fast velocity thresholds of the configuration
   *
   * Velocities at or below the slow threshold give the minimum tolerance, velocities at or above
   *
   * the fast threshold give the maximum tolerance, and velocities in between are interpolated
   *
   * linearly.
   *
   * @return in MS tolerance to be applied at the next Seek call
   */
  private fun toleranceMsForVelocity(velocityMsPerMs: Float, scale: Float): Long {
    // Scrolling backward counts the same as forward.
    val velocity = abs(velocityMsPerMs)

    val toleranceMin = configuration.minToleranceMs
    val toleranceMax = configuration.maxToleranceMs

    val velocityThresholdMin: Float = configuration.slowVelocityThresholdInMsPerMs(scale)
    val velocityThresholdMax: Float = configuration.fastVelocityThresholdInMsPerMs(scale)
    // Example with defaults at scale 1 and velocity 3.5: 0 + 2000 * (3.5 - 1) / (6 - 1) = 1000 ms.
    return when {
      velocity <= velocityThresholdMin -> toleranceMin.toLong()
      velocity >= velocityThresholdMax -> toleranceMax.toLong()
      else ->
          (toleranceMin +
                  (toleranceMax - toleranceMin) *
                      ((velocity - velocityThresholdMin) /
                          (velocityThresholdMax - velocityThresholdMin)))
              .toLong()
    }
  }

  private fun getBackwardSeekThresholdUs(scaleFactor: Float): Long {
    // For example, 100,000 / 2 = 50,000 µs at scale 2. A smaller scale allows more backward drift.
    return (BASE_BACKWARD_SEEK_THRESHOLD_US / scaleFactor).toLong()
  }

  companion object {
    private const val TAG = "SeekStatistics"
    private const val DEFAULT_DP_PER_S = 50

    // For scaleFactor of 1.0, this means 100ms of backward drift is acceptable
    private const val BASE_BACKWARD_SEEK_THRESHOLD_US =
        100000L // 100ms
  }
}
