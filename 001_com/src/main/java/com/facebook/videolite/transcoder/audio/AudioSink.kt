/*
 * Plays 16-bit PCM through an Android AudioTrack in streaming mode and also serves as the render
 * clock that reports how far playback has got. Buffers arrive through processBuffer, which starts
 * the track, writes without blocking and counts the frames written. The clock is the wall time
 * captured when playback starts plus the position tracker's played time. On API 24 and up,
 * currentPositionNsTimeStampBased polls AudioTrack timestamps, blends a timestamp-based position
 * toward the local one over a smoothing window and keeps the result from going backwards. Track
 * access goes through audioPositionLock unless shouldAvoidSynchronization is set, in which case an
 * isReleased flag guards readers, and flush resets all clock state for a fresh start.
 */
package com.facebook.videolite.transcoder.audio

import android.media.AudioAttributes
import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioTimestamp
import android.media.AudioTrack
import android.os.Build
import androidx.annotation.RequiresApi
import com.facebook.infer.annotation.ThreadSafe
import com.facebook.videolite.transcoder.resizer.RenderClock
import com.facebook.videolite.util.Util
import java.nio.ByteBuffer
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import javax.annotation.concurrent.GuardedBy
import kotlin.math.max

/**
 * The constructor takes durations in milliseconds and converts them once; bufferSizeMultiplier
 * scales the platform minimum buffer, and primingType decides when the clock start time is
 * captured.
 */
@ThreadSafe
class AudioSink(
    private val outputSampleRate: Int,
    private val channelCount: Int,
    private val audioTimestampPollDurationMs: Int,
    audioTimestampClockMaxDriftMs: Int,
    renderClockSmoothingDurationMs: Int,
    bufferSizeMultiplier: Int,
    private val enableAudioTrackLowLatencyMode: Boolean,
    private val shouldAvoidSynchronization: Boolean,
    private val primingType: PrimingType
) : AudioTranscodeOutputBufferConsumer, RenderClock {

  /**
   * With AUDIO, the clock start time is captured only once the track has played at least one
   * frame; with NONE, start() or the first buffer captures it.
   */
  enum class PrimingType {
    NONE,
    AUDIO,
  }

  companion object {
    /**
     * Sentinel for positions and times that are not yet known; flush returns the reset fields to
     * it.
     */
    const val POSITION_UNSET = -1L
    const val TIME_UNSET = -1L
    /**
     * Poll interval used until a timestamp has been accepted, after which the constructor's poll
     * duration applies; polling stops after TIMESTAMP_POLL_MAX_RETRIES failed or non-advancing
     * reads until flush clears the count.
     */
    const val TIMESTAMP_POLL_PERIOD_MS_SHORT = 100
    const val TIMESTAMP_POLL_MAX_RETRIES = 20

    private fun getAudioFormat(sampleRate: Int, channelConfig: Int, encoding: Int): AudioFormat {
      return AudioFormat.Builder()
          .setSampleRate(sampleRate)
          .setChannelMask(channelConfig)
          .setEncoding(encoding)
          .build()
    }

    /**
     * Blends from base to target with progress in thousandths, clamped to 0..1000; for example
     * target 2000, base 1000 and progress 250 give (2000*250 + 1000*750)/1000 = 1250.
     */
    private fun linearInterpolate(targetPositionNs: Long, basePositionNs: Long, progress: Long): Long {
      if (progress <= 0L) {
        return basePositionNs
      }
      if (progress >= 1000L) {
        return targetPositionNs
      }
      return (targetPositionNs * progress + basePositionNs * (1000 - progress)) / 1000
    }
  }

  private val audioPositionLock = Any()
  private val audioTimestampClockMaxDriftNs =
      TimeUnit.MILLISECONDS.toNanos(audioTimestampClockMaxDriftMs.toLong())
  // nanoseconds per thousandth of the smoothing duration
  private val renderClockSmoothingDurationSteps = renderClockSmoothingDurationMs * 1000
  /**
   * System time of the last getTimestamp attempt, used to enforce the poll interval.
   */
  private val lastTimestampAttemptRequested = AtomicLong(POSITION_UNSET)
  private val lastTimestampSample = AudioTimestamp()
  private val lastTimestampIsValid = AtomicBoolean(false)
  private val timestampRequestFailCount = AtomicInteger(0)
  /**
   * Anchor for the smoothing: the smoothed position and the system time at the last accepted
   * timestamp, from which extrapolation runs forward.
   */
  private val previousModePositionNs = AtomicLong(POSITION_UNSET)
  private val previousModeSystemTimeNs = AtomicLong(POSITION_UNSET)
  private var previousReturnPositionNs = POSITION_UNSET
  /**
   * Frame position of the first timestamp read, used to tell whether later reads have advanced.
   */
  private var initialTimestampPositionFrames = POSITION_UNSET
  /**
   * Two bytes per sample for 16-bit PCM, so stereo gives 4 bytes per frame.
   */
  val bytesPerFrame = channelCount * 2
  @Volatile
  private var timestampStats = TimestampStats()
  /**
   * Frames handed to the track since construction or the last flush; compared with the playback
   * head to get the frames still queued.
   */
  private val totalFramesWritten = AtomicLong(0L)
  /**
   * Wall-clock nanos at which playback counts as started, with 0 meaning not yet; compareAndSet
   * from 0 lets the first setter win.
   */
  private val startRealTimeNs = AtomicLong(0L)
  @Volatile
  private var isReleased = false
  private val _channelConfig = getChannelConfig(channelCount)
  private val outputEncoding = AudioFormat.ENCODING_PCM_16BIT
  /**
   * Platform minimum for this rate, channel mask and encoding, scaled by bufferSizeMultiplier;
   * also exposed as bufferSizeBytes.
   */
  private val minBufferSize =
      AudioTrack.getMinBufferSize(outputSampleRate, _channelConfig, outputEncoding) *
          bufferSizeMultiplier
  /**
   * Built during construction, so every property buildAudioTrack reads (rate, channel config,
   * encoding, minBufferSize) must be declared above this line; moving it higher would build the
   * track from unset values.
   */
  @GuardedBy("audioPositionLock") private val audioTrack = buildAudioTrack()
  /**
   * Supplies currentPositionUs, which getCurrentPositionNsInternal adds to the start time.
   */
  @GuardedBy("audioPositionLock") private val positionTracker = AudioTrackPositionTracker(audioTrack)

  fun getTimestampStatistics(): TimestampStats {
    return timestampStats
  }

  /**
   * Snapshot for diagnosing a stalled clock: copies the timestamp statistics and adds live track
   * state, read under the lock or, in the avoid mode, without it. Queued frames are frames written
   * minus the playback head, e.g. 96000 - 90000 = 6000, which is 125 ms at 48 kHz. The underrun
   * count needs API 24 and is -1 below it. After release in the avoid mode, the plain statistics
   * object is returned.
   */
  fun getTimestampStatisticsForStuck(): TimestampStats {
    val outputBufferRemainingFrames: Long
    val audioTrackUnderrunCount: Int
    val audioTrackPlayState: Int
    if (shouldAvoidSynchronization) {
      if (isReleased) {
        return timestampStats
      }
      outputBufferRemainingFrames = totalFramesWritten.get() - audioTrack.playbackHeadPosition
      audioTrackUnderrunCount = if (Util.SDK_INT >= 24) audioTrack.underrunCount else -1
      audioTrackPlayState = audioTrack.playState
    } else {
      synchronized(audioPositionLock) {
        outputBufferRemainingFrames = totalFramesWritten.get() - audioTrack.playbackHeadPosition
        audioTrackUnderrunCount = if (Util.SDK_INT >= 24) audioTrack.underrunCount else -1
        audioTrackPlayState = audioTrack.playState
      }
    }
    // Read the volatile reference once so that every copied field comes from the same object.
    val timestampStats = this.timestampStats
    return TimestampStats(
        timestampStats.mostRecentTargetPositionNsTimeStampBased,
        timestampStats.mostRecentCurrentPositionNs,
        timestampStats.clockDiffNsMax,
        timestampStats.clockDiffNegativeCount,
        timestampStats.clockDiff100msCount,
        timestampStats.clockDiff200msCount,
        timestampStats.clockDiff500msCount,
        timestampStats.clockDiff1000msCount,
        timestampStats.clockDiffBadCount,
        outputBufferRemainingFrames,
        audioTrackUnderrunCount,
        audioTrackPlayState,
        lastTimestampIsValid.get(),
        timestampRequestFailCount.get())
  }

  /** Builds and configures the {@link AudioTrack} instance. */
  fun buildAudioTrack(): AudioTrack {
    val audioTrack = createAudioTrack()
    val audioTrackState = audioTrack.state
    if (audioTrackState != AudioTrack.STATE_INITIALIZED) {
      // Releases the track before throwing so that the native track is not left allocated.
      audioTrack.release()
      throw IllegalStateException("build audio track failed. State: $audioTrackState")
    }
    return audioTrack
  }

  private fun createAudioTrack(): AudioTrack {
    // API 29 and up uses AudioTrack.Builder; older levels use the constructor with explicit media
    // attributes.
    return if (Util.SDK_INT >= 29) createAudioTrackV29() else createAudioTrackV21()
  }

  @RequiresApi(Build.VERSION_CODES.Q)
  private fun createAudioTrackV29(): AudioTrack {
    val audioFormat = getAudioFormat(outputSampleRate, _channelConfig, outputEncoding)
    val builder = AudioTrack.Builder().setAudioFormat(audioFormat)
    builder.setTransferMode(AudioTrack.MODE_STREAM).setBufferSizeInBytes(minBufferSize)
    if (Util.SDK_INT >= 26) {
      // Low-latency performance mode is opt-in through the constructor flag.
      if (enableAudioTrackLowLatencyMode) {
        builder.setPerformanceMode(AudioTrack.PERFORMANCE_MODE_LOW_LATENCY)
      }
    }
    return builder.build()
  }

  private fun createAudioTrackV21(): AudioTrack {
    return AudioTrack(
        getAudioAttributesV21(),
        getAudioFormat(outputSampleRate, _channelConfig, outputEncoding),
        minBufferSize,
        AudioTrack.MODE_STREAM,
        AudioManager.AUDIO_SESSION_ID_GENERATE)
  }

  fun getAudioAttributesV21(): AudioAttributes {
    // Usage is media with an unknown content type; on API 29 and up, any app may capture the
    // playback.
    val builder = AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_UNKNOWN).setFlags(0).setUsage(AudioAttributes.USAGE_MEDIA)
    if (Util.SDK_INT >= 29) {
      builder.setAllowedCapturePolicy(AudioAttributes.ALLOW_CAPTURE_BY_ALL)
    }
    return builder.build()
  }

  override fun processBuffer(buffer: ByteBuffer) {
    // Empty buffers return before any change to the clock or the play state.
    if (!buffer.hasRemaining()) {
      return
    }
    // The start time is captured once here, unless AUDIO priming is on and the head has not moved
    // yet, so with priming the clock begins only after the track starts consuming audio.
    if (primingType != PrimingType.AUDIO || audioTrack.playbackHeadPosition > 0) {
      startRealTimeNs.compareAndSet(0, System.nanoTime())
    }
    if (audioTrack.playState != AudioTrack.PLAYSTATE_PLAYING) {
      try {
        audioTrack.play()
      } catch (e: IllegalStateException) {
        // The rethrow adds the play state and the track state to the message of the original
        // failure.
        throw IllegalStateException("${e.message} PlayerState: ${audioTrack.playState} AudioTrack state:${audioTrack.state}", e)
      }
    }
    // A non-blocking write may take fewer bytes than remain and moves the buffer position by what
    // it took; a negative result is an error code and is not counted.
    val outputBytes = writeNonBlockingV21(buffer, buffer.remaining())
    if (bytesPerFrame > 0) {
      if (outputBytes > 0) {
        // Integer division: 4096 bytes of stereo at 4 bytes per frame adds 1024 frames.
        totalFramesWritten.addAndGet(outputBytes.toLong() / bytesPerFrame)
      }
    }
  }

  fun writeNonBlockingV21(buffer: ByteBuffer, size: Int): Int {
    return audioTrack.write(buffer, size, AudioTrack.WRITE_NON_BLOCKING)
  }

  /**
   * Nothing is drained here, so end of stream and errors are acknowledged at once.
   */
  override fun signalEndOfStream(): Boolean {
    return true
  }

  override fun signalError(cause: Throwable): Boolean {
    return true
  }

  override fun cancel() {
  }

  override fun release() {
    // In the avoid mode the flag is set before release so that readers stop touching the track;
    // otherwise release waits for any reader holding the lock.
    if (shouldAvoidSynchronization) {
      isReleased = true
      audioTrack.release()
    } else {
      synchronized(audioPositionLock) { audioTrack.release() }
    }
  }

  override fun start() {
    // With AUDIO priming, the start time is left to processBuffer; otherwise it is captured here
    // unless a buffer has already set it.
    when (primingType) {
        PrimingType.AUDIO -> {
          return
        }
        else -> {
          startRealTimeNs.compareAndSet(0, System.nanoTime())
        }
    }
  }

  override fun flush() {
    if (audioTrack.state != AudioTrack.STATE_INITIALIZED) {
      return
    }
    // AudioTrack.flush discards queued data only while the track is stopped or paused, so stop
    // comes first.
    audioTrack.stop()
    audioTrack.flush()
    // Clearing the start time and all timestamp state makes the next start or buffer rebuild the
    // clock from scratch; timestampStats is kept.
    startRealTimeNs.set(0L)
    lastTimestampIsValid.set(false)
    lastTimestampAttemptRequested.set(POSITION_UNSET)
    initialTimestampPositionFrames = POSITION_UNSET
    timestampRequestFailCount.set(0)
    previousModePositionNs.set(POSITION_UNSET)
    previousModeSystemTimeNs.set(POSITION_UNSET)
    previousReturnPositionNs = POSITION_UNSET
    totalFramesWritten.set(0L)
  }

  @Throws(ExecutionException::class, InterruptedException::class)
  override fun waitUntilDone() {
    // do nothing
  }

  /**
   * Max value: 252, for 6 channels:
   * (android.media.AudioFormat.CHANNEL_OUT_FRONT_LEFT or
   * android.media.AudioFormat.CHANNEL_OUT_FRONT_RIGHT or
   * android.media.AudioFormat.CHANNEL_OUT_FRONT_CENTER or
   * android.media.AudioFormat.CHANNEL_OUT_LOW_FREQUENCY or
   * android.media.AudioFormat.CHANNEL_OUT_BACK_LEFT or
   * android.media.AudioFormat.CHANNEL_OUT_BACK_RIGHT);
   */
  private fun getChannelConfig(channelCount: Int): Int {
    // Only 1, 2 and 6 channels map to a mask; any other count throws.
    return when (channelCount) {
      1 -> AudioFormat.CHANNEL_OUT_MONO
      2 -> AudioFormat.CHANNEL_OUT_STEREO
      6 -> AudioFormat.CHANNEL_OUT_5POINT1
      else -> throw IllegalStateException()
    }
  }

  override val renderClock: RenderClock?
    get() = this

  override val bufferSizeBytes: Int
    get() = minBufferSize

  override val currentPositionNs: Long
    get() {
      if (shouldAvoidSynchronization) {
        // After release in the avoid mode, the clock reads 0 instead of touching the freed track.
        return if (isReleased) 0L else getCurrentPositionNsInternal()
      } else {
        return synchronized(audioPositionLock) { getCurrentPositionNsInternal() }
      }
    }

  private fun getCurrentPositionNsInternal(): Long {
    // Before an AUDIO-primed track has started, the clock stays at 0 instead of adding the played
    // time to an unset start.
    if (primingType == PrimingType.AUDIO && startRealTimeNs.get() == 0L) {
      return 0L
    }
    // Example: a start of 5,000,000,000 ns plus 250,000 us played gives 5,250,000,000 ns.
    return startRealTimeNs.get() + TimeUnit.MICROSECONDS.toNanos(positionTracker.currentPositionUs)
  }

  override val currentPositionNsTimeStampBased: Long
    get() = if (Util.SDK_INT >= 24) currentPositionNsTimeStampBasedV24() else currentPositionNs

  @RequiresApi(Build.VERSION_CODES.N)
  private fun currentPositionNsTimeStampBasedV24(): Long {
    // The local position is computed before the timestamp lock is taken; its getter does its own
    // locking.
    val currentPositionNs = currentPositionNs
    if (!shouldAvoidSynchronization) {
      synchronized(audioPositionLock) {
        return currentPositionNsTimeStampBasedV24Internal(currentPositionNs)
      }
    }
    // In the avoid mode, a released track yields the plain position, which is 0 after release.
    if (!isReleased) {
      return currentPositionNsTimeStampBasedV24Internal(currentPositionNs)
    }
    return currentPositionNs
  }

  /**
   * Smooths from the last anchor when a valid timestamp exists, polls a new timestamp once the
   * interval has passed, then keeps the result from going backwards.
   */
  @RequiresApi(Build.VERSION_CODES.N)
  private fun currentPositionNsTimeStampBasedV24Internal(currentPositionLocalNs: Long): Long {
    val nowSystemTimeNs = System.nanoTime()

    var currentPositionNsSmoothed: Long = currentPositionLocalNs
    if (lastTimestampIsValid.get() && 
        previousModeSystemTimeNs.get() != POSITION_UNSET && 
        previousModePositionNs.get() != POSITION_UNSET) {
      val elapsedNanos: Long = nowSystemTimeNs - previousModeSystemTimeNs.get()
      // Keep both positions within the max drift behind the local clock.
      val minimumNs = currentPositionLocalNs - audioTimestampClockMaxDriftNs
      val extrapolatedPosition: Long = (previousModePositionNs.get() + elapsedNanos).coerceIn(minimumNs, currentPositionLocalNs)
      val smoothedPosition: Long = getTargetPositionNsTimeStampBased(nowSystemTimeNs).coerceIn(minimumNs, currentPositionLocalNs)
      // Progress is the elapsed time in thousandths of the smoothing window, so right after an
      // anchor the result follows the extrapolated position and after a full window it follows the
      // timestamp target; with a 200 ms window, 50 ms elapsed gives 250, a quarter of the way.
      currentPositionNsSmoothed = linearInterpolate(smoothedPosition, extrapolatedPosition, elapsedNanos / renderClockSmoothingDurationSteps)
    }
    // Polls every 100 ms until a timestamp is accepted, then at the configured duration.
    val timestampPollDurationMs = if (lastTimestampIsValid.get()) audioTimestampPollDurationMs else TIMESTAMP_POLL_PERIOD_MS_SHORT
    if (timestampRequestFailCount.get() < TIMESTAMP_POLL_MAX_RETRIES && 
        nowSystemTimeNs - lastTimestampAttemptRequested.get() >
        timestampPollDurationMs * 1000000L) {
      lastTimestampAttemptRequested.set(nowSystemTimeNs)
      // A read counts only if it succeeds and its frame position has moved past the first one
      // seen, so the first successful read only records a baseline and still counts as a failure.
      if (audioTrack.getTimestamp(lastTimestampSample) && hasAudioTimestampProgressed(lastTimestampSample)) {
        lastTimestampIsValid.set(true)
        // The anchor is the smoothed position, not the raw timestamp target, so extrapolation
        // continues from the value just computed.
        previousModePositionNs.set(currentPositionNsSmoothed)
        previousModeSystemTimeNs.set(nowSystemTimeNs)
        // The statistics compare the raw local clock with the timestamp target.
        collectTimestampStatistics(getTargetPositionNsTimeStampBased(nowSystemTimeNs), currentPositionLocalNs)
      } else {
        timestampRequestFailCount.incrementAndGet()
      }
    }
    // Never return a position earlier than one returned before.
    previousReturnPositionNs = max(currentPositionNsSmoothed, previousReturnPositionNs)
    return previousReturnPositionNs
  }

  fun hasAudioTimestampProgressed(timestamp: AudioTimestamp): Boolean {
    // Once a timestamp has been accepted, every later read passes; before that, the first call
    // stores the frame position and later calls pass only when the position exceeds it.
    val timestampHasAdvancedSinceStart = 
        if (lastTimestampIsValid.get()) {
            true // already marked valid elsewhere.
        } else if (initialTimestampPositionFrames == POSITION_UNSET) {
            initialTimestampPositionFrames = timestamp.framePosition
            false // first sample only records the initial frame position
        } else {
            timestamp.framePosition > initialTimestampPositionFrames
        }
    return timestampHasAdvancedSinceStart
  }

  private fun getTargetPositionNsTimeStampBased(nanoTimeNow: Long): Long {
    // Frame position of the sample in ns, moved forward by the system time elapsed since the sample.
    val elapsedFramesNs = (lastTimestampSample.framePosition * 1_000_000_000L) / audioTrack.sampleRate
    return (elapsedFramesNs - lastTimestampSample.nanoTime + nanoTimeNow) + startRealTimeNs.get()
  }

  private fun collectTimestampStatistics(targetNs: Long, currentNs: Long) {
    timestampStats.mostRecentTargetPositionNsTimeStampBased = targetNs
    timestampStats.mostRecentCurrentPositionNs = currentNs
    // A positive value means the local clock is ahead of the timestamp target; local 10.15 s
    // against a target of 10.0 s gives 150 ms and lands in the 200 ms bucket, while a negative
    // difference counts only as negative.
    val clockDiff = currentNs - targetNs
    timestampStats.clockDiffNsMax = max(timestampStats.clockDiffNsMax, clockDiff)
    if (clockDiff < 0) {
      timestampStats.clockDiffNegativeCount++
    } else if (clockDiff <= 100_000_000L) {
      timestampStats.clockDiff100msCount++
    } else if (clockDiff <= 200_000_000L) {
      timestampStats.clockDiff200msCount++
    } else if (clockDiff <= 500_000_000L) {
      timestampStats.clockDiff500msCount++
    } else if (clockDiff <= 1_000_000_000L) {
      timestampStats.clockDiff1000msCount++
    } else {
      timestampStats.clockDiffBadCount++
    }
  }

  /**
   * Diagnostic counters in which -1 marks values not yet known; the bucket counts group how far
   * the local clock leads the timestamp target.
   */
  class TimestampStats(
      var mostRecentTargetPositionNsTimeStampBased: Long = TIME_UNSET,
      var mostRecentCurrentPositionNs: Long = TIME_UNSET,
      var clockDiffNsMax: Long = TIME_UNSET,
      var clockDiffNegativeCount: Int = 0,
      var clockDiff100msCount: Int = 0,
      var clockDiff200msCount: Int = 0,
      var clockDiff500msCount: Int = 0,
      var clockDiff1000msCount: Int = 0,
      var clockDiffBadCount: Int = 0,
      var outputBufferRemainingFrames: Long = POSITION_UNSET,
      var audioTrackUnderrunCount: Int = -1,
      var audioTrackPlayState: Int = -1,
      var timestampIsValid: Boolean = false,
      var timestampPollFailCount: Int = 0
  )
}
