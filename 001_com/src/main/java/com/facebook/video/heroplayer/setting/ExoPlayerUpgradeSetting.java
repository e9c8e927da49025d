/*
 * Holds an immutable, serializable set of player tuning values and a nested Builder that collects
 * them. Most values are on/off flags, plus several int settings and one long setting. Callers
 * create a Builder, which starts each value at its own default, change values through chained
 * setters, then call build(). build() passes every current value by position into the private
 * constructor. The instance only stores what it is given: nothing here validates, combines or
 * interprets the values, so their meaning lives in the code that reads these public final fields.
 * A Builder can be reused, and each build() copies its current primitive values into a fresh
 * instance.
 */
package com.facebook.video.heroplayer.setting;

import com.facebook.infer.annotation.Nullsafe;

import java.io.Serializable;

import javax.annotation.concurrent.Immutable;

/**
 * LOCAL mode turns on Infer's null checks for this class. Every field here is a primitive, so no
 * field can hold null.
 */
@Nullsafe(Nullsafe.Mode.LOCAL)
@Immutable
public class ExoPlayerUpgradeSetting implements Serializable {
  /**
   * Fixed so that streams stay loadable when fields are added or removed. With a matching UID,
   * Java serialization gives any field absent from the stream its Java default (false or 0), not
   * the Builder default. For example, a stream lacking enableSetAv1InputMaxSize restores it as
   * false, although the Builder starts it at true. Changing this number instead makes every older
   * stream fail to load with InvalidClassException.
   */
  private static final long serialVersionUID = 1876547537090411602L;

  /**
   * Each public field mirrors one constructor parameter and one Builder field of the same name.
   * Adding a setting means adding all three and a build() argument in the matching position.
   */
  public final boolean enableVideoProcessorManager;

  public final boolean useUpgradedDashManifestProcessing;

  /**
   * This class stores any combination of the live and DASH flags, so any rule about which of them
   * may be combined must live in the code that reads them.
   */
  public final boolean useLegacyLiveWindowCalculation;

  public final boolean useLiveConfigurationTargetOffset;

  public final boolean useLivePresentationOffset;

  public final boolean enableCopyDashRepresentationHolder;

  public final boolean enableMediaCodecRendererUpgrade;

  public final boolean enableVideoMixedDecoderAdaptiveness;

  /**
   * A separate field from the non-Mcm flag, with its own setter; setting one never changes the
   * other. The same holds for the audio pair below.
   */
  public final boolean enableVideoMixedDecoderAdaptivenessForMcm;

  public final boolean enableAudioMixedDecoderAdaptiveness;

  public final boolean enableAudioMixedDecoderAdaptivenessForMcm;

  public final boolean skipChangeFrameRateStrategy;
  public final boolean enableMediaCodecSupportVerifyFormats;
  public final boolean enableSetAv1InputMaxSize;
  public final boolean ignoreAudioDecoderMaxInputSize;
  public final boolean enableAudioEncoderPaddingCheck;

  public final boolean disableAudioEncoderOutputDelayPadding;
  public final boolean enableFrameManagerReleaseOnSurfaceDestroy;
  public final boolean enableFrameManagerReleaseOnRendererDisable;
  /**
   * Stored exactly as passed to setFrameManagerFrameReleaseThresholds. Nothing here checks that
   * upper is at least lower, or that either is non-negative.
   */
  public final int frameManagerFrameReleaseUpperThreshold;
  /**
   * Always written in the same setter call as the upper threshold, because the Builder has no
   * setter for this value alone.
   */
  public final int frameManagerFrameReleaseLowerThreshold;

  public final boolean enableAvoidNullDrmInitData;

  public final boolean enableExoPlayerV2;

  public final boolean enableDrmSessionStore;

  /**
   * Copied from the Builder without a range check, so zero or negative values reach readers
   * unchanged.
   */
  public final int exoplayerPollingIntervalMs;

  public final boolean enableFastVideoEffectsEnabling;

  /**
   * An int taken as given. This class compares it with nothing and never derives it from other
   * fields.
   */
  public final int videoWidthToEnableSREffects;

  public final boolean disableExoImplBufferingCheck;

  public final boolean enableExoCustomErrorHandling;

  public final boolean disableVerifyApplicationThread;

  /**
   * The only long setting. The Builder's int literal default of -1 widens to -1L when assigned to
   * it.
   */
  public final long initialRendererOffsetPositionUs;

  public final boolean enableCustomBufferDurationUs;

  /**
   * Unlike most int settings, the Builder leaves this at 0 rather than -1, 10 or 100, so a
   * default-built instance holds 0 here.
   */
  public final int microStallThresholdMsToUseMinBuffer;

  public final boolean enableChunkSourceExceptionLogging;

  /**
   * Independent of disableVerifyApplicationThread. Both can be true together, since nothing in
   * this class couples them.
   */
  public final boolean enableVerifyApplicationThreadStackTraceLogging;

  public final boolean enableSeekTimelineResync;

  public final boolean enableSeekFailSafeCurrentPositionUs;

  /**
   * Passed through from the Builder, where it starts at -1. Callers that never set it get that -1.
   */
  public final int threadSleepTimeMsForDecoderInitFailure;

  public final boolean disableEventQueueing;

  public final boolean enableCodecReInitUponSetSurfaceFailure;

  public final boolean enableAudioFocusManagerModularization;
  public final boolean enableStreamVolumeManagerNoopModularization;
  public final boolean enableWakeLockManagerNoopModularization;
  public final boolean enableWifiLockManagerNoopModularization;
  public final boolean disablePlayerId;
  public final boolean disableAudioSessionId;
  public final boolean enableAbsoluteSeek;
  public final boolean enableOnCuesMigration;
  public final boolean reduceRetryBeforePlay;
  public final boolean allowKeepLoadingOnSeek;
  public final boolean useLazyMediaSourcePreparation;
  public final boolean mediaCodecAlwaysReleaseOnDisable;
  public final boolean quickPlayerPrepare;
  public final boolean maskTimelineOldContentPositionFix;
  public final boolean skipBufferDurationMasking;

  public final boolean disableExoLiveSpeedPlaybackControl;

  public final boolean alignTrackSelectionPlaybackSpeedUpdate;

  /**
   * Holds 100 in a default-built instance. Any int, including zero or a negative value, is stored
   * unchanged.
   */
  public final int maximumBufferAheadPeriods;

  public final boolean progressiveBufferDurationPrepareFix;
  public final boolean ignoreReleaseTimeoutException;

  public final boolean delayStartedPlayingCallback;

  public final boolean disableNonMediaClockPlaybackSpeedUpdates;

  public final boolean enablePlaybackSpeedLoggingFix;
  public final boolean handleMinLoadPositionEmptyMediaChunk;

  public final boolean handleOutdatedMediaPeriodIdFix;

  public final boolean retryAudioTrackWithMinBufferRequired;

  /**
   * The only call to this private constructor is in Builder.build(). The parameters are positional
   * and mostly boolean, so swapping two arguments in build() still compiles and silently stores
   * each flag under the other's name. build() must therefore list values in exactly this parameter
   * order.
   */
  private ExoPlayerUpgradeSetting(
      boolean enableVideoProcessorManager,
      boolean useUpgradedDashManifestProcessing,
      boolean useLegacyLiveWindowCalculation,
      boolean useLiveConfigurationTargetOffset,
      boolean useLivePresentationOffset,
      boolean enableCopyDashRepresentationHolder,
      boolean enableMediaCodecRendererUpgrade,
      boolean enableVideoMixedDecoderAdaptiveness,
      boolean enableVideoMixedDecoderAdaptivenessForMcm,
      boolean enableAudioMixedDecoderAdaptiveness,
      boolean enableAudioMixedDecoderAdaptivenessForMcm,
      boolean skipChangeFrameRateStrategy,
      boolean enableMediaCodecSupportVerifyFormats,
      boolean enableSetAv1InputMaxSize,
      boolean ignoreAudioDecoderMaxInputSize,
      boolean enableAudioEncoderPaddingCheck,
      boolean disableAudioEncoderOutputDelayPadding,
      boolean enableFrameManagerReleaseOnSurfaceDestroy,
      boolean enableFrameManagerReleaseOnRendererDisable,
      int frameManagerFrameReleaseUpperThreshold,
      int frameManagerFrameReleaseLowerThreshold,
      boolean enableAvoidNullDrmInitData,
      boolean enableExoPlayerV2,
      boolean enableDrmSessionStore,
      int exoplayerPollingIntervalMs,
      boolean enableFastVideoEffectsEnabling,
      int videoWidthToEnableSREffects,
      boolean disableExoImplBufferingCheck,
      boolean enableExoCustomErrorHandling,
      boolean disableVerifyApplicationThread,
      long initialRendererOffsetPositionUs,
      boolean enableCustomBufferDurationUs,
      int microStallThresholdMsToUseMinBuffer,
      boolean enableChunkSourceExceptionLogging,
      boolean enableVerifyApplicationThreadStackTraceLogging,
      boolean enableSeekTimelineResync,
      boolean enableSeekFailSafeCurrentPositionUs,
      int threadSleepTimeMsForDecoderInitFailure,
      boolean disableEventQueueing,
      boolean enableCodecReInitUponSetSurfaceFailure,
      boolean enableAudioFocusManagerModularization,
      boolean enableStreamVolumeManagerNoopModularization,
      boolean enableWakeLockManagerNoopModularization,
      boolean enableWifiLockManagerNoopModularization,
      boolean disablePlayerId,
      boolean disableAudioSessionId,
      boolean enableAbsoluteSeek,
      boolean enableOnCuesMigration,
      boolean reduceRetryBeforePlay,
      boolean allowKeepLoadingOnSeek,
      boolean useLazyMediaSourcePreparation,
      boolean mediaCodecAlwaysReleaseOnDisable,
      boolean quickPlayerPrepare,
      boolean maskTimelineOldContentPositionFix,
      boolean skipBufferDurationMasking,
      boolean disableExoLiveSpeedPlaybackControl,
      boolean alignTrackSelectionPlaybackSpeedUpdate,
      int maximumBufferAheadPeriods,
      boolean progressiveBufferDurationPrepareFix,
      boolean ignoreReleaseTimeoutException,
      boolean delayStartedPlayingCallback,
      boolean disableNonMediaClockPlaybackSpeedUpdates,
      boolean enablePlaybackSpeedLoggingFix,
      boolean handleMinLoadPositionEmptyMediaChunk,
      boolean handleOutdatedMediaPeriodIdFix,
      boolean retryAudioTrackWithMinBufferRequired) {
    // Each assignment copies a primitive, so later setter calls on the Builder cannot reach this
    // object.
    this.enableVideoProcessorManager = enableVideoProcessorManager;
    this.useUpgradedDashManifestProcessing = useUpgradedDashManifestProcessing;
    this.useLegacyLiveWindowCalculation = useLegacyLiveWindowCalculation;
    this.useLiveConfigurationTargetOffset = useLiveConfigurationTargetOffset;
    this.useLivePresentationOffset = useLivePresentationOffset;
    this.enableCopyDashRepresentationHolder = enableCopyDashRepresentationHolder;
    this.enableMediaCodecRendererUpgrade = enableMediaCodecRendererUpgrade;
    this.enableVideoMixedDecoderAdaptiveness = enableVideoMixedDecoderAdaptiveness;
    this.enableVideoMixedDecoderAdaptivenessForMcm = enableVideoMixedDecoderAdaptivenessForMcm;
    this.enableAudioMixedDecoderAdaptiveness = enableAudioMixedDecoderAdaptiveness;
    this.enableAudioMixedDecoderAdaptivenessForMcm = enableAudioMixedDecoderAdaptivenessForMcm;
    this.skipChangeFrameRateStrategy = skipChangeFrameRateStrategy;
    this.enableMediaCodecSupportVerifyFormats = enableMediaCodecSupportVerifyFormats;
    this.enableSetAv1InputMaxSize = enableSetAv1InputMaxSize;
    this.ignoreAudioDecoderMaxInputSize = ignoreAudioDecoderMaxInputSize;
    this.enableAudioEncoderPaddingCheck = enableAudioEncoderPaddingCheck;
    this.disableAudioEncoderOutputDelayPadding = disableAudioEncoderOutputDelayPadding;
    this.enableFrameManagerReleaseOnSurfaceDestroy = enableFrameManagerReleaseOnSurfaceDestroy;
    this.enableFrameManagerReleaseOnRendererDisable = enableFrameManagerReleaseOnRendererDisable;
    this.frameManagerFrameReleaseUpperThreshold = frameManagerFrameReleaseUpperThreshold;
    this.frameManagerFrameReleaseLowerThreshold = frameManagerFrameReleaseLowerThreshold;
    this.enableAvoidNullDrmInitData = enableAvoidNullDrmInitData;
    this.enableExoPlayerV2 = enableExoPlayerV2;
    this.enableDrmSessionStore = enableDrmSessionStore;
    this.exoplayerPollingIntervalMs = exoplayerPollingIntervalMs;
    this.enableFastVideoEffectsEnabling = enableFastVideoEffectsEnabling;
    this.videoWidthToEnableSREffects = videoWidthToEnableSREffects;
    this.disableExoImplBufferingCheck = disableExoImplBufferingCheck;
    this.enableExoCustomErrorHandling = enableExoCustomErrorHandling;
    this.disableVerifyApplicationThread = disableVerifyApplicationThread;
    this.initialRendererOffsetPositionUs = initialRendererOffsetPositionUs;
    this.enableCustomBufferDurationUs = enableCustomBufferDurationUs;
    this.microStallThresholdMsToUseMinBuffer = microStallThresholdMsToUseMinBuffer;
    this.enableChunkSourceExceptionLogging = enableChunkSourceExceptionLogging;
    this.enableVerifyApplicationThreadStackTraceLogging = enableVerifyApplicationThreadStackTraceLogging;
    this.enableSeekTimelineResync = enableSeekTimelineResync;
    this.enableSeekFailSafeCurrentPositionUs = enableSeekFailSafeCurrentPositionUs;
    this.threadSleepTimeMsForDecoderInitFailure = threadSleepTimeMsForDecoderInitFailure;
    this.disableEventQueueing = disableEventQueueing;
    this.enableCodecReInitUponSetSurfaceFailure = enableCodecReInitUponSetSurfaceFailure;
    this.enableAudioFocusManagerModularization = enableAudioFocusManagerModularization;
    this.enableStreamVolumeManagerNoopModularization = enableStreamVolumeManagerNoopModularization;
    this.enableWakeLockManagerNoopModularization = enableWakeLockManagerNoopModularization;
    this.enableWifiLockManagerNoopModularization = enableWifiLockManagerNoopModularization;
    this.disablePlayerId = disablePlayerId;
    this.disableAudioSessionId = disableAudioSessionId;
    this.enableAbsoluteSeek = enableAbsoluteSeek;
    this.enableOnCuesMigration = enableOnCuesMigration;
    this.reduceRetryBeforePlay = reduceRetryBeforePlay;
    this.allowKeepLoadingOnSeek = allowKeepLoadingOnSeek;
    this.useLazyMediaSourcePreparation = useLazyMediaSourcePreparation;
    this.mediaCodecAlwaysReleaseOnDisable = mediaCodecAlwaysReleaseOnDisable;
    this.quickPlayerPrepare = quickPlayerPrepare;
    this.maskTimelineOldContentPositionFix = maskTimelineOldContentPositionFix;
    this.skipBufferDurationMasking = skipBufferDurationMasking;
    this.disableExoLiveSpeedPlaybackControl = disableExoLiveSpeedPlaybackControl;
    this.alignTrackSelectionPlaybackSpeedUpdate = alignTrackSelectionPlaybackSpeedUpdate;
    this.maximumBufferAheadPeriods = maximumBufferAheadPeriods;
    this.progressiveBufferDurationPrepareFix = progressiveBufferDurationPrepareFix;
    this.ignoreReleaseTimeoutException = ignoreReleaseTimeoutException;
    this.delayStartedPlayingCallback = delayStartedPlayingCallback;
    this.disableNonMediaClockPlaybackSpeedUpdates = disableNonMediaClockPlaybackSpeedUpdates;
    this.enablePlaybackSpeedLoggingFix = enablePlaybackSpeedLoggingFix;
    this.handleMinLoadPositionEmptyMediaChunk = handleMinLoadPositionEmptyMediaChunk;
    this.handleOutdatedMediaPeriodIdFix = handleOutdatedMediaPeriodIdFix;
    // Every final field must be assigned exactly once in this constructor. Leaving one out is a
    // compile error, which is the main check that the field list and this parameter list stay in
    // step.
    this.retryAudioTrackWithMinBufferRequired = retryAudioTrackWithMinBufferRequired;
  }

  /**
   * A mutable collector of settings. Each private field holds the value build() will pass for the
   * public field of the same name. A Builder with no setter calls yields false for most flags,
   * true for four of them, and the numeric defaults given below. Setters only store their
   * arguments and return this so calls chain; none reads or adjusts another field.
   */
  public static final class Builder {
    /**
     * An explicit = false behaves the same as the bare declarations further down, since Java
     * initialises an unassigned boolean field to false.
     */
    private boolean enableVideoProcessorManager = false;

    private boolean useUpgradedDashManifestProcessing = false;

    private boolean useLegacyLiveWindowCalculation = false;

    private boolean useLiveConfigurationTargetOffset = false;

    private boolean useLivePresentationOffset = false;

    private boolean enableCopyDashRepresentationHolder = false;

    private boolean enableMediaCodecRendererUpgrade = false;

    private boolean enableVideoMixedDecoderAdaptiveness = false;

    private boolean enableVideoMixedDecoderAdaptivenessForMcm = false;

    private boolean enableAudioMixedDecoderAdaptiveness = false;

    private boolean enableAudioMixedDecoderAdaptivenessForMcm = false;

    private boolean skipChangeFrameRateStrategy = false;
    private boolean enableMediaCodecSupportVerifyFormats = false;
    /**
     * Starts true, so callers must pass false to setEnableSetAv1InputMaxSize to turn it off.
     */
    private boolean enableSetAv1InputMaxSize = true;
    private boolean ignoreAudioDecoderMaxInputSize = false;

    private boolean enableAudioEncoderPaddingCheck = false;

    private boolean disableAudioEncoderOutputDelayPadding = false;

    private boolean enableFrameManagerReleaseOnSurfaceDestroy = false;

    /**
     * Also starts true. A default-built instance has this flag on.
     */
    private boolean enableFrameManagerReleaseOnRendererDisable = true;

    /**
     * Both thresholds stay at -1 unless setFrameManagerFrameReleaseThresholds is called.
     */
    private int frameManagerFrameReleaseUpperThreshold = -1;

    private int frameManagerFrameReleaseLowerThreshold = -1;

    /**
     * Declared here out of the constructor's parameter order. build() lists arguments in
     * constructor order, not Builder field order, so moving fields here is harmless but moving
     * build() arguments is not.
     */
    private boolean enableFastVideoEffectsEnabling = false;

    private boolean enableCodecReInitUponSetSurfaceFailure = false;

    /**
     * Starts true, so a default-built instance has this flag on unless
     * setEnableAvoidNullDrmInitData(false) is called.
     */
    private boolean enableAvoidNullDrmInitData = true;

    private boolean enableExoPlayerV2 = false;

    private boolean enableDrmSessionStore = false;

    /**
     * Starts at 10 when setExoplayerPollingIntervalMs is never called.
     */
    private int exoplayerPollingIntervalMs = 10;

    /**
     * Starts at -1, which is what readers receive when setVideoWidthToEnableSREffects is never
     * called.
     */
    private int videoWidthToEnableSREffects = -1;

    private boolean disableExoImplBufferingCheck = false;

    private boolean enableExoCustomErrorHandling = false;

    private boolean disableVerifyApplicationThread = false;

    /**
     * The -1 is an int literal, widened to the long -1L on assignment.
     */
    private long initialRendererOffsetPositionUs = -1;

    private boolean enableCustomBufferDurationUs = false;

    private int microStallThresholdMsToUseMinBuffer = 0;

    /**
     * Starts true, so chunk source exception logging is on in a default-built instance unless
     * turned off.
     */
    private boolean enableChunkSourceExceptionLogging = true;

    /**
     * Starts at -1 unless setThreadSleepTimeMsForDecoderInitFailure is called.
     */
    private int threadSleepTimeMsForDecoderInitFailure = -1;

    private boolean disableEventQueueing = false;

    private boolean enableAudioFocusManagerModularization = false;

    /**
     * No initializer: Java sets it to false, as it does for the next four fields and the other
     * bare boolean fields in this Builder.
     */
    private boolean enableStreamVolumeManagerNoopModularization;

    private boolean enableWakeLockManagerNoopModularization;

    private boolean enableWifiLockManagerNoopModularization;

    private boolean disablePlayerId;

    private boolean disableAudioSessionId;

    private boolean enableAbsoluteSeek = false;

    private boolean enableOnCuesMigration = false;

    private boolean reduceRetryBeforePlay = false;

    private boolean allowKeepLoadingOnSeek = false;

    private boolean useLazyMediaSourcePreparation = false;

    private boolean mediaCodecAlwaysReleaseOnDisable = false;

    private boolean quickPlayerPrepare = false;

    private boolean enableVerifyApplicationThreadStackTraceLogging;

    private boolean maskTimelineOldContentPositionFix = false;

    private boolean skipBufferDurationMasking = false;
    private boolean disableExoLiveSpeedPlaybackControl = false;

    private boolean alignTrackSelectionPlaybackSpeedUpdate = false;

    private int maximumBufferAheadPeriods = 100;

    /**
     * Public, unlike most Builder fields, so it can be assigned directly as well as through
     * setEnableSeekTimelineResync. build() reads whatever value it holds at that moment, and it is
     * false unless set.
     */
    public boolean enableSeekTimelineResync;

    /**
     * Also public and false unless set. A direct assignment and the setter write the same field.
     */
    public boolean enableSeekFailSafeCurrentPositionUs;

    private boolean progressiveBufferDurationPrepareFix = false;

    private boolean ignoreReleaseTimeoutException = false;

    private boolean delayStartedPlayingCallback = false;

    private boolean disableNonMediaClockPlaybackSpeedUpdates = false;

    private boolean enablePlaybackSpeedLoggingFix = false;

    private boolean handleMinLoadPositionEmptyMediaChunk = false;

    private boolean handleOutdatedMediaPeriodIdFix = false;

    private boolean retryAudioTrackWithMinBufferRequired = false;

    /**
     * Creates a new instance from the current field values on each call. Calling it twice returns
     * two distinct objects with the same values, and setter calls made afterwards affect only
     * later builds. The arguments follow the constructor's parameters one for one; for example,
     * enableSetAv1InputMaxSize is the fourteenth argument because it is the fourteenth parameter.
     */
    public ExoPlayerUpgradeSetting build() {
      // The nested Builder may call the private constructor because Java lets a nested class use
      // the private members of its enclosing class.
      return new ExoPlayerUpgradeSetting(
          enableVideoProcessorManager,
          useUpgradedDashManifestProcessing,
          useLegacyLiveWindowCalculation,
          useLiveConfigurationTargetOffset,
          useLivePresentationOffset,
          enableCopyDashRepresentationHolder,
          enableMediaCodecRendererUpgrade,
          enableVideoMixedDecoderAdaptiveness,
          enableVideoMixedDecoderAdaptivenessForMcm,
          enableAudioMixedDecoderAdaptiveness,
          enableAudioMixedDecoderAdaptivenessForMcm,
          skipChangeFrameRateStrategy,
          enableMediaCodecSupportVerifyFormats,
          enableSetAv1InputMaxSize,
          ignoreAudioDecoderMaxInputSize,
          enableAudioEncoderPaddingCheck,
          disableAudioEncoderOutputDelayPadding,
          enableFrameManagerReleaseOnSurfaceDestroy,
          enableFrameManagerReleaseOnRendererDisable,
          frameManagerFrameReleaseUpperThreshold,
          frameManagerFrameReleaseLowerThreshold,
          enableAvoidNullDrmInitData,
          enableExoPlayerV2,
          enableDrmSessionStore,
          exoplayerPollingIntervalMs,
          enableFastVideoEffectsEnabling,
          videoWidthToEnableSREffects,
          disableExoImplBufferingCheck,
          enableExoCustomErrorHandling,
          disableVerifyApplicationThread,
          initialRendererOffsetPositionUs,
          enableCustomBufferDurationUs,
          microStallThresholdMsToUseMinBuffer,
          enableChunkSourceExceptionLogging,
          enableVerifyApplicationThreadStackTraceLogging,
          enableSeekTimelineResync,
          enableSeekFailSafeCurrentPositionUs,
          threadSleepTimeMsForDecoderInitFailure,
          disableEventQueueing,
          enableCodecReInitUponSetSurfaceFailure,
          enableAudioFocusManagerModularization,
          enableStreamVolumeManagerNoopModularization,
          enableWakeLockManagerNoopModularization,
          enableWifiLockManagerNoopModularization,
          disablePlayerId,
          disableAudioSessionId,
          enableAbsoluteSeek,
          enableOnCuesMigration,
          reduceRetryBeforePlay,
          allowKeepLoadingOnSeek,
          useLazyMediaSourcePreparation,
          mediaCodecAlwaysReleaseOnDisable,
          quickPlayerPrepare,
          maskTimelineOldContentPositionFix,
          skipBufferDurationMasking,
          disableExoLiveSpeedPlaybackControl,
          alignTrackSelectionPlaybackSpeedUpdate,
          maximumBufferAheadPeriods,
          progressiveBufferDurationPrepareFix,
          ignoreReleaseTimeoutException,
          delayStartedPlayingCallback,
          disableNonMediaClockPlaybackSpeedUpdates,
          enablePlaybackSpeedLoggingFix,
          handleMinLoadPositionEmptyMediaChunk,
          handleOutdatedMediaPeriodIdFix,
          retryAudioTrackWithMinBufferRequired);
    }

    /**
     * Like every setter here, stores its argument and returns this for chaining, e.g. new
     * Builder().setEnableVideoProcessorManager(true).build().
     */
    public Builder setEnableVideoProcessorManager(boolean enableVideoProcessorManager) {
      this.enableVideoProcessorManager = enableVideoProcessorManager;
      return this;
    }

    public Builder setUseUpgradedDashManifestProcessing(boolean useUpgradedDashManifestProcessing) {
      this.useUpgradedDashManifestProcessing = useUpgradedDashManifestProcessing;
      return this;
    }

    public Builder setUseLegacyLiveWindowCalculation(boolean useLegacyLiveWindowCalculation) {
      this.useLegacyLiveWindowCalculation = useLegacyLiveWindowCalculation;
      return this;
    }

    public Builder setUseLiveConfigurationTargetOffset(boolean useLiveConfigurationTargetOffset) {
      this.useLiveConfigurationTargetOffset = useLiveConfigurationTargetOffset;
      return this;
    }

    public Builder setUseLivePresentationOffset(boolean useLivePresentationOffset) {
      this.useLivePresentationOffset = useLivePresentationOffset;
      return this;
    }

    public Builder setEnableCopyDashRepresentationHolder(boolean enableCopyDashRepresentationHolder) {
      this.enableCopyDashRepresentationHolder = enableCopyDashRepresentationHolder;
      return this;
    }

    public Builder setEnableMediaCodecRendererUpgrade(boolean enableMediaCodecRendererUpgrade) {
      this.enableMediaCodecRendererUpgrade = enableMediaCodecRendererUpgrade;
      return this;
    }

    public Builder setEnableVideoMixedDecoderAdaptiveness(
        boolean enableVideoMixedDecoderAdaptiveness) {
      this.enableVideoMixedDecoderAdaptiveness = enableVideoMixedDecoderAdaptiveness;
      return this;
    }

    public Builder setEnableVideoMixedDecoderAdaptivenessForMcm(
        boolean enableVideoMixedDecoderAdaptivenessForMcm) {
      this.enableVideoMixedDecoderAdaptivenessForMcm = enableVideoMixedDecoderAdaptivenessForMcm;
      return this;
    }

    public Builder setEnableAudioMixedDecoderAdaptiveness(
        boolean enableAudioMixedDecoderAdaptiveness) {
      this.enableAudioMixedDecoderAdaptiveness = enableAudioMixedDecoderAdaptiveness;
      return this;
    }

    public Builder setEnableAudioMixedDecoderAdaptivenessForMcm(
        boolean enableAudioMixedDecoderAdaptivenessForMcm) {
      this.enableAudioMixedDecoderAdaptivenessForMcm = enableAudioMixedDecoderAdaptivenessForMcm;
      return this;
    }

    public Builder setSkipChangeFrameRateStrategy(boolean skipChangeFrameRateStrategy) {
      this.skipChangeFrameRateStrategy = skipChangeFrameRateStrategy;
      return this;
    }

    public Builder setEnableMediaCodecSupportVerifyFormats(boolean enableMediaCodecSupportVerifyFormats) {
      this.enableMediaCodecSupportVerifyFormats = enableMediaCodecSupportVerifyFormats;
      return this;
    }

    /**
     * Needed only to opt out, since the flag starts true; passing true keeps the default.
     */
    public Builder setEnableSetAv1InputMaxSize(boolean enableSetAv1InputMaxSize) {
      this.enableSetAv1InputMaxSize = enableSetAv1InputMaxSize;
      return this;
    }

    public Builder setIgnoreAudioDecoderMaxInputSize(boolean ignoreAudioDecoderMaxInputSize) {
      this.ignoreAudioDecoderMaxInputSize = ignoreAudioDecoderMaxInputSize;
      return this;
    }

    public Builder setEnableAudioEncoderPaddingCheck(boolean enableAudioEncoderPaddingCheck) {
      this.enableAudioEncoderPaddingCheck = enableAudioEncoderPaddingCheck;
      return this;
    }

    public Builder setDisableAudioEncoderOutputDelayPadding(boolean disableAudioEncoderOutputDelayPadding) {
      this.disableAudioEncoderOutputDelayPadding = disableAudioEncoderOutputDelayPadding;
      return this;
    }

    public Builder setEnableFrameManagerReleaseOnSurfaceDestroy(boolean enableFrameManagerReleaseOnSurfaceDestroy) {
      this.enableFrameManagerReleaseOnSurfaceDestroy = enableFrameManagerReleaseOnSurfaceDestroy;
      return this;
    }

    /**
     * Needed only to opt out, since this flag starts true; passing false turns release on renderer
     * disable off for instances built afterwards.
     */
    public Builder setEnableFrameManagerReleaseOnRendererDisable(boolean enableFrameManagerReleaseOnRendererDisable) {
      this.enableFrameManagerReleaseOnRendererDisable = enableFrameManagerReleaseOnRendererDisable;
      return this;
    }

    /**
     * Setters are not kept in constructor order either. Their order here is free, unlike the
     * argument order in build().
     */
    public Builder setEnableExoPlayerV2(boolean enableExoPlayerV2) {
      this.enableExoPlayerV2 = enableExoPlayerV2;
      return this;
    }

    /**
     * The only setter that takes two values: it writes upper first, then lower, matching its
     * parameter order. One threshold cannot be set alone, so a caller changing only one must pass
     * the other's intended value too. For example, (8, 4) stores upper 8 and lower 4, and (4, 8)
     * is stored just as given.
     */
    public Builder setFrameManagerFrameReleaseThresholds(int frameManagerFrameReleaseUpperThreshold, int frameManagerFrameReleaseLowerThreshold) {
      this.frameManagerFrameReleaseUpperThreshold = frameManagerFrameReleaseUpperThreshold;
      this.frameManagerFrameReleaseLowerThreshold = frameManagerFrameReleaseLowerThreshold;
      return this;
    }

    /**
     * Pass false here to turn off a flag that otherwise starts true.
     */
    public Builder setEnableAvoidNullDrmInitData(boolean enableAvoidNullDrmInitData) {
      this.enableAvoidNullDrmInitData = enableAvoidNullDrmInitData;
      return this;
    }

    public Builder setEnableDrmSessionStore(boolean enableDrmSessionStore) {
      this.enableDrmSessionStore = enableDrmSessionStore;
      return this;
    }

    /**
     * Overrides the default of 10 with any int, with no bounds check.
     */
    public Builder setExoplayerPollingIntervalMs(int exoplayerPollingIntervalMs) {
      this.exoplayerPollingIntervalMs = exoplayerPollingIntervalMs;
      return this;
    }

    public Builder setEnableFastVideoEffectsEnabling(boolean enableFastVideoEffectsEnabling) {
      this.enableFastVideoEffectsEnabling = enableFastVideoEffectsEnabling;
      return this;
    }

    public Builder setEnableCodecReInitUponSetSurfaceFailure(boolean enableCodecReInitUponSetSurfaceFailure) {
      this.enableCodecReInitUponSetSurfaceFailure = enableCodecReInitUponSetSurfaceFailure;
      return this;
    }

    /**
     * Overrides the default of -1. The value is stored as given.
     */
    public Builder setVideoWidthToEnableSREffects(int videoWidthToEnableSREffects) {
      this.videoWidthToEnableSREffects = videoWidthToEnableSREffects;
      return this;
    }

    public Builder setDisableExoImplBufferingCheck(boolean disableExoImplBufferingCheck) {
      this.disableExoImplBufferingCheck = disableExoImplBufferingCheck;
      return this;
    }

    public Builder setEnableExoCustomErrorHandling(boolean enableExoCustomErroHandling) {
      this.enableExoCustomErrorHandling = enableExoCustomErroHandling;
      return this;
    }

    public Builder setDisableVerifyApplicationThread(boolean disableVerifyApplicationThread) {
      this.disableVerifyApplicationThread = disableVerifyApplicationThread;
      return this;
    }

    /**
     * Takes a long; int arguments widen automatically.
     */
    public Builder setInitialRendererOffsetPositionUs(long initialRendererOffsetPositionUs) {
      this.initialRendererOffsetPositionUs = initialRendererOffsetPositionUs;
      return this;
    }

    public Builder setEnableCustomBufferDurationUs(boolean enableCustomBufferDurationUs) {
      this.enableCustomBufferDurationUs = enableCustomBufferDurationUs;
      return this;
    }

    /**
     * Overrides the default of 0, which is the value readers get when this is never called.
     */
    public Builder setMicroStallThresholdMsToUseMinBuffer(int microStallThresholdMsToUseMinBuffer) {
      this.microStallThresholdMsToUseMinBuffer = microStallThresholdMsToUseMinBuffer;
      return this;
    }

    /**
     * Overrides the default of -1 with any int, unchecked.
     */
    public Builder setThreadSleepTimeMsForDecoderInitFailure(int threadSleepTimeMsForDecoderInitFailure) {
      this.threadSleepTimeMsForDecoderInitFailure = threadSleepTimeMsForDecoderInitFailure;
      return this;
    }

    /**
     * Pass false here to turn off chunk source exception logging, which starts on.
     */
    public Builder setEnableChunkSourceExceptionLogging(boolean enableChunkSourceExceptionLogging) {
      this.enableChunkSourceExceptionLogging = enableChunkSourceExceptionLogging;
      return this;
    }

    public Builder setEnableVerifyApplicationThreadStackTraceLogging(
        boolean enableVerifyApplicationThreadStackTraceLogging) {
      this.enableVerifyApplicationThreadStackTraceLogging =
          enableVerifyApplicationThreadStackTraceLogging;
      return this;
    }

    /**
     * Writes the same public field that callers may also assign directly; whichever write happens
     * last before build() wins.
     */
    public Builder setEnableSeekTimelineResync(boolean enableSeekTimelineResync) {
      this.enableSeekTimelineResync = enableSeekTimelineResync;
      return this;
    }

    /**
     * As with the seek timeline setter, this writes a public field, so a later direct assignment
     * overrides it.
     */
    public Builder setEnableSeekFailSafeCurrentPositionUs(
        boolean enableSeekFailSafeCurrentPositionUs) {
      this.enableSeekFailSafeCurrentPositionUs = enableSeekFailSafeCurrentPositionUs;
      return this;
    }

    public Builder setDisableEventQueueing(boolean disableEventQueueing) {
      this.disableEventQueueing = disableEventQueueing;
      return this;
    }

    public Builder setEnableAudioFocusManagerModularization(boolean enableAudioFocusManagerModularization) {
      this.enableAudioFocusManagerModularization = enableAudioFocusManagerModularization;
      return this;
    }

    public Builder setEnableStreamVolumeManagerNoopModularization(
        boolean enableStreamVolumeManagerNoopModularization) {
      this.enableStreamVolumeManagerNoopModularization = enableStreamVolumeManagerNoopModularization;
      return this;
    }

    public Builder setEnableWakeLockManagerNoopModularization(
        boolean enableWakeLockManagerNoopModularization) {
      this.enableWakeLockManagerNoopModularization = enableWakeLockManagerNoopModularization;
      return this;
    }

    public Builder setEnableWifiLockManagerNoopModularization(
        boolean enableWifiLockManagerNoopModularization) {
      this.enableWifiLockManagerNoopModularization = enableWifiLockManagerNoopModularization;
      return this;
    }

    public Builder setDisablePlayerId(boolean disablePlayerId) {
      this.disablePlayerId = disablePlayerId;
      return this;
    }

    public Builder setDisableAudioSessionId(boolean disableAudioSessionId) {
      this.disableAudioSessionId = disableAudioSessionId;
      return this;
    }

    public Builder setEnableAbsoluteSeek(boolean enableAbsoluteSeek) {
      this.enableAbsoluteSeek = enableAbsoluteSeek;
      return this;
    }

    public Builder setEnableOnCuesMigration(boolean enableOnCuesMigration) {
      this.enableOnCuesMigration = enableOnCuesMigration;
      return this;
    }

    public Builder setReduceRetryBeforePlay(boolean reduceRetryBeforePlay) {
      this.reduceRetryBeforePlay = reduceRetryBeforePlay;
      return this;
    }

    public Builder setAllowKeepLoadingOnSeek(boolean allowKeepLoadingOnSeek) {
      this.allowKeepLoadingOnSeek = allowKeepLoadingOnSeek;
      return this;
    }

    public Builder setUseLazyMediaSourcePreparation(boolean useLazyMediaSourcePreparation) {
      this.useLazyMediaSourcePreparation = useLazyMediaSourcePreparation;
      return this;
    }

    public Builder setMediaCodecAlwaysReleaseOnDisable(boolean mediaCodecAlwaysReleaseOnDisable) {
      this.mediaCodecAlwaysReleaseOnDisable = mediaCodecAlwaysReleaseOnDisable;
      return this;
    }

    public Builder setQuickPlayerPrepare(boolean quickPlayerPrepare) {
      this.quickPlayerPrepare = quickPlayerPrepare;
      return this;
    }

    public Builder setMaskTimelineOldContentPositionFix(
        boolean maskTimelineOldContentPositionFix) {
      this.maskTimelineOldContentPositionFix = maskTimelineOldContentPositionFix;
      return this;
    }

    public Builder setSkipBufferDurationMasking(boolean skipBufferDurationMasking) {
      this.skipBufferDurationMasking = skipBufferDurationMasking;
      return this;
    }

    public Builder setDisableExoLiveSpeedPlaybackControl(boolean disableExoLiveSpeedPlaybackControl) {
      this.disableExoLiveSpeedPlaybackControl = disableExoLiveSpeedPlaybackControl;
      return this;
    }

    public Builder setAlignTrackSelectionPlaybackSpeedUpdate(boolean alignTrackSelectionPlaybackSpeedUpdate) {
      this.alignTrackSelectionPlaybackSpeedUpdate = alignTrackSelectionPlaybackSpeedUpdate;
      return this;
    }

    /**
     * Overrides the default of 100, with no bounds check.
     */
    public Builder setMaximumBufferAheadPeriods(int maximumBufferAheadPeriods) {
      this.maximumBufferAheadPeriods = maximumBufferAheadPeriods;
      return this;
    }

    public Builder setProgressiveBufferDurationPrepareFix(boolean progressiveBufferDurationPrepareFix) {
      this.progressiveBufferDurationPrepareFix = progressiveBufferDurationPrepareFix;
      return this;
    }

    public Builder setIgnoreReleaseTimeoutException(boolean ignoreReleaseTimeoutException) {
      this.ignoreReleaseTimeoutException = ignoreReleaseTimeoutException;
      return this;
    }

    public Builder setDelayStartedPlayingCallback(boolean delayStartedPlayingCallback) {
      this.delayStartedPlayingCallback = delayStartedPlayingCallback;
      return this;
    }

    public Builder setDisableNonMediaClockPlaybackSpeedUpdates(
        boolean disableNonMediaClockPlaybackSpeedUpdates) {
      this.disableNonMediaClockPlaybackSpeedUpdates = disableNonMediaClockPlaybackSpeedUpdates;
      return this;
    }

    public Builder setEnablePlaybackSpeedLoggingFix(boolean enablePlaybackSpeedLoggingFix) {
      this.enablePlaybackSpeedLoggingFix = enablePlaybackSpeedLoggingFix;
      return this;
    }

    public Builder setHandleMinLoadPositionEmptyMediaChunk(boolean handleMinLoadPositionEmptyMediaChunk) {
      this.handleMinLoadPositionEmptyMediaChunk = handleMinLoadPositionEmptyMediaChunk;
      return this;
    }

    public Builder setHandleOutdatedMediaPeriodIdFix(boolean handleOutdatedMediaPeriodIdFix) {
      this.handleOutdatedMediaPeriodIdFix = handleOutdatedMediaPeriodIdFix;
      return this;
    }

    /**
     * The last setting in the constructor, in build() and here. A new setting appended after it
     * must also be appended at the end of both argument lists so that positions stay aligned.
     */
    public Builder setRetryAudioTrackWithMinBufferRequired(
        boolean retryAudioTrackWithMinBufferRequired) {
      this.retryAudioTrackWithMinBufferRequired = retryAudioTrackWithMinBufferRequired;
      return this;
    }
  }
}
