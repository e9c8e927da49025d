/*
 * Estimates network throughput and time to first byte (TTFB) from completed requests. It works in
 * one of two ways: it hands everything to a WeightedMeanBandwidthEstimatorXPlat chosen in reset,
 * or it keeps its own timestamped sample queues. addSample turns each request into a
 * bits-per-second sample and a TTFB sample, each carrying its change from the previous sample,
 * then appends them, trims the window and marks the cached estimate stale. getBandwidthEstimate
 * recomputes only when stale, picks one of three averaging paths from the ABR configuration, and
 * caches the result in videoBandwidthEstimate. All public entry points are synchronized on the
 * instance, and the flag, queues and cache are shared state that reset clears together.
 */
package com.facebook.exoplayer.bandwidthestimator.impl

import androidx.media3.common.util.Clock
import com.facebook.exoplayer.bandwidthestimator.estimate.VideoBandwidthEstimate
import com.facebook.exoplayer.formatevaluator.configuration.AbrContextAwareConfiguration
import com.facebook.video.heroplayer.setting.AbrSetting
import java.util.Deque
import java.util.LinkedList
import kotlin.math.abs
import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.max
import kotlin.math.pow
import kotlin.math.sqrt

/** Bandwidth estimator, based on exponential moving average of network samples  */
open class WeightedMeanBandwidthEstimator(
    private val clock: Clock?) : WeightedMeanBandwidthEstimatorBase {

    /**
     * Base of both queue entries; requestFinishTs is the clock's elapsedRealtime at insertion, so
     * each queue stays ordered by it.
     */
    private abstract class Sample(val sizeBytes: Long, val requestFinishTs: Long) {

        /**
         * Square root of the byte count, truncated to a whole number, so large transfers count
         * more without dominating: 1,000,000 bytes weighs 1000 while 10,000 bytes weighs 100.
         */
        val sizeWeight: Long = sqrt(sizeBytes.toDouble()).toLong()
    }

    /**
     * One throughput observation; originalBandwidthEstimateBps is the caller's estimate at request
     * time, and bandwidthDeltaBps is the change from the previously queued sample, zero for the
     * first.
     */
    private class BandwidthSample(
        val bandwidthBps: Long,
        sizeBytes: Long,
        requestFinishTs: Long,
        val originalBandwidthEstimateBps: Long,
        val bandwidthDeltaBps: Long
    ) : Sample(sizeBytes, requestFinishTs)

    /**
     * One latency observation, paired with the caller's prior TTFB estimate and the change from
     * the previously queued sample, zero for the first.
     */
    private class TtfbSample(
        val ttfbMs: Long,
        ttlb: Long,
        sizeBytes: Long,
        requestFinishTs: Long,
        val originalTtfbEstimateMs: Long,
        val ttfbDeltaMs: Long
    ) : Sample(sizeBytes, requestFinishTs)

    /**
     * Oldest first: new samples go to the tail and flushOldData removes from the head.
     */
    private val bandwidthSamples: Deque<BandwidthSample> = LinkedList()
    private val ttfbSamples: Deque<TtfbSample> = LinkedList()

    /**
     * True when samples changed since videoBandwidthEstimate was last computed;
     * getBandwidthEstimate returns the cache while this is false.
     */
    private var isEstimateStale = false

    @JvmField
    var ssAbrBwMean = 0L
    @JvmField
    var ssAbrBwStdDev = 0L

    /**
     * Last computed estimate, returned unchanged while isEstimateStale is false and replaced with
     * a default by reset.
     */
    private var videoBandwidthEstimate = VideoBandwidthEstimate()

    /**
     * When non-null, every sample and estimate request goes to this delegate and the local queues
     * stay empty; only reset assigns it.
     */
    private var weightedMeanBandwidthEstimatorXPlat: WeightedMeanBandwidthEstimatorXPlat? = null

    @Synchronized
    override fun addSample(ttfbMs: Long, ttlbMs: Long, sizeBytes: Long) {
        // Passes -1 for both prior estimates and includes both sample kinds, so samples added
        // through this overload carry -1 as their prior estimates.
        addSample(ttfbMs, ttlbMs, sizeBytes, -1, -1, true, true)
    }

    @Synchronized
    override fun addSample(
        ttfbMs: Long,
        ttlbMs: Long,
        sizeBytes: Long,
        originalTtfbEstimateMs: Long,
        originalBandwidthEstimateBps: Long,
        includeTtfbSample: Boolean,
        includeBandwidthSample: Boolean) {

        // Cannot compute bandwidth without at least 1ms progress
        if (ttfbMs <= 0 || ttlbMs <= ttfbMs || sizeBytes <= 0 || clock == null) {
            // A rejected sample leaves queues, cache and staleness untouched; with a null clock
            // every sample is rejected.
            return
        }

        // With a delegate, a sample reaches it only when both kinds are included; partial samples
        // are dropped, and neither flushing nor the stale flag applies on this branch.
        if (weightedMeanBandwidthEstimatorXPlat != null) {
            if (includeBandwidthSample && includeTtfbSample) {
                weightedMeanBandwidthEstimatorXPlat?.let {
                    it.addSample(ttfbMs, ttlbMs, sizeBytes)
                }
            }
        } else {
            if (includeTtfbSample) {
                 // Delta against the newest queued TTFB sample, taken before this one is appended;
                 // for example, 120 ms after 150 ms gives -30.
                 val ttfbDeltaMs = if (ttfbSamples.isNotEmpty()) {
                    ttfbMs - ttfbSamples.last.ttfbMs
                } else {
                    0L
                }
                ttfbSamples.add(TtfbSample(
                    ttfbMs,
                    ttlbMs,
                    sizeBytes,
                    clock.elapsedRealtime(),
                    originalTtfbEstimateMs,
                    ttfbDeltaMs))
            }

            if (includeBandwidthSample) {
                // Bytes per millisecond of transfer time, scaled by 8 bits and 1000 ms: 100,000
                // bytes with ttfb 100 and ttlb 500 gives 8000 * 100000 / 400 = 2,000,000 bps.
                // Integer division truncates, and the guard above keeps the divisor at least 1.
                val bandwidthBps = 8000 * (sizeBytes) / (ttlbMs - ttfbMs)
                val bandwidthDeltaBps = if (bandwidthSamples.isNotEmpty())
                    bandwidthBps - bandwidthSamples.last.bandwidthBps
                else 0L
                bandwidthSamples.add(BandwidthSample(
                    bandwidthBps,
                    sizeBytes,
                    clock.elapsedRealtime(),
                    originalBandwidthEstimateBps,
                    bandwidthDeltaBps))
            }

            // Trimming after appending lets the new sample push a queue past the ten-sample floor,
            // so an old sample can be dropped.
            flushOldData()
            // Marked stale even when neither sample kind was included.
            isEstimateStale = true
        }
    }

    @Synchronized
    override fun getBandwidthEstimate(abrContextAwareConfiguration: AbrContextAwareConfiguration?): VideoBandwidthEstimate {

        // With a delegate, the local queues and cache are bypassed, and the returned estimate gets
        // the caller's configuration attached.
        weightedMeanBandwidthEstimatorXPlat?.let {
            return it.getBandwidthEstimate(abrContextAwareConfiguration).apply {
                abrConfig = abrContextAwareConfiguration
            }
        }
        // Trimming here as well lets samples age out between additions; any removal marks the
        // estimate stale.
        flushOldData()
        if (!isEstimateStale) {
            return videoBandwidthEstimate
        }

        val estimate: VideoBandwidthEstimate
        // If either queue is empty, a default estimate is cached as fresh, since every estimator
        // below reads both queues.
        if (bandwidthSamples.isEmpty() || ttfbSamples.isEmpty()) {
            estimate = VideoBandwidthEstimate()
            videoBandwidthEstimate = estimate
            isEstimateStale = false
        } else if (abrContextAwareConfiguration != null && abrContextAwareConfiguration.shouldUseLowPassEMAForBWEstimation()) {
            // The low-pass EMA wins when both it and XPlat parity are enabled; the configuration
            // is non-null in both of the first two paths, so their results stay cached.
            estimate = getBandwidthEstimate_LowPassEMA(abrContextAwareConfiguration)
            isEstimateStale = abrContextAwareConfiguration == null
        } else if (abrContextAwareConfiguration != null && abrContextAwareConfiguration.enableXPlatBweParity()) {
            estimate = getBandwidthEstimate_WeightedEMA_XPlat(abrContextAwareConfiguration)
            isEstimateStale = abrContextAwareConfiguration == null
        } else {
            estimate = getBandwidthEstimate_WeightedEMA(abrContextAwareConfiguration)
            // With no configuration the estimate stays stale, so each later call recomputes; with
            // one, the result is reused until the samples change.
            isEstimateStale = abrContextAwareConfiguration == null
        }
        return estimate
    }

    @Synchronized
    override fun reset(abrSetting: AbrSetting) {
        // The choice made here decides how every later call is served until the next reset.
        if (abrSetting.useXPlatBwe) {
            weightedMeanBandwidthEstimatorXPlat = WeightedMeanBandwidthEstimatorXPlat()
            weightedMeanBandwidthEstimatorXPlat?.let {
                it.setParams(
                    abrSetting.xplatUseLowPassFilter,
                    abrSetting.xplatLowPassFilterAlphaMultiplier,
                    abrSetting.xplatWindowSizeSeconds,
                    abrSetting.xplatWindowMinSamples,
                    abrSetting.xplatSizeThreshBytes,
                    abrSetting.xplatAlphaBitrate,
                    abrSetting.xplatAlphaLatency,
                    abrSetting.xplatMaxNumSmallSamplesIgnored,
                )
            }
        } else {
            weightedMeanBandwidthEstimatorXPlat = null
        }
        // Cache, flag and both queues are cleared together, returning the instance to its empty
        // state in either mode.
        videoBandwidthEstimate = VideoBandwidthEstimate()
        isEstimateStale = false
        bandwidthSamples.clear()
        ttfbSamples.clear()
    }

    @Synchronized
    private fun getBandwidthEstimate_WeightedEMA_XPlat(abrContextAwareConfiguration: AbrContextAwareConfiguration?): VideoBandwidthEstimate {
        if (clock == null) return VideoBandwidthEstimate()

        val bandwidthWeights = DoubleArray(bandwidthSamples.size)
        val ttfbWeights = DoubleArray(ttfbSamples.size)

        // Low-pass weighting needs a configuration; without one, every sample gets a low-pass
        // weight of 1.
        val useLowPass = abrContextAwareConfiguration != null && abrContextAwareConfiguration.shouldUseLowPassWithWeightedEMAForBWEstimation()

        // Holds the largest absolute delta in the queue, or 1.0 if all are smaller, so the divisor
        // below is never zero.
        var maxBandwidthDeltaBps = 1.0
        if (useLowPass) {
            for (bandwidthSample in bandwidthSamples) {
                maxBandwidthDeltaBps = max(abs(bandwidthSample.bandwidthDeltaBps.toDouble()), maxBandwidthDeltaBps)
            }
        }

        var bandwidthSumWeighted = 0.0
        var bandwidthWeightTotal = 0.0
        var index = 0
        for (sample in bandwidthSamples) {
            // Age is measured from the newest sample's finish time, not the current clock, so the
            // newest sample always gets decay factor 1 however long ago it arrived.
            val ageSeconds = (bandwidthSamples.last.requestFinishTs - sample.requestFinishTs) / 1000.0
            val timeWeight = 1.0
            val sizeWeight = sqrt(sample.sizeBytes.toDouble())
            // Halving the maximum makes the largest jump weigh 1/(1+2) = 1/3, while an unchanged
            // sample weighs 1.
            val lowPassWeight = if (useLowPass && maxBandwidthDeltaBps > 0) 1.0 / (1 + abs(sample.bandwidthDeltaBps) / (.5 * maxBandwidthDeltaBps)) else 1.0
            // Combines the unrounded sqrt(size), an exponential age decay of 0.1 per second (a
            // sample 10 s older keeps e^-1, about 0.37) and the low-pass factor; timeWeight is a
            // neutral 1.
            val weight = sizeWeight * exp(ageSeconds * -EXPONENTIAL_DECAY_BITRATE) * timeWeight * lowPassWeight
            // Averaging logarithms makes the result a weighted geometric mean, so one very fast
            // sample moves it less than it would move an arithmetic mean.
            bandwidthSumWeighted += ln(sample.bandwidthBps.toDouble()) * weight
            bandwidthWeightTotal += weight
            // Weights are stored in queue order so the variance pass can reuse them by index.
            bandwidthWeights[index++] = weight
        }

        var maxTtfbDelta = 1.0
        if (useLowPass) {
            for (ttfbSample in ttfbSamples) {
                maxTtfbDelta = max(abs(ttfbSample.ttfbDeltaMs.toDouble()), maxTtfbDelta)
            }
        }

        var ttfbSumWeighted = 0.0
        var ttfbWeightTotal = 0.0
        index = 0
        for (sample in ttfbSamples) {
            // Uses the same reference point as bandwidth, but TTFB decays faster at 0.25 per
            // second, so a sample 4 s older keeps e^-1.
            val ageSeconds = (ttfbSamples.last.requestFinishTs - sample.requestFinishTs) / 1000.0
            val timeWeight = 1.0
            val sizeWeight = sqrt(sample.sizeBytes.toDouble())
            val lowPassWeight = if (useLowPass && maxTtfbDelta > 0) {
                1.0 / (1 + abs(sample.ttfbDeltaMs.toDouble()) / (.5 * maxTtfbDelta))
            } else 1.0
            val weight = sizeWeight * exp(ageSeconds * -EXPONENTIAL_DECAY_LATENCY) * timeWeight *
                lowPassWeight
            // ttfbMs is positive for every queued sample, because addSample rejects ttfbMs <= 0,
            // so the logarithm is finite.
            ttfbSumWeighted += ln(sample.ttfbMs.toDouble()) * weight
            ttfbWeightTotal += weight
            ttfbWeights[index++] = weight
        }

        // Falls back to 0 when every weight has underflowed to zero.
        val bandwidthMean = if (bandwidthWeightTotal > 0) {
            exp(bandwidthSumWeighted / bandwidthWeightTotal)
        } else {
            0.0
        }

        val ttfbMean = if (ttfbWeightTotal > 0) exp(ttfbSumWeighted / ttfbWeightTotal) else 0.0

        var weightedBwVariance = 0.0
        index = 0
        for (sample in bandwidthSamples) {
            val currentWeight = bandwidthWeights[index++]
            // Variance is taken around the geometric mean, in raw bps, and normalized by the total
            // weight.
            weightedBwVariance += (currentWeight * (sample.bandwidthBps - bandwidthMean).pow(2.0)) / bandwidthWeightTotal
        }

        var weightedTtfbVariance = 0.0
        index = 0
        for (sample in ttfbSamples) {
            val currentWeight = ttfbWeights[index++]
            weightedTtfbVariance += (currentWeight * (sample.ttfbMs - ttfbMean).pow(2.0)) / ttfbWeightTotal
        }

        val weightedTtfbVarianceStd = sqrt(weightedTtfbVariance).toLong()
        val weightedBwVarianceStd = sqrt(weightedBwVariance).toLong()

        // The confidence slots are fixed at 1000 here, and the sample count is the integer average
        // of both queue sizes.
        val videoBandwidthEstimate = VideoBandwidthEstimate(
            ttfbMean.toLong(),
            1000,
            weightedTtfbVarianceStd,
            bandwidthMean.toLong(),
            1000,
            weightedBwVarianceStd,
            (bandwidthSamples.size + ttfbSamples.size) / 2, abrContextAwareConfiguration)

        this.videoBandwidthEstimate = videoBandwidthEstimate

        return videoBandwidthEstimate
    }

    @Synchronized
    private fun getBandwidthEstimate_WeightedEMA(abrContextAwareConfiguration: AbrContextAwareConfiguration?): VideoBandwidthEstimate {
        if (clock == null) return VideoBandwidthEstimate()

        val bandwidthWeights = DoubleArray(bandwidthSamples.size)
        val ttfbWeights = DoubleArray(ttfbSamples.size)

        // Same gate as the parity path; when it is true the configuration is non-null, so the
        // error fallbacks below are not reached.
        val useLowPass = abrContextAwareConfiguration != null && abrContextAwareConfiguration.shouldUseLowPassWithWeightedEMAForBWEstimation()

        // Becomes the mean absolute delta over all queued samples by integer division, for example
        // deltas 0, 400 and -200 give 600 / 3 = 200; it stays 1 when every delta is zero.
        var maxBandwidthDeltaBps = 1L
        if (useLowPass) {
            var bandwidthDeltaTotal = 0L
            for (bandwidthSample in bandwidthSamples) {
                bandwidthDeltaTotal += abs(bandwidthSample.bandwidthDeltaBps.toDouble()).toLong()
            }
            if (bandwidthDeltaTotal > 0) {
                maxBandwidthDeltaBps = bandwidthDeltaTotal / bandwidthSamples.size
            }
        }

        // Unlike the parity path, ages are measured from now, so all weights shrink as time passes
        // without new samples.
        val currTimeMs = clock.elapsedRealtime()
        var bandwidthSumWeighted = 0.0
        var bandwidthWeightTotal = 0.0
        var index = 0
        for (sample in bandwidthSamples) {
            val ageSeconds = (currTimeMs - sample.requestFinishTs) / 1000.0
            var lowPassWeight = 1.0
            var maxLowPassEmaAlphaBw = 1.0
            if (useLowPass) {
                // A zero delta counts as a rise and takes the up alpha.
                maxLowPassEmaAlphaBw = if (sample.bandwidthDeltaBps >= 0) {
                    abrContextAwareConfiguration?.maxAlphaLowPassEMABwUp ?: error("Required value was null.")
                } else {
                    abrContextAwareConfiguration?.maxAlphaLowPassEMABwDown ?: error("Required value was null.")
                }
                if (maxBandwidthDeltaBps > 0) {
                    // A delta equal to the mean halves the weight: 1/(1 + 200/200) = 0.5.
                    lowPassWeight = 1.0 / (1 + abs(sample.bandwidthDeltaBps.toDouble()) / maxBandwidthDeltaBps)
                }
            }
            // Uses the truncated whole-number sizeWeight; the alpha factor lets rising and falling
            // samples count differently, as configured.
            val weight = sample.sizeWeight * exp(ageSeconds * -EXPONENTIAL_DECAY_BITRATE) * lowPassWeight * maxLowPassEmaAlphaBw
            bandwidthSumWeighted += ln(sample.bandwidthBps.toDouble()) * weight
            bandwidthWeightTotal += weight
            bandwidthWeights[index++] = weight
        }

        var maxTtfbDeltaMs = 1L
        if (useLowPass) {
            var ttfbDeltaMsTotal = 0L
            for (ttfbSample in ttfbSamples) {
                ttfbDeltaMsTotal += abs(ttfbSample.ttfbDeltaMs.toDouble()).toLong()
            }
            if (ttfbDeltaMsTotal > 0) {
                maxTtfbDeltaMs = ttfbDeltaMsTotal / ttfbSamples.size
            }
        }

        var ttfbSumWeighted = 0.0
        var ttfbWeightTotal = 0.0
        index = 0
        for (sample in ttfbSamples) {
            val ageSeconds = (currTimeMs - sample.requestFinishTs) / 1000.0
            var lowPassWeight = 1.0
            var maxLowPassEmaAlphaTtfb = 1.0
            if (useLowPass) {
                // Here a zero delta counts as falling and takes the down alpha, the reverse of the
                // bandwidth side.
                maxLowPassEmaAlphaTtfb = if (sample.ttfbDeltaMs <= 0) {
                    abrContextAwareConfiguration?.maxAlphaLowPassEMATtfbDown ?: error("Required value was null.")
                } else {
                    abrContextAwareConfiguration?.maxAlphaLowPassEMATtfbUp ?: error("Required value was null.")
                }
                if (maxTtfbDeltaMs > 0) {
                    lowPassWeight = 1.0 / (1.0 + abs(sample.ttfbDeltaMs.toDouble()) / maxTtfbDeltaMs)
                }
            }
            val weight = sample.sizeWeight * exp(ageSeconds * -EXPONENTIAL_DECAY_LATENCY) * lowPassWeight *
                maxLowPassEmaAlphaTtfb
            ttfbSumWeighted += ln(sample.ttfbMs.toDouble()) * weight
            ttfbWeightTotal += weight
            ttfbWeights[index++] = weight
        }

        // Very old samples can decay to a zero weight total, so a default estimate is cached then.
        if (bandwidthWeightTotal <= 0 || ttfbWeightTotal <= 0) {
            this.videoBandwidthEstimate = VideoBandwidthEstimate()
            return this.videoBandwidthEstimate
        }
        // Geometric means, truncated to whole bps and ms before the deviations are taken.
        val bandwidthMean = exp(bandwidthSumWeighted / bandwidthWeightTotal).toLong()
        val ttfbMean = exp(ttfbSumWeighted / ttfbWeightTotal).toLong()

        // Bandwidth deviations are accumulated in whole kbps
        var weightedBwVariance: Long = 0
        index = 0
        for (sample in bandwidthSamples) {
            val currentWeight = bandwidthWeights[index++]
            // A 2,500,000 bps sample against a 2,000,000 mean contributes weight * 500^2 / total;
            // the running sum is truncated to a whole number after each sample.
            weightedBwVariance = (weightedBwVariance + currentWeight *
                ((sample.bandwidthBps - bandwidthMean) / 1000).toDouble().pow(2.0) / bandwidthWeightTotal).toLong()
        }

        var weightedTtfbVariance: Long = 0
        index = 0
        for (sample in ttfbSamples) {
            val currentWeight = ttfbWeights[index++]
            weightedTtfbVariance = (weightedTtfbVariance + currentWeight *
                ((sample.ttfbMs - ttfbMean)).toDouble().pow(2.0) / ttfbWeightTotal).toLong()
        }

        val weightedTtfbVarianceStd = sqrt(weightedTtfbVariance.toDouble()).toLong()
        // Square root taken in kbps, then scaled by 1000 back to bps, so the deviation is always a
        // multiple of 1000.
        val weightedBwVarianceStd = sqrt(weightedBwVariance.toDouble()).toLong() * 1000

        // The confidence slots carry the truncated weight totals rather than a fixed value.
        val videoBandwidthEstimate = VideoBandwidthEstimate(
            ttfbMean,
            ttfbWeightTotal.toLong(),
            weightedTtfbVarianceStd,
            bandwidthMean,
            bandwidthWeightTotal.toLong(),
            weightedBwVarianceStd,
            (bandwidthSamples.size + ttfbSamples.size) / 2, abrContextAwareConfiguration)

        this.videoBandwidthEstimate = videoBandwidthEstimate

        return videoBandwidthEstimate
    }

    @Synchronized
    private fun getBandwidthEstimate_LowPassEMA(abrContextAwareConfiguration: AbrContextAwareConfiguration): VideoBandwidthEstimate {

        // Get mean bandwidth delta
        var previousBandwidthSample: BandwidthSample? = null
        var bandwidthDeltaTotal = 0.0
        var lastBandwidthDeltaBps = 0.0
        for (bandwidthSample in bandwidthSamples) {
            if (previousBandwidthSample != null) {
                lastBandwidthDeltaBps = bandwidthSample.bandwidthDeltaBps.toDouble()
                bandwidthDeltaTotal += abs(lastBandwidthDeltaBps)
            }
            previousBandwidthSample = bandwidthSample
        }
        // The first sample is skipped, so the loop sums the deltas of the rest; removing the
        // newest then leaves the older ones divided by size - 1. Deltas 0, 100, -300, 200 give
        // (600 - 200) / 3 ≈ 133.3. With one sample, both values stay 0.
        if (bandwidthSamples.size > 1) {
            bandwidthDeltaTotal = (bandwidthDeltaTotal - abs(lastBandwidthDeltaBps)) / (bandwidthSamples.size - 1)
        }

        // Direction comes from the newest delta: a drop takes the down alpha, a zero or a rise the
        // up alpha; the parameter is non-null, so the error fallbacks never throw.
        var maxLowPassEmaAlphaBwDown = if (lastBandwidthDeltaBps < 0) {
            abrContextAwareConfiguration?.maxAlphaLowPassEMABwDown ?: error("Required value was null.")
        } else {
            abrContextAwareConfiguration?.maxAlphaLowPassEMABwUp ?: error("Required value was null.")
        }
        // Ratio of the down alpha to the up alpha, added to the divisor below only when the newest
        // sample is a drop.
        val maxBandwidthEmaAlphaAsymmtery = if (abrContextAwareConfiguration.shouldUseLowPassEMAAsymmetryForBWEstimation()) {
             abrContextAwareConfiguration.maxAlphaLowPassEMABwDown / abrContextAwareConfiguration.maxAlphaLowPassEMABwUp
        } else {
            1.0
        }
        // Damp the alpha when the last delta is large compared to the mean delta
        if (bandwidthDeltaTotal > 0) {
            // With alpha 0.5, newest delta 200 and mean delta 133.3, the alpha becomes 0.5 / (1 +
            // 1.5) = 0.2, so an outsized newest jump lowers the alpha.
            maxLowPassEmaAlphaBwDown *= 1.0 / ((if (lastBandwidthDeltaBps < 0) maxBandwidthEmaAlphaAsymmtery else 1.0) + abs(lastBandwidthDeltaBps) / bandwidthDeltaTotal)
        }

        // Get mean ttfb delta
        var prevTtfbSample: TtfbSample? = null
        var ttfbDeltaTotal = 0.0
        var lastTtfbDeltaMs = 0.0
        for (ttfbSample in ttfbSamples) {
            if (prevTtfbSample != null) {
                lastTtfbDeltaMs = ttfbSample.ttfbDeltaMs.toDouble()
                ttfbDeltaTotal += abs(lastTtfbDeltaMs)
            }
            prevTtfbSample = ttfbSample
        }
        if (ttfbSamples.size > 1) {
            ttfbDeltaTotal = (ttfbDeltaTotal - abs(lastTtfbDeltaMs)) / (ttfbSamples.size - 1)
        }

        var maxLowPassEmaAlphaTtfbDown = if (lastTtfbDeltaMs < 0) {
            abrContextAwareConfiguration.maxAlphaLowPassEMATtfbDown
        } else {
            abrContextAwareConfiguration.maxAlphaLowPassEMATtfbUp
        }
        // For latency the ratio is up over down and is used when the newest delta is zero or
        // positive, that is, when latency rises.
        val maxLatencyEmaAlphaAsymmetry = if (abrContextAwareConfiguration.shouldUseLowPassEMAAsymmetryForBWEstimation()) {
            abrContextAwareConfiguration.maxAlphaLowPassEMATtfbUp / abrContextAwareConfiguration.maxAlphaLowPassEMATtfbDown
        } else {
            1.0
        }
        if (ttfbDeltaTotal > 0) {
            maxLowPassEmaAlphaTtfbDown *= 1.0 / ((if (lastTtfbDeltaMs < 0) 1.0 else maxLatencyEmaAlphaAsymmetry) + abs(lastTtfbDeltaMs) / ttfbDeltaTotal)
        }

        // peekLast is non-null here, because getBandwidthEstimate reaches this path only with both
        // queues non-empty.
        val bwLastSample = bandwidthSamples.peekLast()
        // Blends the caller's prior estimate stored with the newest sample against the newest
        // measured value: prior 3,000,000, measured 2,000,000 and alpha 0.2 give 2,400,000 +
        // 400,000 = 2,800,000 bps.
        val bandwidthConfidenceWeight = 1.0 - maxLowPassEmaAlphaBwDown
        val bandwidthEstimateWeighted1 = bwLastSample?.originalBandwidthEstimateBps?.times(
            bandwidthConfidenceWeight) ?: error("Required value was null.")
        val bandwidthEstimateWeighted2 = bwLastSample.bandwidthBps * maxLowPassEmaAlphaBwDown
        val bandwidthEstimate = (bandwidthEstimateWeighted1 + bandwidthEstimateWeighted2).toLong()

        val latencyLastSample = ttfbSamples.peekLast()
        // Same blend for latency, in milliseconds, using the damped TTFB alpha.
        val latencyConfidenceWeight = 1.0 - maxLowPassEmaAlphaTtfbDown
        val latencyEstimateWeighted1 = latencyLastSample?.originalTtfbEstimateMs?.times(
            latencyConfidenceWeight) ?: error("Required value was null.")
        val latencyEstimateWeighted2 = latencyLastSample.ttfbMs * maxLowPassEmaAlphaTtfbDown
        val ttfbMs = (latencyEstimateWeighted1 + latencyEstimateWeighted2).toLong()

        // Bandwidth deviations are accumulated in whole kbps; the last sample is kept apart
        var bwVariance = 0.0
        var lastBwVariance = 0.0
        for (sample in bandwidthSamples) {
            // Deviations are taken against the new blended estimate, in kbps truncated by integer
            // division; after the loop, lastBwVariance holds the newest sample's squared
            // deviation.
            lastBwVariance = ((sample.bandwidthBps - bandwidthEstimate) / 1000).toDouble().pow(2.0)
            bwVariance += lastBwVariance
        }
        if (bandwidthSamples.size > 1) {
            // Mean of the older samples' squared deviations; with a single sample, the sum and the
            // newest term are the same value.
            bwVariance = (bwVariance - lastBwVariance) / (bandwidthSamples.size - 1)
        }
        // A configured volatility alpha above 0.001 replaces the damped alpha for the deviation
        // blend only; the estimate above is already fixed.
        if (abrContextAwareConfiguration.maxAlphaLowPassEMABwVol > 0.001) {
            maxLowPassEmaAlphaBwDown = abrContextAwareConfiguration.maxAlphaLowPassEMABwVol
        }
        // Blends the older spread with the newest sample's deviation, truncates to whole kbps and
        // multiplies by 1000 to return to bps.
        val bandwidthStdDevWeighted = ((1.0 - maxLowPassEmaAlphaBwDown) * sqrt(bwVariance) +
            maxLowPassEmaAlphaBwDown * sqrt(lastBwVariance)).toLong() * 1000

        var latencyVariance = 0.0
        var lastLatencyVariance = 0.0
        for (sample in ttfbSamples) {
            lastLatencyVariance = (sample.ttfbMs - ttfbMs).toDouble().pow(2.0)
            latencyVariance += lastLatencyVariance
        }
        if (ttfbSamples.size > 1) {
            latencyVariance = (latencyVariance - lastLatencyVariance) / (ttfbSamples.size - 1)
        }
        if (abrContextAwareConfiguration.maxAlphaLowPassEMATtfbVol > 0.001) {
            maxLowPassEmaAlphaTtfbDown = abrContextAwareConfiguration.maxAlphaLowPassEMATtfbVol
        }
        // Same blend for latency, in milliseconds and without scaling.
        val latencyStdDev = ((1.0 - maxLowPassEmaAlphaTtfbDown) * sqrt(latencyVariance) +
            maxLowPassEmaAlphaTtfbDown * sqrt(lastLatencyVariance)).toLong()

        // The confidence slots are fixed at 1000, as in the parity path.
        val videoBandwidthEstimate =  VideoBandwidthEstimate(
            ttfbMs,
            1000L,
            latencyStdDev,
            bandwidthEstimate,
            1000L,
            bandwidthStdDevWeighted,
            (bandwidthSamples.size + ttfbSamples.size) / 2, abrContextAwareConfiguration)

        this.videoBandwidthEstimate = videoBandwidthEstimate

        return videoBandwidthEstimate
    }

    /**
     * Drops from the head only while a queue holds more than ten samples and its oldest is over 20
     * s old, so at least ten survive regardless of age: twelve samples whose two oldest are 25 s
     * old lose both, while twelve fresh ones lose none. Both callers hold the instance lock.
     */
    private fun flushOldData() {
        if (clock == null) return
        val currTimeMs = clock.elapsedRealtime()
        while (bandwidthSamples.size > WINDOW_SIZE_SAMPLES &&
            (currTimeMs - bandwidthSamples.first.requestFinishTs) > WINDOW_SIZE_SECONDS * 1000L) {
            bandwidthSamples.removeFirst()
            isEstimateStale = true
        }

        while (ttfbSamples.size > WINDOW_SIZE_SAMPLES &&
            (currTimeMs - ttfbSamples.first.requestFinishTs) > WINDOW_SIZE_SECONDS * 1000L) {
            ttfbSamples.removeFirst()
            isEstimateStale = true
        }
    }

    /**
     * Integer average of both queue sizes, the same count the local estimates report; it is 0
     * while the delegate is active, since reset empties the queues and addSample no longer fills
     * them.
     */
    protected val numSamples: Int
        get() = (bandwidthSamples.size + ttfbSamples.size) / 2

    companion object {
        /**
         * Age limit and count floor, used together by flushOldData.
         */
        private const val WINDOW_SIZE_SECONDS = 20
        private const val WINDOW_SIZE_SAMPLES = 10

        /**
         * Per-second decay rates: a bandwidth weight falls to e^-1 after 10 s, a TTFB weight after
         * 4 s.
         */
        private const val EXPONENTIAL_DECAY_BITRATE = 0.1
        private const val EXPONENTIAL_DECAY_LATENCY = 0.25
    }
}
