/*
 * Tests the weighted-mean bandwidth estimator against a fake clock that the tests move forward by
 * hand. A sample passes a first-byte time, a total time and a byte count. The bandwidth is the
 * bits sent over the time between the two, so (100, 500, 500,000) is 4,000,000 bits in 400 ms, or
 * 10,000,000 bps. The tests cover a single sample, spread and decay, the floor on the sample
 * count, the low-pass blend, and the cross-platform path that skips small samples.
 */
package com.facebook.exoplayer.bandwidthestimator.impl

import android.os.Handler
import android.os.Looper
import androidx.media3.common.util.Clock
import androidx.media3.common.util.HandlerWrapper
import com.facebook.exoplayer.formatevaluator.configuration.AbrContextAwareConfiguration
import com.facebook.video.heroplayer.setting.AbrSetting
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WeightedMeanBandwidthEstimatorTest {
  private class FakeClock : Clock {
    /**
     * Every reading of this clock derives from this one value, so adding to it moves all of them
     * together.
     */
    var nowMs = 1_000L

    override fun currentTimeMillis() = nowMs

    override fun elapsedRealtime() = nowMs

    override fun uptimeMillis() = nowMs

    override fun nanoTime() = nowMs * 1_000_000

    override fun createHandler(looper: Looper, callback: Handler.Callback?): HandlerWrapper =
        throw UnsupportedOperationException()

    override fun onThreadBlocked() {}
  }

  private val clock = FakeClock()
  private val estimator = WeightedMeanBandwidthEstimator(clock)

  @Test
  fun oneSampleGivesItsBandwidth() {
    estimator.addSample(100, 500, 500_000)
    val estimate = estimator.getBandwidthEstimate(null)
    assertEquals(10_000_000.0, estimate.bandwidthBps.toDouble(), 1.0)
    assertEquals(100.0, estimate.ttfbMs.toDouble(), 1.0)
  }

  @Test
  fun spreadCountsEveryDeviationAndHourOldSamplesGiveNoEstimate() {
    // 1,000,000 and 1,005,025 bps deviate about 2.5 kbps each from their geometric mean
    estimator.addSample(100, 4_100, 500_000)
    // Spans of 4,000 and 3,980 ms after the shared 100 ms first byte give the two rates named
    // above.
    estimator.addSample(100, 4_080, 500_000)
    assertEquals(2_000L, estimator.getBandwidthEstimate(null).bandwidthStdDevBps)

    // an hour later the latency weights have decayed to zero
    clock.nowMs += 3_600_000
    assertEquals(-1L, estimator.getBandwidthEstimate(null).ttfbMs)
  }

  @Test
  fun samplesOlderThanTheWindowAreDroppedBeyondTheFirstTen() {
    repeat(12) { estimator.addSample(100, 500, 500_000) }
    assertEquals(12, estimator.getBandwidthEstimate(null).numSamples)
    // After 21 seconds all twelve samples are old. Yet after one more sample the count goes from
    // 13 to 10, so dropping stops at ten samples.
    clock.nowMs += 21_000
    estimator.addSample(100, 500, 500_000)
    assertEquals(10, estimator.getBandwidthEstimate(null).numSamples)
  }

  @Test
  fun lowPassBranchBlendsTheEarlierEstimateWithTheNewSample() {
    // 500,000 bytes in 500 ms is 8,000,000 bps; 0.8 × 5,000,000 + 0.2 × 8,000,000
    estimator.addSample(100, 600, 500_000, 100, 5_000_000, true, true)
    val estimate =
        estimator.getBandwidthEstimate(
            AbrContextAwareConfiguration(useLowPassEMAForBWEstimation = true))
    assertEquals(5_600_000.0, estimate.bandwidthBps.toDouble(), 1.0)
  }

  @Test
  fun crossPlatformEstimatorSkipsSmallSamplesUpToItsLimit() {
    estimator.reset(
        AbrSetting(useXPlatBwe = true, xplatSizeThreshBytes = 100_000, xplatMaxNumSmallSamplesIgnored = 1))
    estimator.addSample(100, 500, 500_000)
    // 10,000 bytes is below the 100,000-byte threshold, so this sample is ignored and the count
    // stays at 1.
    estimator.addSample(100, 200, 10_000)
    assertEquals(1, estimator.getBandwidthEstimate(null).numSamples)
    // The limit of one ignored sample is used up, so this second small sample is counted. It is
    // 80,000 bits in 100 ms, or 800,000 bps.
    estimator.addSample(100, 200, 10_000)
    val estimate = estimator.getBandwidthEstimate(null)
    assertEquals(2, estimate.numSamples)
    // the EMA moves a fifth of the way from 10,000,000 towards the 800,000 bps small sample
    assertEquals(8_160_000.0, estimate.bandwidthBps.toDouble(), 1.0)
  }
}
