/*
 * Supplies one set of tuning values for video and audio transcoding and playback: boolean
 * switches, thresholds, counts, and a few strings and pairs, each with a fixed default. Every
 * value is an open read-only property, and enableEglCoreContextSetup is an open method, so a
 * subclass changes behavior by overriding only the members it needs and inherits the rest
 * unchanged. The base class holds no mutable state, and its constructor reads none of its own
 * properties, so reads can happen in any order after construction. The only outside dependency is
 * the EGL14 constant used as the default for the EGL caveat value.
 */
package com.facebook.videolite.experiment

import android.opengl.EGL14

/**
 * Open with no constructor parameters, so a subclass extends it as VideoTranscodeExperiment().
 * Each property below has an initializer, so it gets a backing field that is set during base
 * construction. If an init block here ever reads an open property, a subclass that overrides it as
 * `override val x = value` has not yet set its own field at that moment. The read would then give
 * the JVM default (false, 0 or null) instead of either declared value.
 */
open class VideoTranscodeExperiment {
  /**
   * Booleans in this class default to false, except enableHdrEffectCheck,
   * updateResourcesWithRenderPts and enableDrawableDecoder, which default to true. An override
   * returning the same default changes nothing, so a subclass only needs to override the switches
   * whose value it flips.
   */
  open val enableExactSeekForIndependentFrames: Boolean = false
  open val enableSeekAfterEos: Boolean = false
  open val enableOpenGlCleanup: Boolean = false
  open val enableSyncDecoding: Boolean = false
  open val enableVideoTranscoderReuse: Boolean = false
  open val enableRenderingTolerance: Boolean = false
  open val enableHasAudioVolume: Boolean = false
  open val enableBitmapSyncFix: Boolean = false
  open val enableMediaAccuracyNonZeroTimestampSnapshot: Boolean = false
  open val enableFrameRendererSyncRelease: Boolean = false
  open val useFileTimeToSeekToStartOfTrack: Boolean = false
  open val enableProactiveReleasing: Boolean = false
  open val enableAudioSinkStuckLogging: Boolean = false
  open val enableAudioTranscodePipelineCancel: Boolean = false
  open val enableCancelBeforeRelease: Boolean = false
  open val enableDemuxerThreadLockSync: Boolean = false
  open val enableTrackPreloadSeekCheck: Boolean = false
  open val enableTextureAvailableRaceConditionFix: Boolean = false
  open val enableFrameIntervalFix: Boolean = false
  open val enableTrackPreloadDuringClipSwitch: Boolean = false
  open val enableStuckDetectionBeforeLooping: Boolean = false
  open val enableAudioVideoParallelTranscoding: Boolean = false
  /**
   * The identifying label is open like everything else. A subclass that overrides switches but not
   * this name keeps the default label, so two different subclasses can report the same
   * configurationName.
   */
  open val configurationName: String = "default_video_transcode_experiment"
  open val disableAdjustingFrameInterval: Boolean = false
  open val enableSeekStickyInterruptions: Boolean = false
  open val useDirectSpeedCalculation: Boolean = false
  open val enableCodecPerformanceSettingsUpdateOnSeek: Boolean = false
  open val useHighPriorityEncoding: Boolean = false
  open val useHighPriorityDecoding: Boolean = false
  open val enableReactiveDolbyVisionFallback: Boolean = false
  open val enableDebugFrameTrackingTool: Boolean = false
  open val enableFastBackwardSeek: Boolean = false
  open val enablePreciseDemuxerCorrection: Boolean = false
  open val disableOldAudioTranscoder: Boolean = false
  open val enableConcurrentAudioDecoding: Boolean = false
  open val enableAudioGcPressureOpts: Boolean = false
  open val enableDecoupleDecodeFromDisplay: Boolean = false
  /**
   * The low, mid and high tiers share the same default of 100_000. Whichever tier a reader selects
   * gives the same number until a subclass overrides at least one. slowSeekLinearDecodeThresholdUs
   * further down has the same value, and keyframeSeekDeltaThresholdMs at 100 matches it if the Us
   * and Ms suffixes hold (100 × 1,000 = 100,000).
   */
  open val seekDeltaThresholdLowUs: Long = 100_000L
  open val seekDeltaThresholdMidUs: Long = 100_000L
  open val seekDeltaThresholdHighUs: Long = 100_000L
  /**
   * The defaults rise from good to bad: 100 < 200 < 500. A property whose name already starts with
   * "get", like the next one, compiles to a JVM getter named getGetTimeToSeekOkThreshold, which is
   * the name Java callers must use.
   */
  open val timeToSeekGoodThreshold: Int = 100
  open val getTimeToSeekOkThreshold: Int = 200
  open val timeToSeekBadThreshold: Int = 500
  /**
   * The two frame-gap levels default to 200 and 500, so the extra-large threshold sits above the
   * large one.
   */
  open val seekFrameGapLargeThresholdMs: Int = 200
  open val seekFrameGapExtraLargeThresholdMs: Int = 500
  open val useLowerResolutionForEffect: Boolean = false
  /**
   * Both retry values default to 0 while enableRetryableMediaCompositionPlayer defaults to false.
   * A subclass that turns that switch on without overriding these keeps a zero retry count and a
   * zero threshold.
   */
  open val retryableMediaCompositionPlayerMaxRetries: Long = 0L
  open val retryableMediaCompositionPlayerErrorThresholdMs: Long = 0L
  open val useStubFrameRenderer: Boolean = false
  open val useMaxOperatingRateEncoding: Boolean = false
  open val useMaxOperatingRateDecoding: Boolean = false
  open val useMaxSupportedOperatingRateDecoding: Boolean = false
  open val useMaxSupportedOperatingRateEncoding: Boolean = false
  open val useConcurrentVideoTrackCount: Boolean = false
  open val enableCancelRendering: Boolean = false
  open val enableCheckAudioGaps: Boolean = false
  open val enableSlowSeekLinearDecode: Boolean = false
  open val enableHdrEffectCheck: Boolean = true
  open val enableChangingFractionalTrackId: Boolean = false
  open val disableMp4MuxerStreamableOutput: Boolean = false
  open val enableConcurrentDemuxSeekVideo: Boolean = false
  open val enableParallelTrackDecodingForTranscode: Boolean = false
  open val enableSegmentIDReset: Boolean = false
  open val enableRefreshOnSeek: Boolean = false
  open val enableQPLLoggingVVP: Boolean = false
  open val enableConcurrentDemuxSeekAudio: Boolean = false
  open val enableDemuxerToIncludeLastTimestamp: Boolean = false
  open val enableAudioExplicitPlayerError: Boolean = false
  open val disableRenderToSurfaceDuringWarmup: Boolean = false
  open val refreshDecodersWithRenderPts: Boolean = false
  open val enableAudioResourceLoopPreload: Boolean = false
  open val enableAsyncSampleWriting: Boolean = false
  /**
   * EGL14.EGL_NONE is the EGL constant that ends attribute lists and serves as the "no value"
   * choice for attributes such as the config caveat. isEglCaveatConfigEnabled on the next line
   * defaults to false alongside it.
   */
  open val eglCaveatConfigValue: Int = EGL14.EGL_NONE
  open val isEglCaveatConfigEnabled: Boolean = false
  /**
   * Defaults to 1_000, twice the 500 used by renderClockSmoothingDurationMs and
   * getAudioTimestampClockMaxDriftMs below.
   */
  open val getAudioTimestampPollDurationMs : Int = 1_000
  open val updateResourcesWithRenderPts : Boolean = true
  open val avoidSynchronizationInAudioSink : Boolean = false
  open val enableClearUncaughtExceptionHandlerOnRelease: Boolean = false
  open val isVideoInputOptEnabled : Boolean = false
  open val isAsyncSurfaceTextureEnabled : Boolean = false
  open val enableRemoveOutputsOnRelease : Boolean = false
  open val enableDynamicTrackCodecCleanup : Boolean = false
  open val renderClockSmoothingDurationMs : Int = 500
  open val getAudioTimestampClockMaxDriftMs : Int = 500
  open val enableRenderClockForAVSync: Boolean = false
  open val enableCodecStopOnPrepareFailure: Boolean = false
  open val shouldDisableForceAvcEncoder: Boolean = false
  open val disableMuxerFutureCancel: Boolean = false
  open val avoidRenderingEveryDecodedBufferToSurface: Boolean = false
  open val avoidDecodingIndependentFramesDuringSeek: Boolean = false
  open val enablePreviewVsyncFix: Boolean = false
  open val enableRenderingToleranceOnBackwardSeek: Boolean = false
  open val enableUseCurrentDecodedBufferPts: Boolean = false
  /**
   * A small positive delay of 10 by default, unlike most integer settings here, which default to 0
   * or -1.
   */
  open val displayPendingFrameDelayMs : Int = 10
  /**
   * All three hard-interrupt tiers default to 0, unlike the seek delta tiers above, which share
   * 100_000. enableTieredSeekHardInterrupt also defaults to false.
   */
  open val seekVvpHardInterruptMsLow: Int = 0
  open val seekVvpHardInterruptMsMid: Int = 0
  open val seekVvpHardInterruptMsHigh: Int = 0
  open val enableSendRendererEventFix: Boolean = false
  open val enableFixCancelResizeOperation: Boolean = false
  open val enableResizeOperationCancelBeforeStartFix: Boolean = false
  open val guardInterruptOnBufferReady : Boolean = false
  open val enableSoftwareDecoderNoCap : Boolean = false
  open val enableFixDequeueErrorCodecNotStart: Boolean = false
  open val enableRenderClockTimestamp: Boolean = false
  open val shouldVerifyWrapperExistsForKeyframeSeekTracks: Boolean = false
  open val shouldUseMediaReferenceTimeForSeekBoundsCheck: Boolean = false
  /**
   * Version, tuning parameter and threshold all default to 0. A subclass enabling throttling has
   * to override each one it wants to be non-zero.
   */
  open val seekThrottlingVersion: Int = 0
  open val seekThrottlingTuningParam1: Int = 0
  open val seekThrottlingThresholdMs: Int = 0
  open val enableRenderLockReleaseOnNoop: Boolean = false
  open val enableDeltaToAvoidSeekingToKeyframe: Boolean = false
  open val useLowLatencyDecoding: Boolean = false
  open val isHLGHdrTranscodeEnabledForEffects: Boolean = false
  open val isNativeRleDecoderEnabled: Boolean = false
  open val isSoftwareDecoderPreferred: Boolean = false
  /**
   * The default multiplier of 1 leaves any size it scales unchanged; for example, 4,096 × 1 stays
   * 4,096.
   */
  open val audioSinkBufferSizeMultiplier: Int = 1
  /**
   * The width and frame rate here, and iFrameInterval and demuxerThreadTimeoutMs below, default to
   * -1. No real width, rate or timeout is negative, so these defaults cannot be mistaken for a
   * configured positive value.
   */
  open val softwareDecodingWidth: Int = -1
  open val softwareDecodingFrameRate: Int = -1
  open val iFrameInterval: Double = -1.0
  open val demuxerThreadTimeoutMs: Long = -1
  /**
   * The three stuck-frame levels all default to -1L, so they do not rise in step the way the
   * frame-gap thresholds above do until a subclass overrides them.
   */
  open val stuckFrameThresholdOnTopOfFPSMs: Long = -1L
  open val largeStuckFrameThresholdOnTopOfFPSMs: Long = -1L
  open val extraLargeStuckFrameThresholdOnTopOfFPSMs: Long = -1L
  open val shouldPreserveEffectsOnUpdateTrim: Boolean = false
  open val enableHdr10PlusTonemap: Boolean = false
  open val enableHdr10PlusTonemapToHlg: Boolean = false
  open val enableDynamicMediaGraphHdrTranscodingFix: Boolean = false
  open val separatePreviewPlayerClockFromDecoderPts: Boolean = false
  open val enableHLGHdrTranscode: Boolean = false
  open val enablePQHdrTonemap: Boolean = false
  open val trackPreloadResolutionThreshold: Int = 0
  open val enableHdrMetadata: Boolean = false
  open val enableSupportedVideoTrackIfAvailable: Boolean = false
  open val enableSupportedAudioTrackIfAvailable: Boolean = false
  open val enableEffectOnlyUpdateFix: Boolean = false
  open val enableUnsupportedMimeTypeForBaseMediaDemuxer: Boolean = false
  open val enableAudioRawMimeTypeForBaseMediaDemuxer: Boolean = false
  open val useSeekPlayerOptimizationInFrameRetriever: Boolean = false
  /**
   * A retry limit of 0 by default, which is separate from
   * retryableMediaCompositionPlayerMaxRetries above.
   */
  open val transcoderMaxRetryCount: Int = 0
  /**
   * Both priorities default to -1. The two dequeue timeouts below differ: -1 for the encoder and 0
   * for the decoder, so the two values cannot be treated as interchangeable.
   */
  open val decodingPriority: Int = -1
  open val encodingPriority: Int = -1
  open val encoderDequeueBufferTimeoutMs: Long = -1
  open val decoderDequeueBufferTimeoutMs: Long = 0
  open val enableAudioTranscodingSignalError: Boolean = false
  /**
   * Defaults to 10, and prepareEncoderAttemptCount defaults to a single attempt.
   */
  open val mediaCodecRetryTimeoutMs: Long = 10
  open val prepareEncoderAttemptCount: Int = 1
  open val audioPipelinePreloadDurationMs: Long = 1000
  open val enableAudioMuteCheckFix: Boolean = false
  open val enableAudioPassthroughBufferLimitFix: Boolean = false
  open val enableAsyncTranscoding: Boolean = false
  open val enableAudioOnlyVVP: Boolean = false
  open val ignoreReleaseTimeoutError: Boolean = false
  open val enableReducedLookahead : Boolean = false
  open val enableSilentAudioGenerationFix: Boolean = false
  open val enableRedundantAudioTranscodingFix: Boolean = false
  open val enableUseMultipleTrackCoordinatorForPreciseMediaEffects: Boolean = false
  open val enableMediaEffectPreloading : Boolean = false
  open val getMediaEffectPreloadingTimeMs : Long = 0L
  open val enableTrackAlignmentTolerance: Boolean = false
  open val minTrackAlignmentOrRenderIntervalMs: Long = -1
  open val enableAudioTranscodeFix: Boolean = false
  open val muxerTimeBaseScale: Int = -1
  open val enableExceptionThrownOnMuxerOperationCancellation: Boolean = false
  open val enableSelectedTrackTypeForDemuxer: Boolean = false
  /**
   * A nullable String rather than a number, so Kotlin makes every reader handle null. Any parse is
   * left to the reader, which must cope with an override that returns text that is not a number.
   * The default parses to 1,000,000 as a Long.
   */
  open val fragmentDuration: String? = "1000000"
  open val enableAudioTranscodePerfHint: Boolean = false
  open val shouldCacheLastPrepareSeekPositionNs: Boolean = false
  open val enableHoistedCustomClockCheck: Boolean = false
  open val enablePreloadBuffering : Boolean = false
  open val enableExceptionThrownOnOperationCancellation: Boolean = false
  open val shouldFetchTimeInPlayerThread: Boolean = false
  open val enableRetryableMediaCompositionPlayer: Boolean = false
  open val enableRenderClockWarmup : Boolean = false
  open val enableStreamingFileObserverFlush: Boolean = false
  open val removeTimeCorrectionFromDemuxer: Boolean = false
  open val shouldDisableMediaCompositionDebugLogs: Boolean = false
  open val enableAsyncDecoderUpdate: Boolean = false
  open val enableRenderClockAudioPriming: Boolean = false
  open val enableReleaseCodecOnConfigureFailure: Boolean = false
  open val enableRetryForDecoderStartFailure : Boolean = false
  open val enableTraceLogs : Boolean = false
  open val enableSonicCppInPlayback : Boolean = false
  open val enableSonicCppInExport : Boolean = false
  open val enableTempFileProviderCheckDuringVVPInit : Boolean = false
  open val useSurfaceViewForVvp : Boolean = false
  open val shouldShutdownPlayerExecutors : Boolean = false
  open val enableHandlerThreadInterruptOnRelease: Boolean = false
  open val enableUnsupportedMimeTypeForDemuxer: Boolean = false
  open val enableOnDemandKeyFrameCheck: Boolean = false
  open val enableKeyframeJump: Boolean = false
  /**
   * The default speed threshold of 5.0f is a Float, while iFrameInterval above is a Double. An
   * override must match the declared type exactly, for example 5.0f and not 5.0.
   */
  open val keyframeJumpSpeedThreshold: Float = 5.0f
  open val keyframeSeekDeltaThresholdMs: Long = 100
  open val logActiveElementsOnBadSeek: Boolean = false
  open val enableSeekInterrupt: Boolean = false
  open val enableSdrMtkHevcUpload: Boolean = false
  open val enableHdrMtkHevcUpload: Boolean = false
  open val enableReusePlayerSessionIdOnRetry: Boolean = false
  open val enableRetryWithEncoderFallback: Boolean = false
  open val enableSurfaceValidLogging: Boolean = false
  open val enableSurfaceValidAutoPause: Boolean = false
  open val enableSurfaceValidStuckFiltering: Boolean = false
  open val enableSoftwareEncoderFallback: Boolean = false
  /**
   * The encoder threshold of 3 matches decoderFallbackRetryThreshold a few lines below.
   */
  open val encoderFallbackRetryThreshold : Int = 3
  open val enableTrackPreloadDuringClipSwitchExport: Boolean = false
  open val enableReverseAudio: Boolean = false
  open val decoderFallbackRetryThreshold : Int = 3
  open val enableAnimatedIgluOverlay: Boolean = false
  open val videoTrackPreloadDurationMs: Long = 1000
  open val slowSeekLinearDecodeThresholdUs: Long = 100_000
  open val logFileContentsOnExtractorFailure: Boolean = false
  open val logFileInfoOnGetSampleMediaFormatError: Boolean = false
  open val enableSkipAudioTrack: Boolean = false
  open val enableIgluOverlay: Boolean = false
  open val enableAsyncDemuxDecodePipeline: Boolean = false
  open val enableAsyncEncodeMuxPipeline: Boolean = false
  open val enableSurfaceFrameTimeoutFix: Boolean = false
  open val enableUpdateEffectsLogging: Boolean = false
  open val enableJitterScoreTracking: Boolean = false
  /**
   * Defaults to 200L. dynamicSchedulingMaxDelayMs (50) and displayWindowThresholdMs (30) below are
   * smaller values in the same group.
   */
  open val getTrackSyncThresholdMs: Long = 200L
  open val pauseBeforeUpdateMediaEffects: Boolean = false
  open val dynamicSchedulingMaxDelayMs: Long = 50
  open val enableTrackSyncThresholdDuringSeek: Boolean = false
  open val enablePerTrackIgluRenderingTranscode: Boolean = false
  open val displayWindowThresholdMs: Long = 30
  open val enableBackSeekNullFutureFix: Boolean = false
  open val enableFastSeekFlow: Boolean = false
  open val enableWarmUpToSeekPts: Boolean = false
  open val shouldUpdateMediaCompositionOnlyIfNotEqual: Boolean = false
  /**
   * Declared as a plain Int rather than an enum, so any Int an override returns compiles. Which
   * values carry meaning depends on the code that reads it.
   */
  open val audioDemuxDecodeStrategyType : Int = 0
  open val enableDynamicTrackManagement: Boolean = false
  open val enableTieredSeekDeltaThreshold: Boolean = false
  open val enableAdditionalSampleLookUp: Boolean = false
  open val enableTieredSeekHardInterrupt: Boolean = false
  open val shouldSynchronizeZoomCrop: Boolean = false
  /**
   * Defaults to -1, a negative count that no real frame count can equal.
   */
  open val keyframeSeekFrameCountThreshold: Long = -1
  open val shouldExcludeLastTimeStampInTimeRange : Boolean = false
  open val enablePresortedTimeRangeCache: Boolean = false
  open val enableSpeedPitchMultiplier: Boolean = false
  /**
   * `0 to 0` builds a Pair with both components set to 0, so the first and second thresholds are
   * equal by default. arClass on the next line also defaults to 0.
   */
  open val getArClassThresholds: Pair<Int, Int> = 0 to 0
  open val arClass: Long = 0
  open val enableSingletonMetadataCache : Boolean = false
  open val isAsyncAudioDecoderEnabled : Boolean = false
  open val shouldRetryMediaCodecStopRelease : Boolean = false
  open val shouldTranscodeNonAACAudio : Boolean = false
  open val removeRedundantRenderFrameCall : Boolean = false
  open val enableOutputFileMetadataLogging: Boolean = false
  open val enableGradualSeekOptimization : Boolean = false
  open val doNotRetainByteBuffer : Boolean = false
  open val checkSoftwareDecoding : Boolean = false
  open val enableSignalDemuxException: Boolean = false
  open val enableSkipDecodingMutedAudioOptimization : Boolean = false
  open val arFrameLiteRenderedMemLeakFix : Boolean = false
  open val disableManualGarbageCollection: Boolean = false
  open val enableDynamicSchedulingForVideoTrack: Boolean = false
  open val enableNewPrepareDecoderWithRetry: Boolean = false
  open val enableHdrWindowSurfaceAttributes : Boolean = false
  open val enableSeekOptimizationsOnTrim: Boolean = false
  open val enableInterruptNegativePtsDecodeLoop: Boolean = false
  open val enableOverlayRotationFix: Boolean = false
  open val enableColorSpaceFix: Boolean = false
  open val enableRotationOrientationCheck: Boolean = false
  open val enableLowFpsPhotoToVideo: Boolean = false
  open val enableFrameSamplingFix: Boolean = false
  open val enableSoftwareDecoder: Boolean = false
  open val enableFlushOnCancelExtraction: Boolean = false
  open val addGlProcessorGraphToMediaGraphsMap: Boolean = false
  open val enableFrameRateFromType: Boolean = false
  open val enableDynamicTexture: Boolean = false
  open val enableNullFuturePresentationTrackDiagnostics: Boolean = false
  open val enableOneAndThirtyFpsPTV: Boolean = false
  open val enablePTVFrameIntervalFix: Boolean = false
  open val enableCancelDecoderExtractFuture: Boolean = false
  open val enableHandlerWatchdogRecovery: Boolean = false
  /**
   * The watchdog timeout defaults to 0, and enableHandlerWatchdogRecovery above defaults to false.
   * The job settings after it are single Strings rather than collections, so any list format is
   * decided by the code that reads them.
   */
  open val handlerWatchdogTimeoutMs: Long = 0
  open val handlerWatchdogExcludedJobs: String = "DO_WORK"
  open val handlerWatchdogRecoveryIncludedJobs: String = ""
  open val audioSeekOnceAfterDecoding: Boolean = false
  open val avoidDemuxDecoderAwaitForWarmup: Boolean = false
  /**
   * The low and high throughput thresholds both default to 0, so they are equal until a subclass
   * overrides them.
   */
  open val decoderThroughputLowThreshold: Long = 0
  open val decoderThroughputHighThreshold: Long = 0
  open val enableAudioDecoderFallback: Boolean = false
  open val enableAudioPipelineDetailedLogging: Boolean = false
  open val enableAudioTrackLowLatencyMode: Boolean = false
  open val enableAudioTranscodingSkipOnRedundantEffect: Boolean = false
  open val enableCancelCallbackFix: Boolean = false
  open val enableDelayedDoWorkHeuristic: Boolean = false
  open val enableExoPlayerMedia3Extractor: Boolean = false
  open val enableHLGHdrTonemap: Boolean = false
  open val enableHdrPreview: Boolean = false
  open val enableInterruptMediaExtraction: Boolean = false
  open val enableLoopStylePreloading: Boolean = false
  open val enableMedia3MetadataExtractor: Boolean = false
  open val enableMediaMetadataExtractorOptimization: Boolean = false
  /**
   * Although its name reads like a switch, this is an Int defaulting to -1, not a Boolean.
   */
  open val enableMediaMetadataExtractorOptimizationThreads: Int = -1
  open val enableOnTheFlyGlobalVolumeUpdate: Boolean = false
  open val enablePassThroughBufferSizeFix: Boolean = false
  /**
   * Padding defaults to 10, while enablePassThroughBufferSizeFix just above defaults to false.
   */
  open val passThroughBufferPaddingKB: Int = 10
  open val enablePerTrackIgluRendering: Boolean = false
  open val enableReleaseTimeoutCheckWarning: Boolean = false
  open val enableRenderClockHandlingInAudioTranscoder: Boolean = false
  open val enableRenderingStatistics: Boolean = false
  open val enableSegmentingMuxerVideoDurationFix: Boolean = false
  open val enableSetAnomalyNotifierForEffectsFromMediaComposition: Boolean = false
  open val enableSmartDecoderFallbackOnRetry: Boolean = false
  /**
   * Defaults to -1, paired with enableSmartDecoderFallbackOnRetry, which defaults to false.
   */
  open val smartDecoderFallbackRecoveryThresholdMs: Long = -1
  open val enableTrackAlignmentToleranceOnBackwardSeek: Boolean = false
  open val enableX264Encoder: Boolean = false
  open val enableDrawableDecoder: Boolean = true
  open val reduceBackwardSeekSensitivity: Boolean = false
  open val shouldCheckActiveTrackWhenRenderingKeyframeOnSeek: Boolean = false
  open val shouldEnableVideoTrackSegmentSplitForReverse: Boolean = false
  /**
   * Defaults to 2500. For example, a span of 10,000 in the same unit holds exactly four chunks of
   * this size.
   */
  open val splitReverseChunkDurationMs: Int = 2500
  /**
   * The frame-rate thresholds fall from good to bad (15 > 10 > 5), the opposite direction from the
   * time-to-seek thresholds above, which rise from good to bad.
   */
  open val fpsGoodThreshold: Int = 15
  open val fpsOkThreshold: Int = 10
  open val fpsBadThreshold: Int = 5

  /**
   * Returns false whether isHdrInput is true or false. Being open, it lets a subclass return a
   * different answer for HDR and non-HDR input.
   */
  open fun enableEglCoreContextSetup(isHdrInput: Boolean): Boolean = false
}
