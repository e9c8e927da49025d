package com.facebook.videolite.transcoder.audio

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import android.os.PerformanceHintManager
import android.os.Process
import androidx.annotation.GuardedBy
import androidx.annotation.RequiresApi
import com.facebook.videolite.base.thread.ExecutorServiceFactory
import com.facebook.videolite.base.thread.ExecutorType
import com.facebook.videolite.base.thread.SDKFlowContext
import com.facebook.videolite.experiment.ExperimentConfiguration
import com.facebook.videolite.experiment.VideoTranscodeExperiment
import com.facebook.videolite.logger.AudioPipelineLogger
import com.facebook.videolite.transcoder.ExceptionContext
import com.facebook.videolite.transcoder.audio.AudioTranscodePipeline.TimelineAudioEffect
import com.facebook.videolite.transcoder.base.MediaCodecType
import com.facebook.videolite.transcoder.base.TimeRange
import com.facebook.videolite.transcoder.base.TrackTimeRangeCache
import com.facebook.videolite.transcoder.base.TrackType
import com.facebook.videolite.transcoder.base.composition.MediaComposition
import com.facebook.videolite.transcoder.base.composition.MediaCompositionUtil
import com.facebook.videolite.transcoder.base.composition.MediaTrackSegment
import com.facebook.videolite.transcoder.base.composition.effects.audio.PitchEffect
import com.facebook.videolite.transcoder.base.composition.effects.audio.VolumeEffect
import com.facebook.videolite.transcoder.resizer.EventDispatcher
import com.facebook.videolite.transcoder.resizer.MultipleTrackCoordinatorShared
import com.facebook.videolite.transcoder.resizer.PlayerEvent
import com.facebook.videolite.transcoder.resizer.RenderClock
import com.facebook.videolite.transcoder.resizer.ResourceLoader
import com.facebook.videolite.transcoder.resizer.VideoResizerParams
import com.facebook.videolite.transcoder.resizer.VideoResizerParamsBuilder
import com.facebook.videolite.transcoder.resizer.demuxdecode.DemuxDecodeWrapper
import com.facebook.videolite.transcoder.resizer.demuxdecode.DemuxDecodeWrapperFactory
import com.facebook.videolite.util.MimeTypeUtil
import com.facebook.videolite.util.SafeHandler
import com.facebook.videolite.transcoder.base.MediaMetadataExtractor
import java.io.IOException
import java.util.LinkedList
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import kotlin.math.max

/** Audio transcode pipeline driven by stream event callbacks from the [AudioTranscoder]. */
@SuppressLint(
    "BadMethodUse-android.os.HandlerThread._Constructor",
    "BadMethodUse-java.lang.Thread.start")
@RequiresApi(Build.VERSION_CODES.Q)
open class CallbackAudioTranscodePipeline(
    private val context: Context?,
    videoResizerParams: VideoResizerParams,
    private val demuxDecodeWrapperFactory: DemuxDecodeWrapperFactory,
    private val mediaMetadataExtractor: MediaMetadataExtractor,
    private val executorServiceFactory: ExecutorServiceFactory,
    private val audioTranscoder: AudioTranscoder,
    threadCreationContext: SDKFlowContext,
    private val eventDispatcher: EventDispatcher?,
    private val audioPipelineLogger: AudioPipelineLogger?
) : AudioTranscodePipelineInterface {
  /**
   * Replaced by doUpdateEffects with a copy that carries the new composition, so preload and mute
   * checks read the latest effects.
   */
  private var videoResizerParams: VideoResizerParams
  /**
   * Thread ids given to the performance hint session: the handler thread, added in doPrepare, plus
   * every decoder executor thread that doWork sees run a task.
   */
  private val audioThreadIds = mutableSetOf<Int>()
  private val performanceHintLock = Any()

  @GuardedBy("performanceHintLock")
  private var performanceHintSession: PerformanceHintManager.Session? = null
  private val experimentConfig: ExperimentConfiguration
  private val videoTranscodeExperiment: VideoTranscodeExperiment
  private val audioPipelineStatisticsLocal = AudioPipelineStatistics()
  /**
   * The mute state each track had on the previous doWork, used to detect the muted-to-unmuted
   * transition that needs a decoder seek.
   */
  private val trackIsMutedMap = mutableMapOf<String, Boolean>()
  /**
   * Track name to (effect id to effect), kept in insertion order per track; entries are added and
   * removed by the track and effect loader callbacks.
   */
  private val _activeAudioTrackToEffectsMap:
      MutableMap<String, MutableMap<String, TimelineAudioEffect>> =
      HashMap()
  /**
   * Reading this clears the update flag and returns the live map itself, so a reader sees later
   * changes and should copy it if it needs a snapshot.
   */
  override val activeAudioTrackToEffectsMap
    get() =
        _activeAudioTrackToEffectsMap.also { areActiveAudioTracksAndEffectsUpdated = false }
  /**
   * Set to true by every loader callback that changes the active track or effect map, and cleared
   * only by the getter above.
   */
  override var areActiveAudioTracksAndEffectsUpdated = false
  /**
   * True when the last pushBufferToSink returned false; the next doWork then only retries the push
   * and does not decode, render or advance time.
   */
  private var hasRemainingToPush = false

  /**
   * Runs on the audio looper thread; returning false lets the handler go on with its default
   * dispatch after processMessage.
   */
  private val callback =
      Handler.Callback { msg ->
        try {
          processMessage(msg)
        } catch (t: Throwable) {
          doError(t)
        }
        false
      }

  private val exceptionHandler =
      Thread.UncaughtExceptionHandler { _, throwable -> doError(throwable) }

  /**
   * Either STATE_STOPPED or STATE_PLAYING; starts as stopped, so data requests and work are
   * ignored until doStart.
   */
  private var state = 0

  private var mediaComposition = videoResizerParams.mediaComposition
  /**
   * Playback position in microseconds of the next frame to decode and render; moved only by doWork
   * and doSeek.
   */
  private var curPtsUs: Long = 0
  private val handler: Handler

  private val preloadExecutorService: ExecutorService
  /**
   * Pending wrapper release tasks; doRelease waits for each one so no decoder outlives the
   * pipeline.
   */
  private val releaseFutures = LinkedList<Future<*>>()
  /**
   * Track name to the future that builds its decoder wrapper; a track with no entry is treated as
   * not loaded and gets disabled in doWork.
   */
  private val activeTracks = HashMap<String, Future<DemuxDecodeWrapper>>()
  /**
   * Caches, per track name, whether the source holds an audio track, so metadata is read only once
   * per track.
   */
  private val hasAudioTracks = HashMap<String, Boolean>()
  /**
   * Stays null unless concurrent decoding is enabled; then decoding runs inline on the audio
   * thread.
   */
  private var audioDecoderExecutorService: ExecutorService? = null
  /**
   * Number of audio tracks in the composition; doWork and doDataRequest do nothing while it is
   * zero.
   */
  private var trackCount = 0
  private val _frameIntervalUs: Long
  /**
   * Set by doSeek so the first full work cycle after a seek is left out of the statistics.
   */
  private var firstWorkAfterSeek = false
  private val detailedLoggingOn: Boolean

  /**
   * PUBLICATION mode may compute the value on more than one thread, but all readers then see the
   * first stored result.
   */
  private val enableSkipDecodingMutedAudioOptimization by lazy(LazyThreadSafetyMode.PUBLICATION) {
    videoTranscodeExperiment.enableSkipDecodingMutedAudioOptimization
  }

  init {
    this.videoResizerParams = videoResizerParams
    this.experimentConfig = videoResizerParams.experimentConfiguration
    this.videoTranscodeExperiment = experimentConfig.videoTranscode

    // Preview flows get their own preload queue type; everything else uses the general audio
    // preload queue.
    preloadExecutorService =
        executorServiceFactory.createExecutorService(
            if (threadCreationContext == SDKFlowContext.PREVIEW) {
              ExecutorType.PLAYER_AUDIO_PRELOAD_QUEUE
            } else {
              ExecutorType.AUDIO_PRELOAD_QUEUE
            })

    audioPipelineStatisticsLocal.sampleRate = videoResizerParams.audioTranscodeParams.outputSampleRate
    // Fixed once here from the output sample rate, so a later change to the params does not alter
    // the frame step.
    _frameIntervalUs = getFrameIntervalUs(videoResizerParams)
    audioPipelineStatisticsLocal.frameIntervalUs = _frameIntervalUs
    detailedLoggingOn = videoTranscodeExperiment.enableAudioPipelineDetailedLogging

    // All do* methods run on this single thread, so their state needs no locking. The exceptions are
    // the perf hint session, which decoder executor threads reach through reportWorkDuration, and
    // the active track map, which they reach through getDemuxDecodeWrapper.
    val looper = HandlerThread("audio", Process.THREAD_PRIORITY_AUDIO).run {
      start()
      checkNotNull(looper)
    }
    // Every message posted below is handled by callback on this looper, which keeps the do*
    // methods serialized.
    handler = SafeHandler(looper, callback, exceptionHandler)
  }

  /**
   * Handled later on the audio thread, so the new composition takes effect between two work
   * cycles.
   */
  override fun updateAudioEffects(newComposition: MediaComposition) {
    handler.obtainMessage(MSG_UPDATE_EFFECTS, newComposition).sendToTarget()
  }

  /**
   * Rebuilds only the effect loader; track time ranges and decoder wrappers stay as they were
   * computed in doPrepare.
   */
  private fun doUpdateEffects(newComposition: MediaComposition) {
    videoResizerParams =
        VideoResizerParamsBuilder(videoResizerParams).setMediaComposition(newComposition).build()
    mediaComposition = newComposition
    prepareMediaEffectLoader()
  }

  /** Puts pipeline in ready state. */
  override fun prepare() {
    handler.obtainMessage(MSG_PREPARE).sendToTarget()
  }

  /**
   * Order matters: time ranges must exist before the decoder executor sizes itself by overlap and
   * before the track loader copies them, and the callback is registered last so no data request
   * arrives before the loaders exist.
   */
  fun doPrepare() {
    val start = System.nanoTime()
    try {
      calculateTimeRanges()
      prepareAudioDecoder()
      prepareMediaTrackLoader()
      prepareMediaEffectLoader()
      // The handler thread id is added before the hint session is created, so the session covers
      // at least this thread.
      audioThreadIds.add(Process.myTid())

      maybeCreatePerformanceHintSession()

      registerStreamEventCallback()
    } finally {
      if (audioPipelineLogger != null) {
        val duration = System.nanoTime() - start
        audioPipelineLogger.logAudioPipelinePrepare(TimeUnit.NANOSECONDS.toMillis(duration))
      }
    }
  }

  /**
   * The executor posts each callback onto the audio handler, so both lambdas run on the audio
   * thread.
   */
  private fun registerStreamEventCallback() {
    val executor = Executor { command -> handler.post(command) }
    audioTranscoder.registerStreamEventCallback(
        executor,
        {
          // Requests that arrive while paused or stopped are dropped here, so no work is queued
          // until doStart.
          if (state == STATE_PLAYING) {
            handler.obtainMessage(MSG_DATA_REQUEST, it, 0).sendToTarget()
          }
        },
        { handler.obtainMessage(MSG_TEARDOWN).sendToTarget() })
  }

  private var mediaEffectLoader: ResourceLoader? = null

  /**
   * Called from doPrepare and on each effect update; it releases any existing loader before
   * building a new one from the current composition.
   */
  private fun prepareMediaEffectLoader() {
    val recreated = mediaEffectLoader != null
    mediaEffectLoader?.release()

    // Keyed by effect id only, so when two tracks use the same id the later one overwrites the
    // earlier.
    val timelineAudioEffectMap = mutableMapOf<String, TimelineAudioEffect>()
    checkNotNull(mediaComposition)
        .getAllTimelineEffectsWithEffectId(TrackType.AUDIO)
        .forEach { (trackName, effects) ->
          effects.forEach { (effectName, effect) ->
            val idx = checkNotNull(mediaComposition).getTrackIndex(TrackType.AUDIO, trackName)
            timelineAudioEffectMap[effectName] =
                TimelineAudioEffect(idx, trackName, effect)
          }
        }

    val timeRanges = mutableMapOf<String, TimeRange>()
    timelineAudioEffectMap.forEach { (id, timelineEffect) ->
      timeRanges[id] = timelineEffect.timeRange
    }

    // Zero look-ahead means effects are only enabled and disabled by position, never preloaded.
    mediaEffectLoader =
        object :
            ResourceLoader(
                timeRanges,
                0,
                videoTranscodeExperiment) {
          override fun onResourceEnabled(id: String) {
            val timelineEffect = checkNotNull(timelineAudioEffectMap[id])
            this@CallbackAudioTranscodePipeline.onMediaEffectEnabled(id, timelineEffect)
          }

          override fun onResourceDisabled(id: String) {
            val timelineEffect = checkNotNull(timelineAudioEffectMap[id])
            this@CallbackAudioTranscodePipeline.onMediaEffectDisabled(id, timelineEffect)
          }
        }

    // A new loader starts from scratch, so it is moved to the current position to enable the
    // effects already under the playhead; on first creation, doWork and doSeek move it later.
    if (recreated) {
      checkNotNull(mediaEffectLoader).updateCurPtsUs(curPtsUs)
    }
  }

  override fun resetTimeRangeCache() {
    mediaEffectLoader?.resetTimeRangeQueue()
  }

  /**
   * Pitch effects are never sent to the transcoder or recorded in the active effect map.
   */
  private fun onMediaEffectEnabled(effectId: String, effect: TimelineAudioEffect) {
    if (effect.mediaEffect is PitchEffect) {
      return
    }
    // Effects on track "-1" apply to the whole mix.
    if (effect.trackName == "-1") {
      audioTranscoder.addEffect(effect.mediaEffect)
    } else {
      audioTranscoder.addEffect(effect.trackName, effect.mediaEffect)
    }

    // A track with no entry yet gets a new insertion-ordered map, so effects keep the order in
    // which they were enabled.
    val activeAudioTrack = _activeAudioTrackToEffectsMap[effect.trackName]
    if (activeAudioTrack == null) {
      val activeAudioTrackEffects = LinkedHashMap<String, TimelineAudioEffect>()
      activeAudioTrackEffects[effectId] = effect
      _activeAudioTrackToEffectsMap[effect.trackName] = activeAudioTrackEffects
    } else {
      activeAudioTrack[effectId] = effect
    }
    areActiveAudioTracksAndEffectsUpdated = true
  }

  /**
   * Mirrors onMediaEffectEnabled; removing an id that was never recorded leaves the map unchanged.
   */
  private fun onMediaEffectDisabled(effectId: String, effect: TimelineAudioEffect) {
    if (effect.mediaEffect is PitchEffect) {
      return
    }

    if (effect.trackName == "-1") {
      audioTranscoder.removeEffect(effect.mediaEffect)
    } else {
      audioTranscoder.removeEffect(effect.trackName, effect.mediaEffect)
    }

    val activeAudioTrack = _activeAudioTrackToEffectsMap[effect.trackName]
    if (activeAudioTrack != null) {
      activeAudioTrack.remove(effectId)
    }
    areActiveAudioTracksAndEffectsUpdated = true
  }

  /**
   * Both loaders must have been built by doPrepare; otherwise checkNotNull throws and the error
   * goes to doError.
   */
  private fun updatePtsForResourceLoader(ptsUs: Long) {
    checkNotNull(mediaTrackLoader).updateCurPtsUs(ptsUs)
    checkNotNull(mediaEffectLoader).updateCurPtsUs(ptsUs)
  }

  private lateinit var timeRanges: TrackTimeRangeCache
  private var mediaTrackLoader: ResourceLoader? = null

  /**
   * Copies the cached track ranges into a plain map keyed by track name for the loader.
   */
  private fun prepareMediaTrackLoader() {
    val timeRanges = mutableMapOf<String, TimeRange>()
    this.timeRanges.forEach { (trackName, range) ->
      timeRanges[trackName] = range
    }

    // Subclasses that override enablePreload get a look-ahead from the experiment, so wrappers are
    // built ahead of their start time.
    val preloadLookAheadMs = if (enablePreload()) videoTranscodeExperiment.audioPipelinePreloadDurationMs else 0L
    mediaTrackLoader =
        object :
            ResourceLoader(
                timeRanges,
                preloadLookAheadMs,
                videoTranscodeExperiment) {
          // Disabling drops the whole effect entry for the track; enabling replaces it with an
          // empty map, discarding effects recorded before.
          override fun onResourceDisabled(id: String) {
            audioTranscoder.disableTrack(id)
            _activeAudioTrackToEffectsMap.remove(id)
            areActiveAudioTracksAndEffectsUpdated = true
          }

          override fun onResourceEnabled(id: String) {
            audioTranscoder.enableTrack(id)
            _activeAudioTrackToEffectsMap[id] = LinkedHashMap()
            areActiveAudioTracksAndEffectsUpdated = true
          }

          override fun onResourceLoaded(id: String) {
            preloadDemuxDecodeWrapperAsync(id)
          }

          override fun onResourceReleased(id: String) {
            releaseDemuxDecodeWrapperAsync(id)
          }
        }
  }

  /**
   * Default off; overriding it is the only way to give the track loader a look-ahead.
   */
  open fun enablePreload(): Boolean = false

  /**
   * Tracks whose source has no audio track get no wrapper and so stay disabled in doWork. With a
   * null composition, checkNotNull throws on the loader callback path.
   */
  private fun preloadDemuxDecodeWrapperAsync(trackName: String) {
    val composition = videoResizerParams.mediaComposition
    if (composition != null) {
      val hasAudioTrack =
          hasAudioTracks.getOrPut(trackName) {
            MediaCompositionUtil.hasAudioTrack(
                mediaMetadataExtractor,
                composition,
                trackName,
                videoTranscodeExperiment.shouldGuessMimeType)
          }

      if (!hasAudioTrack) {
        return
      }
    }

    val mediaComposition = checkNotNull(composition)
    val trackIndex = mediaComposition.getTrackIndex(TrackType.AUDIO, trackName)

    val future =
        preloadExecutorService.submit<DemuxDecodeWrapper> {
          // Only the first segment's source file is checked; a missing file or track means the
          // non-MP3 path.
          val isMp3 =
              mediaComposition.getTrack(TrackType.AUDIO, trackName)?.let {
                val sourceFile = (it.segments[0] as MediaTrackSegment).sourceFile
                val mimeType =
                    try {
                      sourceFile?.let { file ->
                        MimeTypeUtil.getMimeType(
                            file.canonicalPath, MediaCodecType.CODEC_ANDROID_AUDIO_AAC.value)
                      } ?: MediaCodecType.CODEC_ANDROID_AUDIO_AAC.value
                    } catch (e: IOException) {
                      // An IOException falls back to the AAC type when throwExceptionIfNeeded
                      // returns.
                      ExceptionContext().run {
                        with(e)
                        throwExceptionIfNeeded()
                        MediaCodecType.CODEC_ANDROID_AUDIO_AAC.value
                      }
                    }
                mimeType == MediaCodecType.CODEC_AUDIO_MP3.value
              } ?: false

          val demuxDecodeWrapper =
              demuxDecodeWrapperFactory.createAudioDemuxDecodeWrapper(
                  videoResizerParams, audioTranscoder, isMp3)

          try {
            demuxDecodeWrapper.configure(trackIndex, trackName)
          } catch (t: Throwable) {
            // On a configure failure the wrapper is released first; if throwExceptionIfNeeded
            // throws, the future fails and getDemuxDecodeWrapper drops the track when it reads it.
            ExceptionContext().run {
              with(t)
              asReleasable(demuxDecodeWrapper).release()
              throwExceptionIfNeeded()
            }
          }

          demuxDecodeWrapper
        }

    // Stored at once, before the wrapper is ready; readers block on the future when they first
    // need the decoder.
    activeTracks[trackName] = future
  }

  /**
   * Does nothing for tracks never loaded. Waiting on the preload future inside the task means a
   * wrapper still being built is released only once it is done.
   */
  private fun releaseDemuxDecodeWrapperAsync(trackName: String) {
    val future = activeTracks.remove(trackName) ?: return
    releaseFutures.add(
        preloadExecutorService.submit {
          try {
            future.get()?.release()
          } catch (t: Throwable) {
            // Release errors are posted back to the audio thread, where doError releases the whole
            // pipeline.
            handler.obtainMessage(MSG_ERROR, t).sendToTarget()
          }
        })
  }

  /**
   * Each track covers [startAtTimeUs, startAtTimeUs + duration); a track starting at 2,000,000 µs
   * with 3,000,000 µs of audio gives 2 s to 5 s.
   */
  private fun calculateTimeRanges() {
    val mediaComposition = checkNotNull(mediaComposition)
    // Caches the total duration that shouldScheduleDoWork compares against, since the getter
    // recomputes it on every read.
    _totalAudioDurationUs = totalAudioDurationUs
    // A composition with no audio track map fails here, which stops doPrepare before any loader is
    // built.
    val trackMap =
        mediaComposition.getTrackNameToTracksMap(TrackType.AUDIO)
            ?: throw java.lang.IllegalArgumentException("No audio tracks")

    trackCount = trackMap.size

    val shouldGuessMimeType = videoTranscodeExperiment.shouldGuessMimeType
    val tracks = mutableMapOf<String, TimeRange>()
    trackMap.forEach {
      val key = it.key
      val track = it.value
      val durationUs =
          MediaCompositionUtil.getTrackDurationUs(
              track, mediaMetadataExtractor, shouldGuessMimeType)
      tracks[key] =
          TimeRange(
              track.startAtTimeUs,
              track.startAtTimeUs + durationUs,
              TimeUnit.MICROSECONDS)
    }
    timeRanges = TrackTimeRangeCache.fromList(tracks.map { Pair(it.key, it.value) })
  }

  private var _totalAudioDurationUs: Long = 0

  private fun prepareAudioDecoder() {
    // Create the executor service for audio decoding if needed.
    if (videoTranscodeExperiment.enableConcurrentAudioDecoding) {
      // Example: 3 overlapping tracks with expanded concurrency on 8 processors caps at 7 and
      // gives 3 threads; with it off the cap is 4, so 6 overlapping tracks get 4 threads and 0
      // gets 1.
      val numConcurrentTasks = calculateMaxOverlappingAudioTrackCount()
      // With expanded concurrency, allow up to the available processors - 1; otherwise cap at 4
      // threads.
      val maxAudioDecodeThreadCount =
          if (numConcurrentTasks > 1 && videoTranscodeExperiment.enableExpandedConcurrentAudio) {
            max(1, Runtime.getRuntime().availableProcessors() - 1)
          } else {
            4
          }
      val numAudioDecodeThreads = numConcurrentTasks.coerceIn(1, maxAudioDecodeThreadCount)
      audioDecoderExecutorService =
          executorServiceFactory.createExecutorService(ExecutorType.AUDIO_DECODE, numAudioDecodeThreads)
    }
  }

  /**
   * Recomputed from metadata on every read; doWork uses the copy cached in calculateTimeRanges.
   */
  val totalAudioDurationUs: Long
    get() {
      val mediaComposition = checkNotNull(mediaComposition)
      return MediaCompositionUtil.getTotalMaxDurationUs(
          mediaComposition, mediaMetadataExtractor, videoTranscodeExperiment.shouldGuessMimeType)
    }

  /** Starts audio decoding and rendering. */
  override fun start() {
    handler.obtainMessage(MSG_START).sendToTarget()
  }

  /**
   * Logs only on the transition into playing, so repeated starts do not log again; scheduling is
   * deduplicated in scheduleDoWork.
   */
  fun doStart() {
    if (audioPipelineLogger != null && state != STATE_PLAYING) {
      audioPipelineLogger.logAudioPipelineStart()
    }
    state = STATE_PLAYING
    if (videoTranscodeExperiment.separatePreviewPlayerClockFromDecoderPts &&
        videoTranscodeExperiment.enableRenderClockHandlingInAudioTranscoder) {
      getRenderClock()?.start()
    }
    scheduleDoWork()
  }

  /**
   * The requested size is not used; every request produces at most one frame of work.
   */
  private fun doDataRequest(sizeInFrames: Int) {
    if (state != STATE_PLAYING) return
    if (trackCount == 0) return
    doWork()
  }

  /**
   * Runs one frame cycle: if no buffer is pending, decode each covered track, render, advance time
   * and update loaders; then push to the sink and, near the end, push end of stream.
   */
  fun doWork() {
    val workStartTime = System.nanoTime()
    // Whether a buffer was still waiting to be pushed when this work started.
    val hadRemainingToPush = hasRemainingToPush
    // Stay -1 on push-only cycles, which are not logged as statistics.
    var advanceEndTime = -1L
    var renderEndTime = -1L

    if (state != STATE_PLAYING) return
    if (trackCount == 0) return
    if (!hadRemainingToPush) {
      val tasks = mutableListOf<Future<*>>()
      // Iterates a copy because getDemuxDecodeWrapper removes a failing track from activeTracks
      // during the loop.
      for (trackName in HashSet(activeTracks.keys)) {
        val timeRange = checkNotNull(timeRanges.get(trackName))
        // Tracks that do not cover the current position are skipped here and are neither enabled
        // nor decoded this cycle.
        if (!timeRange.contains(
            curPtsUs,
            TimeUnit.MICROSECONDS,
            videoTranscodeExperiment.shouldExcludeLastTimeStampInTimeRange)) continue
        synchronized(activeTracks) { audioTranscoder.enableTrack(trackName) }
        val isMuted = trackIsMutedMap[trackName] == true
        val isStillMuted = trackIsMuted(trackName)
        trackIsMutedMap[trackName] = isStillMuted
        // Don't waste cycles decoding audio for a muted track.
        if (isStillMuted && enableSkipDecodingMutedAudioOptimization) continue
        // If the track is unmuted, then seek the decoder to the current PTS to start decoding from
        // the current PTS.
        if (isMuted && !isStillMuted && enableSkipDecodingMutedAudioOptimization) {
          // Decoding was skipped while muted, so the decoder is brought to curPtsUs before it
          // resumes.
          doSeekDemuxDecodeWrapper(trackName)
        }
        val service = audioDecoderExecutorService
        if (service != null) {
          // Each task returns its thread id so new decoder threads can be added to the hint
          // session.
          tasks.add(service.submit<Int> {
            decodeFrameAndAdvance(trackName)
            Process.myTid()
          })
        } else {
          decodeFrameAndAdvance(trackName)
        }
      }

      var updatePerfHint = false
      // Waiting for every task means all tracks have decoded this frame before renderFrame; a task
      // failure throws here and reaches doError.
      for (task in tasks) {
        val threadId = task.get() as Int
        if (audioThreadIds.add(threadId)) {
          updatePerfHint = true
        }
      }
      if (updatePerfHint && videoTranscodeExperiment.enableAudioTranscodePerfHint) {
        updateAudioThreads()
      }

      advanceEndTime = System.nanoTime()

      // Tracks with no wrapper future, because they were never loaded, released or failed, are
      // kept silent in the mix.
      for ((trackName) in timeRanges) {
        if (!activeTracks.containsKey(trackName)) {
          audioTranscoder.disableTrack(trackName)
        }
      }

      audioTranscoder.renderFrame(curPtsUs)
      renderEndTime = System.nanoTime()

      // Example: at 48000 Hz the step is 21333 µs, so after one cycle curPtsUs goes from 0 to
      // 21333.
      curPtsUs += _frameIntervalUs
      updatePtsForResourceLoader(curPtsUs)
    }

    // A false return keeps the buffer pending, so the next cycle retries the push instead of
    // decoding.
    hasRemainingToPush = !audioTranscoder.pushBufferToSink()
    // Past the end with nothing pending: keep posting work until pushEndOfStream succeeds, then
    // drop any queued work.
    if (!shouldScheduleDoWork()) {
      if (!audioTranscoder.pushEndOfStream()) {
        if (!handler.hasMessages(MSG_DO_WORK)) {
          handler.obtainMessage(MSG_DO_WORK).sendToTarget()
        }
      } else {
        handler.removeMessages(MSG_DO_WORK)
      }
    }
    val workEndTime = System.nanoTime()
    if (!hadRemainingToPush && detailedLoggingOn && !firstWorkAfterSeek) {
      audioPipelineStatisticsLocal.incrementStatistics(
          workStartTime, advanceEndTime, renderEndTime, workEndTime - workStartTime)
    }
    if (!hadRemainingToPush && firstWorkAfterSeek) {
      firstWorkAfterSeek = false
    }
  }

  /**
   * Only a constant volume effect at exactly 0.0 counts as muted; key-framed volume is never
   * treated as muted, and a missing composition or track counts as not muted.
   */
  private fun trackIsMuted(trackName: String): Boolean {
    val mediaComposition = videoResizerParams.mediaComposition ?: return false
    val audioTrack =
        mediaComposition.getTrack(TrackType.AUDIO, trackName) ?: return false
    audioTrack.timelineEffects?.forEach {
      val effect = it.mediaEffect
      if (effect is VolumeEffect &&
          !effect.hasKeyFrames() &&
          effect.amplitude == 0.0f) {
        return true
      }
    }
    return false
  }

  /**
   * May run on a decoder executor thread; the time spent is reported to the hint session under its
   * lock.
   */
  private fun decodeFrameAndAdvance(trackName: String) {
    val startTime = System.nanoTime()
    getDemuxDecodeWrapper(trackName)?.decodeFrameAndAdvance(curPtsUs)
    reportWorkDuration(System.nanoTime() - startTime)
  }

  /**
   * Work continues while the position is at or before the total duration, or while a buffer is
   * still waiting to be pushed.
   */
  private fun shouldScheduleDoWork(): Boolean {
    return curPtsUs <= _totalAudioDurationUs || hasRemainingToPush
  }

  /**
   * Example: 1024 * 1,000,000 / 44100 truncates to 23219 µs; the division is on Long, so fractions
   * are dropped.
   */
  private fun getFrameIntervalUs(videoResizerParams: VideoResizerParams): Long {
    val sampleRate = videoResizerParams.audioTranscodeParams.outputSampleRate
    return 1024 * TimeUnit.SECONDS.toMicros(1) / sampleRate
  }

  /**
   * Blocks until the preload finishes. A failed build removes and disables only that track,
   * reports AUDIO_ERROR and returns null so callers skip it.
   */
  private fun getDemuxDecodeWrapper(trackName: String): DemuxDecodeWrapper? {
    // Locked because decoder executor threads also call this method.
    val future = synchronized(activeTracks) { activeTracks[trackName] }
    return try {
      future?.get() as DemuxDecodeWrapper?
    } catch (e: Exception) {
      // Only disable the failing track.
      synchronized(activeTracks) {
        activeTracks.remove(trackName)
        audioTranscoder.disableTrack(trackName)
      }
      dispatchAudioEvent(PlayerEvent.AUDIO_ERROR, e)
      null
    }
  }

  /**
   * At most one MSG_DO_WORK is queued at a time.
   */
  private fun scheduleDoWork() {
    if (!handler.hasMessages(MSG_DO_WORK)) {
      handler.obtainMessage(MSG_DO_WORK).sendToTarget()
    }
  }

  /**
   * From API 34 the existing session gets the new thread list; before that the session is closed
   * and recreated with it.
   */
  private fun updateAudioThreads() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
      synchronized(performanceHintLock) {
        performanceHintSession?.setThreads(audioThreadIds.toIntArray())
      }
    } else {
      maybeReleasePerformanceHintSession()
      maybeCreatePerformanceHintSession()
    }
  }

  @SuppressLint("WrongConstant")
  private fun maybeCreatePerformanceHintSession() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && context != null &&
        videoTranscodeExperiment.enableAudioTranscodePerfHint) {
      synchronized(performanceHintLock) {
        val perfHintManager =
            context.getSystemService(Context.PERFORMANCE_HINT_SERVICE) as? PerformanceHintManager
        if (perfHintManager != null) {
          performanceHintSession =
              perfHintManager.createHintSession(audioThreadIds.toIntArray(), 16670000)
        }
      }
    }
  }

  private fun maybeReleasePerformanceHintSession() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
      synchronized(performanceHintLock) {
        performanceHintSession?.close()
        performanceHintSession = null
      }
    }
  }

  /**
   * A no-op when no session exists.
   */
  private fun reportWorkDuration(durationNs: Long) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
      synchronized(performanceHintLock) { performanceHintSession?.reportActualWorkDuration(durationNs) }
    }
  }

  /** Seeks the pipeline to the given playback PTS. */
  override fun seek(targetPtsUs: Long) {
    handler.obtainMessage(MSG_SEEK, targetPtsUs).sendToTarget()
  }

  /**
   * Seeks the wrapper to the position relative to the track start; with curPtsUs 5,000,000 and
   * start 2,000,000 the seek is 3,000,000, and before the start it clamps to 0. Negative starts
   * count as 0.
   */
  private fun doSeekDemuxDecodeWrapper(trackName: String) {
    val demuxDecodeWrapper = getDemuxDecodeWrapper(trackName) ?: return
    val trackComposition =
        checkNotNull(
            checkNotNull(mediaComposition).getTrack(TrackType.AUDIO, trackName))
    val startAtTimeUs =
        if (trackComposition.startAtTimeUs < 0) {
          0L
        } else {
          trackComposition.startAtTimeUs
        }
    demuxDecodeWrapper.seekTo(max(curPtsUs - startAtTimeUs, 0))
  }

  /**
   * Moves every loaded wrapper to the target, relative to its track start, then clears any pending
   * push and flushes the transcoder so no old audio is played.
   */
  fun doSeek(targetPtsUs: Long) {
    firstWorkAfterSeek = true
    val startTime = System.nanoTime()
    try {
      curPtsUs = targetPtsUs
      // Loaders move first, so tracks and effects at the new position are enabled or loaded before
      // the seeks.
      updatePtsForResourceLoader(targetPtsUs)
      val demuxDecodeTasks = mutableListOf<Future<*>>()
      for (trackName in HashSet(activeTracks.keys)) {
        val demuxDecodeWrapper = getDemuxDecodeWrapper(trackName) ?: continue
        val trackComposition =
            checkNotNull(mediaComposition).getTrack(TrackType.AUDIO, trackName)
                ?: throw IllegalStateException(
                    "mediaTrackComposition is null because the track $trackName is not found in the mediaComposition")
        val startAtTimeUs =
            if (trackComposition.startAtTimeUs < 0) {
              0L
            } else {
              trackComposition.startAtTimeUs
            }
        val seekTimeUs = max(targetPtsUs - startAtTimeUs, 0)
        // Concurrent seeks need the concurrent decode flag, which is also the only case in which
        // audioDecoderExecutorService exists, so checkNotNull holds.
        if (activeTracks.size > 1 &&
            videoTranscodeExperiment.enableConcurrentAudioDecoding &&
            videoTranscodeExperiment.enableConcurrentDemuxSeekAudio) {
          demuxDecodeTasks.add(
              checkNotNull(audioDecoderExecutorService).submit<Long> {
                demuxDecodeWrapper.seekTo(seekTimeUs)
              })
        } else {
          demuxDecodeWrapper.seekTo(seekTimeUs)
        }
      }

      // All seeks must finish before the flush, so no wrapper is still moving when decoding
      // resumes.
      for (demuxDecodeTask in demuxDecodeTasks) {
        demuxDecodeTask.get()
      }
      hasRemainingToPush = false
      audioTranscoder.flush()
    } finally {
      val endTime = System.nanoTime()
      if (audioPipelineLogger != null) {
        // targetPtsUs is in microseconds, so it is converted to ms as such for the log.
        audioPipelineLogger.logAudioPipelineSeek(
            TimeUnit.MICROSECONDS.toMillis(targetPtsUs), TimeUnit.NANOSECONDS.toMillis(endTime - startTime))
      }
      reportWorkDuration(endTime - startTime)
    }
  }

  /**
   * Stops the rendering pipeline and releases all associated resources. Should be called only once.
   */
  override fun release() {
    handler.obtainMessage(MSG_RELEASE).sendToTarget()
  }

  /**
   * Returns 0 until calculateTimeRanges has set timeRanges, such as when statistics are read
   * before prepare.
   */
  fun calculateMaxOverlappingAudioTrackCount(): Int {
    return if (::timeRanges.isInitialized) {
      MultipleTrackCoordinatorShared.getMaxOverlappingTracks(timeRanges.ranges)
    } else {
      0
    }
  }

  @SuppressLint("BadMethodUse-java.util.concurrent.ExecutorService.shutdown")
  private fun shutdownExecutorServices() {
    preloadExecutorService.shutdown()
    audioDecoderExecutorService?.shutdown()
  }

  /**
   * Marks the state as stopped first, so data requests already queued become no-ops; errors from
   * each step are collected and thrown together at the end.
   */
  private fun doRelease() {
    state = STATE_STOPPED
    val exceptionContext = ExceptionContext()
    val audioPipelineStatistics =
        if (detailedLoggingOn) audioPipelineStatisticsLocal.toReleaseLogExtras() else mapOf<String, String?>()
    audioPipelineLogger?.logAudioPipelineRelease(audioPipelineStatistics)

    audioTranscoder.unregisterStreamEventCallback()

    // Waits for pending releases one by one; a failure is recorded and the loop goes on with the
    // rest.
    while (!releaseFutures.isEmpty()) {
      try {
        val releaseFuture = checkNotNull(releaseFutures.removeAt(0))
        releaseFuture.get()
      } catch (e: Exception) {
        exceptionContext.with(e)
      }
    }

    releaseFutures.clear()

    // Uses getDemuxDecodeWrapper, so wrappers still being built are waited for and then released.
    for (track in HashSet(activeTracks.keys)) {
      exceptionContext.asReleasable(getDemuxDecodeWrapper(track)).release()
    }

    activeTracks.clear()
    shutdownExecutorServices()

    // Pending messages are dropped and the looper stops, so later posts to this pipeline are not
    // handled.
    handler.removeCallbacksAndMessages(null)
    handler.looper.quit()

    maybeReleasePerformanceHintSession()
    audioTranscoder.release()
    exceptionContext.throwIfNeeded()
  }

  override fun pause() {
    handler.obtainMessage(MSG_PAUSE).sendToTarget()
  }

  /**
   * Only a playing pipeline is stopped and flushed; a repeated pause does nothing.
   */
  private fun doPause() {
    if (state == STATE_PLAYING) {
      state = STATE_STOPPED
      audioTranscoder.flush()
    }
  }

  /** do pause if the pipeline is active */
  private fun doTeardown() {
    // Same effect as doPause, reached from the transcoder's teardown callback.
    if (state == STATE_PLAYING) {
      state = STATE_STOPPED
      audioTranscoder.flush()
    }
  }

  override fun getRenderClock(): RenderClock? {
    return audioTranscoder.renderClock
  }

  /**
   * Reports the error to the transcoder when the flag allows, then fully releases; any release
   * failure is added to the same context before logging and dispatch.
   */
  private fun doError(e: Throwable) {
    val exceptionContext = ExceptionContext()
    exceptionContext.with(e)
    if (videoTranscodeExperiment.enableAudioTranscodingSignalError) {
      audioTranscoder.signalError(e)
    }
    try {
      doRelease()
    } catch (t: Throwable) {
      exceptionContext.with(t)
    }
    audioPipelineLogger?.logAudioPipelineError(exceptionContext.throwable)
    dispatchAudioEvent(PlayerEvent.AUDIO_ERROR, exceptionContext.throwable)
  }

  /**
   * Events are dropped when no dispatcher was given.
   */
  private fun dispatchAudioEvent(event: PlayerEvent, payload: Any?) {
    eventDispatcher?.dispatchEvent(event, payload, 0)
  }

  /**
   * Blocks the caller, not the audio thread, until the transcoder reports it is done.
   */
  fun await() {
    audioTranscoder.waitUntilDone()
  }

  fun cancel() {
    audioTranscoder.cancel()
  }

  /**
   * Messages with any other what value are ignored.
   */
  private fun processMessage(msg: Message) {
    when (msg.what) {
      MSG_START -> doStart()
      MSG_DO_WORK -> doWork()
      MSG_PREPARE -> doPrepare()
      // The seek target arrives boxed in obj; a missing value fails checkNotNull and goes to
      // doError.
      MSG_SEEK -> doSeek(checkNotNull(msg.obj) as Long)
      MSG_RELEASE -> doRelease()
      MSG_PAUSE -> doPause()
      MSG_ERROR -> doError(checkNotNull(msg.obj) as Throwable)
      MSG_UPDATE_EFFECTS -> doUpdateEffects(msg.obj as MediaComposition)
      MSG_DATA_REQUEST -> doDataRequest(msg.arg1)
      MSG_TEARDOWN -> doTeardown()
      else -> {
        // No-op
      }
    }
  }

  /**
   * Refreshes the overlap count and returns the same live statistics object that doWork keeps
   * updating.
   */
  override fun getAudioPipelineStatistics(): AudioPipelineStatistics {
    audioPipelineStatisticsLocal.maxOverlappingAudioTrackCount =
        calculateMaxOverlappingAudioTrackCount()
    return audioPipelineStatisticsLocal
  }

  private companion object {
    /**
     * State values and message codes are separate sets that happen to share numbers.
     */
    const val STATE_STOPPED = 0
    const val STATE_PLAYING = 1
    const val MSG_START = 1
    const val MSG_DO_WORK = 2
    const val MSG_PREPARE = 3
    const val MSG_SEEK = 4
    const val MSG_RELEASE = 5
    const val MSG_PAUSE = 6
    const val MSG_ERROR = 7
    const val MSG_UPDATE_EFFECTS = 8
    const val MSG_DATA_REQUEST = 9
    const val MSG_TEARDOWN = 10
  }
}
