/*
 * Collects per-session seek statistics through separate record calls that each update public
 * counters, sums, maxima or last-seen settings, whose setters are private. Values build up across
 * calls until reset returns every field to its starting value, including the remembered seek
 * direction and the worst-seek snapshot. The worst seek's details are replaced only when a
 * strictly slower seek is reported.
 */
package com.facebook.videolite.transcoder.resizer

import com.facebook.kotlin.compilerplugins.dataclassgenerate.annotation.DataClassGenerate
import com.facebook.kotlin.compilerplugins.dataclassgenerate.annotation.Mode
import com.facebook.kotlin.compilerplugins.dataclassgenerate.superclass.DataClassSuper

/**
 * Collects seek statistics for a session until [reset] is called.
 */
internal class SeekSessionAccumulator {

  /**
   * Snapshot of the slowest seek reported so far; it is only built inside
   * recordWorstSeekCandidate.
   */
  @DataClassGenerate(toString_uniqueJvmName = Mode.KEEP)
  data class WorstSeekDebugData(
    val timeToSeekMs: Int,
    val isBackward: Boolean,
    val decodeLoopCount: Int,
    val activeElements: String,
    val stepCMs: Int,
    val stepDMs: Int,
    val startPositionUs: Long,
    val endPositionUs: Long
  ) : DataClassSuper()

  var backwardSeekCount: Int = 0
    private set
  var forwardSeekCount: Int = 0
    private set
  var boundaryCrossingCount: Int = 0
    private set
  var decoderCreationCount: Int = 0
    private set
  var stepCTotalMs: Long = 0
    private set
  var stepDTotalMs: Long = 0
    private set
  var totalDecodeLoops: Int = 0
    private set
  var decodeLoopMax: Int = 0
    private set
  var interruptedSeekCount: Int = 0
    private set
  var directionChangeCount: Int = 0
    private set

  var toleranceTotalMs: Long = 0
    private set
  var toleranceMaxMs: Int = 0
    private set
  var toleranceSeekCount: Int = 0
    private set
  var scaleFactor: Float = 0f
    private set
  var trackAlignmentToleranceUs: Long = 0
    private set
  var renderingToleranceBandUs: Long = 0
    private set
  var backwardSeekThresholdUs: Long = 0
    private set

  var maxActiveTracks: Int = 0
    private set

  var worstSeekTimeMs: Int = 0
    private set
  var worstSeekDebugData: WorstSeekDebugData? = null
    private set

  /**
   * Stays null until the first direction is recorded, so the first seek of a session never counts
   * as a direction change.
   */
  private var lastSeekDirectionIsBackward: Boolean? = null

  fun recordSeekDirection(isBackward: Boolean) {
    if (isBackward) backwardSeekCount++ else forwardSeekCount++
    if (lastSeekDirectionIsBackward != null && lastSeekDirectionIsBackward != isBackward) {
      directionChangeCount++
    }
    lastSeekDirectionIsBackward = isBackward
  }

  fun recordBoundaryCrossing() {
    boundaryCrossingCount++
  }

  fun recordDecoderCreation() {
    decoderCreationCount++
  }

  fun recordStepTiming(stepCMs: Int, stepDMs: Int) {
    stepCTotalMs += stepCMs
    stepDTotalMs += stepDMs
  }

  fun recordDecodeLoops(loopCount: Int) {
    totalDecodeLoops += loopCount
    // Keeps both the sum and the largest single count; for example, calls with 3 and then 7 leave
    // a total of 10 and a maximum of 7.
    decodeLoopMax = maxOf(decodeLoopMax, loopCount)
  }

  fun recordInterruptedSeek() {
    interruptedSeekCount++
  }

  fun recordToleranceConfig(config: SeekToleranceConfig?, scale: Float) {
    // A null config records nothing, so toleranceSeekCount counts only the seeks that came with a
    // config.
    if (config == null) return
    // Integer division truncates microseconds to whole milliseconds, so 2500 µs becomes 2 ms, and
    // negative results are raised to 0.
    val toleranceMs = (config.trackAlignmentToleranceUs / 1000).toInt().coerceAtLeast(0)
    toleranceTotalMs += toleranceMs
    toleranceMaxMs = maxOf(toleranceMaxMs, toleranceMs)
    toleranceSeekCount++
    scaleFactor = scale
    trackAlignmentToleranceUs = config.trackAlignmentToleranceUs
    renderingToleranceBandUs = config.renderingToleranceBandUs
    backwardSeekThresholdUs = config.backwardSeekThresholdUs
  }

  fun recordActiveTrackCount(count: Int) {
    maxActiveTracks = maxOf(maxActiveTracks, count)
  }

  fun recordWorstSeekCandidate(
    timeToSeekMs: Int,
    isBackward: Boolean,
    decodeLoopCount: Int,
    activeElements: String,
    stepCMs: Int,
    stepDMs: Int,
    startPositionUs: Long,
    endPositionUs: Long
  ) {
    // The comparison is strict, so a tie keeps the earlier seek. Because the stored time starts at
    // 0, a seek of 0 ms or less is never stored.
    if (timeToSeekMs > worstSeekTimeMs) {
      worstSeekTimeMs = timeToSeekMs
      worstSeekDebugData =
          WorstSeekDebugData(
              timeToSeekMs = timeToSeekMs,
              isBackward = isBackward,
              decodeLoopCount = decodeLoopCount,
              activeElements = activeElements,
              stepCMs = stepCMs,
              stepDMs = stepDMs,
              startPositionUs = startPositionUs,
              endPositionUs = endPositionUs)
    }
  }

  fun reset() {
    backwardSeekCount = 0
    forwardSeekCount = 0
    boundaryCrossingCount = 0
    decoderCreationCount = 0
    stepCTotalMs = 0
    stepDTotalMs = 0
    totalDecodeLoops = 0
    decodeLoopMax = 0
    interruptedSeekCount = 0
    directionChangeCount = 0
    // Clearing the direction means the first seek after a reset is not counted as a direction
    // change.
    lastSeekDirectionIsBackward = null

    toleranceTotalMs = 0
    toleranceMaxMs = 0
    toleranceSeekCount = 0
    scaleFactor = 0f
    trackAlignmentToleranceUs = 0
    renderingToleranceBandUs = 0
    backwardSeekThresholdUs = 0

    maxActiveTracks = 0

    worstSeekTimeMs = 0
    worstSeekDebugData = null
  }
}
