/*
 * Turns recent transfer timings into estimates of bandwidth and time to first byte, each with a
 * spread. addSample filters each transfer, converts it to bits per second, stamps it with the
 * elapsed-realtime clock, appends it to the deque and trims old entries from the front.
 * getBandwidthEstimate replays the whole deque through two fresh MovingAverage instances on every
 * call. All three public methods lock the instance, so the deque, the skip counter and the
 * settings from setParams are shared under one lock.
 */
package com.facebook.exoplayer.bandwidthestimator.impl

import android.os.SystemClock
import com.facebook.exoplayer.bandwidthestimator.estimate.VideoBandwidthEstimate
import com.facebook.exoplayer.formatevaluator.configuration.AbrContextAwareConfiguration
import java.util.ArrayDeque
import kotlin.math.abs
import kotlin.math.sqrt

/**
 * The cross-platform bandwidth estimator: an exponential moving average of the samples in a time
 * window, in arrival order. Samples smaller than the size threshold are skipped, unless more than
 * the allowed number were skipped in a row. The low-pass filter lowers a sample's weight the
 * further it lies from the current estimate.
 */
class WeightedMeanBandwidthEstimatorXPlat {

  /**
   * Time to first byte is kept as a Double so both series can go through the same MovingAverage.
   * finishTimeMs is the clock reading when the sample was stored.
   */
  private class Sample(val bandwidthBps: Double, val ttfbMs: Double, val finishTimeMs: Long)

  private val samples = ArrayDeque<Sample>()
  /**
   * Counts small samples skipped in a row; it is reset to 0 each time a sample is stored.
   */
  private var smallSamplesIgnored = 0

  private var useLowPassFilter = false
  private var lowPassFilterAlphaMultiplier = 1.0
  private var windowSizeSeconds = 20
  private var windowMinSamples = 10
  /**
   * With the default 0, no size that passes the first check in addSample is below the threshold,
   * so nothing is skipped.
   */
  private var sizeThreshBytes = 0L
  private var alphaBitrate = 0.2
  private var alphaLatency = 0.2
  private var maxNumSmallSamplesIgnored = 0

  @Synchronized
  fun setParams(
      useLowPassFilter: Boolean,
      lowPassFilterAlphaMultiplier: Double,
      windowSizeSeconds: Int,
      windowMinSamples: Int,
      sizeThreshBytes: Long,
      alphaBitrate: Double,
      alphaLatency: Double,
      maxNumSmallSamplesIgnored: Int,
  ) {
    this.useLowPassFilter = useLowPassFilter
    this.lowPassFilterAlphaMultiplier = lowPassFilterAlphaMultiplier
    this.windowSizeSeconds = windowSizeSeconds
    this.windowMinSamples = windowMinSamples
    this.sizeThreshBytes = sizeThreshBytes
    this.alphaBitrate = alphaBitrate
    this.alphaLatency = alphaLatency
    this.maxNumSmallSamplesIgnored = maxNumSmallSamplesIgnored
  }

  @Synchronized
  fun addSample(ttfbMs: Long, ttlbMs: Long, sizeBytes: Long) {
    // Rejects a zero or negative first-byte time, a last byte that is not after the first (the
    // division below would be by zero or a negative time), and empty transfers.
    if (ttfbMs <= 0 || ttlbMs <= ttfbMs || sizeBytes <= 0) {
      return
    }
    if (sizeBytes < sizeThreshBytes && smallSamplesIgnored < maxNumSmallSamplesIgnored) {
      smallSamplesIgnored++
      return
    }
    smallSamplesIgnored = 0
    val nowMs = SystemClock.elapsedRealtime()
    // Download time leaves out the wait for the first byte. For example, 100000 bytes with ttfb
    // 100 ms and ttlb 500 ms give 8000 * 100000 / 400 = 2000000 bps.
    samples.addLast(Sample(8000.0 * sizeBytes / (ttlbMs - ttfbMs), ttfbMs.toDouble(), nowMs))
    // The windowMinSamples newest entries are kept however old they are. Past that count, entries
    // at the front that are older than the window are removed.
    while (samples.size > windowMinSamples &&
        nowMs - samples.first.finishTimeMs > windowSizeSeconds * 1000L) {
      samples.removeFirst()
    }
  }

  @Synchronized
  fun getBandwidthEstimate(
      abrContextAwareConfiguration: AbrContextAwareConfiguration?
  ): VideoBandwidthEstimate {
    if (samples.isEmpty()) {
      return VideoBandwidthEstimate(abrConfig = abrContextAwareConfiguration)
    }
    // The averages are rebuilt over every retained sample on each call, so changed alphas or
    // filter settings also reweight older samples.
    val bandwidth = MovingAverage(alphaBitrate)
    val ttfb = MovingAverage(alphaLatency)
    for (sample in samples) {
      bandwidth.add(sample.bandwidthBps)
      ttfb.add(sample.ttfbMs)
    }
    return VideoBandwidthEstimate(
        ttfb.mean.toLong(),
        1000,
        sqrt(ttfb.variance).toLong(),
        bandwidth.mean.toLong(),
        1000,
        sqrt(bandwidth.variance).toLong(),
        samples.size,
        abrContextAwareConfiguration)
  }

  private inner class MovingAverage(private val alpha: Double) {
    var mean = 0.0
    var variance = 0.0
    private var count = 0

    fun add(value: Double) {
      // The first value seeds the mean, and the variance stays 0.
      if (count++ == 0) {
        mean = value
        return
      }
      var weight = alpha
      // The mean > 0 check avoids dividing by zero. For example, alpha 0.2, multiplier 1, mean
      // 1000 and value 3000 give weight 0.2 / 3 ≈ 0.067, and the mean becomes about 1133.
      if (useLowPassFilter && mean > 0) {
        weight /= 1.0 + lowPassFilterAlphaMultiplier * abs(value - mean) / mean
      }
      val delta = value - mean
      mean += weight * delta
      // For example, weight 0.2, delta 2000 and variance 0 give variance 0.8 * 0.2 * 4000000 =
      // 640000, a standard deviation of 800.
      variance = (1 - weight) * (variance + weight * delta * delta)
    }
  }
}
