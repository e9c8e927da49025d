package com.facebook.analytics2.metaconfig;

import com.facebook.auth.usersession.FbUserSession;
import com.facebook.infer.annotation.Nullsafe;

import java.util.Collections;
import java.util.Set;

/**
 * Analytics Config.
 */
@Nullsafe(Nullsafe.Mode.RUNTIME)
public interface AnalyticsConfig {

  /**
   * Negative, so it cannot collide with a zero or positive latency. Interface fields are
   * implicitly public, static and final.
   */
  static final long LATENCY_OVERRIDE_NOT_AVAILABLE = -1;

  public long getEventMaxSize(FbUserSession fbUserSession);

  public int getBufferSize(FbUserSession fbUserSession);

  public boolean getEnableAnalyticsBatching(FbUserSession fbUserSession);

  public int getAnalyticsBatchSize(FbUserSession fbUserSession);

  /**
   * A single String, unlike the Set-valued event lists below.
   */
  public String getEventBlacklist(FbUserSession fbUserSession);

  public int getRegularHardMaxEventsPerBatch(FbUserSession fbUserSession);

  public int getRegularSoftMaxEventsPerBatch(FbUserSession fbUserSession);

  public int getHighPriHardMaxEventsPerBatch(FbUserSession fbUserSession);

  public int getHighPriSoftMaxEventsPerBatch(FbUserSession fbUserSession);

  /**
   * The delay getters cover every mix of regular or high priority, foreground or background, min
   * or max, and batch or single event: sixteen longs.
   */
  public long getRegularForegroundMinDelayForBatchInMs(FbUserSession fbUserSession);

  public long getRegularForegroundMinDelayForSingleEventInMs(FbUserSession fbUserSession);

  public long getRegularForegroundMaxDelayForBatchInMs(FbUserSession fbUserSession);

  public long getRegularForegroundMaxDelayForSingleEventInMs(FbUserSession fbUserSession);

  public long getHighPriForegroundMinDelayForBatchInMs(FbUserSession fbUserSession);

  public long getHighPriForegroundMinDelayForSingleEventInMs(FbUserSession fbUserSession);

  public long getHighPriForegroundMaxDelayForBatchInMs(FbUserSession fbUserSession);

  public long getHighPriForegroundMaxDelayForSingleEventInMs(FbUserSession fbUserSession);

  public long getRegularBackgroundMinDelayForBatchInMs(FbUserSession fbUserSession);

  public long getRegularBackgroundMinDelayForSingleEventInMs(FbUserSession fbUserSession);

  public long getRegularBackgroundMaxDelayForBatchInMs(FbUserSession fbUserSession);

  public long getRegularBackgroundMaxDelayForSingleEventInMs(FbUserSession fbUserSession);

  public long getHighPriBackgroundMinDelayForBatchInMs(FbUserSession fbUserSession);

  public long getHighPriBackgroundMinDelayForSingleEventInMs(FbUserSession fbUserSession);

  public long getHighPriBackgroundMaxDelayForBatchInMs(FbUserSession fbUserSession);

  public long getHighPriBackgroundMaxDelayForSingleEventInMs(FbUserSession fbUserSession);

  /**
   * Takes the event name, unlike the delay getters above, so latency can differ per event.
   */
  public long getNormalPriEventLatencyOverride(FbUserSession fbUserSession, String eventName);

  public long getHighPriEventLatencyOverride(FbUserSession fbUserSession, String eventName);

  public boolean getShouldSendBeacon(FbUserSession fbUserSession);

  public Set<String> getStatefulEvents(FbUserSession fbUserSession);

  public int getBeaconSendInterval(FbUserSession fbUserSession);

  public int getMicroBatchAnalyticsBatchInfoSize(FbUserSession fbUserSession);

  public boolean isFillBaseParametersDisabled(FbUserSession fbUserSession);

  /**
   * Check if an event should not adhere to latency changes in AC. This exemption includes overriding
   * default latency & applying/not applying the batching changes.
   * @param eventName name of the event to check
   * @return true if event is exempt, false otherwise
   */
  public boolean isExemptFromChangesInDefaultLatency(FbUserSession fbUserSession, String eventName, boolean deviceHasV4);

  /**
   * Check if an event should be exempt from batching regardless of other configs in AC.
   * @param eventName name of the event
   * @return true if the event is exempt from batching. False otherwise
   */
  public boolean isEventExemptFromBatching(FbUserSession fbUserSession, String eventName);

  /**
   * Returns an Override event builder pool size.
   */
  public int getOverrideEventBuilderPoolSize(FbUserSession fbUserSession);

  /**
   * Returns whether streaming is enabled
   */
  public boolean isEventStreamingEnabled(FbUserSession fbUserSession);

  /**
   * Returns set of streamable events
   */
  public Set<String> getStreamableEvents(FbUserSession fbUserSession);

  /**
   * Returns set of events blocklisted from being streamed
   */
  public Set<String> getEventsBlocklistedForStreaming(FbUserSession fbUserSession);

  /**
   * Returns whether stream initialization should be enabled
   */
  public boolean enableStreamInit(FbUserSession fbUserSession);

  /**
   * Returns event streaming timeout seconds
   */
  public long getEventStreamingTimeoutSeconds(FbUserSession fbUserSession);

  /**
   * Determines if events should be streamed or delayed when app goes to bg
   */
  public boolean disableStreamingOnBg(FbUserSession fbUserSession);

  /**
   * Returns whether to try streaming events when the onSessionEnd callback is triggered
   */
  public boolean handleStreamingOnSessionEnd(FbUserSession fbUserSession);

  /**
   * Returns string representation for a Json object with falco tags and their tiers.
   */
  public String getFalcoExperimentTags(FbUserSession fbUserSession);

  /**
   * Returns boolean indicating whether to enable OneFabric.
   */
  public boolean enableOneFabric();

  /**
   * Returns boolean indicating whether to use OneFabric's buffered init.
   */
  public default boolean oneFabricBufferedInit(FbUserSession fbUserSession) {
    // Defaults to false, so implementers that do not override it leave buffered init off.
    return false;
  }

  /**
   * Returns boolean indicating whether to use OneFabric's init experiment.
   */
  public default boolean oneFabricInitExperiment(FbUserSession fbUserSession) {
    // Off by default, like oneFabricBufferedInit.
    return false;
  }

  /**
   * Returns boolean indicating whether OneFabric should force a sampling config request.
   */
  public boolean oneFabricForceSamplingConfigRequest(FbUserSession fbUserSession);

  /**
   * Allow OneFabric platform job scheduler to pause jobs
   * once they've been scheduled.
   */
  public boolean oneFabricAllowTaskPause(FbUserSession fbUserSession);

  /**
   * Returns boolean indicating whether OneFabric's platform job scheduler should
   * be used instead of the internal alarm service.
   */
  public boolean oneFabricUsePlatformJobScheduler(FbUserSession fbUserSession);

  public boolean oneFabricAlarmFallback(FbUserSession fbUserSession);

  public boolean oneFabricDelegateMode(FbUserSession fbUserSession);

  /**
   * Scheduling configuration for OneFabric.
   */
  public int oneFabricScheduleMode(FbUserSession fbUserSession);

  /**
   * Threading policy for OneFabric.
   */
  public int oneFabricThreadPolicyBg(FbUserSession fbUserSession);
  /**
   * Foreground counterpart of oneFabricThreadPolicyBg.
   */
  public int oneFabricThreadPolicyFg(FbUserSession fbUserSession);

  /**
   * Whether 32-bit devices are exempt from OneFabric.
   */
  public boolean oneFabricExempt32bit(FbUserSession fbUserSession);

  /**
   * Configures the priority of OneFabric's background thread.
   */
  public int oneFabricThreadPriority(FbUserSession fbUserSession);
  public boolean oneFabricUseLatch(FbUserSession fbUserSession);

  /**
   * Returns the maximum number of events stored by OneFabric.
   */
  public int oneFabricMaxNumberOfEvents(FbUserSession fbUserSession);

  public String oneFabricImmediateDelivery(FbUserSession fbUserSession);

  /**
   * Returns if OneFabric should use the new HC formatting
   */
  public boolean isOneFabricHCEnabled(FbUserSession fbUserSession);

  public boolean enableHealthCounter(FbUserSession fbUserSession);

  /**
   * Use batch write for health counter events in Pigeon
   */
  public boolean enableHCBatchWrite(FbUserSession fbUserSession);

  /**
   * Use m4a file along with batch write for health counter events in Pigeon
   */
  public boolean enableHCBatchWriteM4a(FbUserSession fbUserSession);

  /**
   * Use client rate generator for health counter events.
   */
  public boolean enableHCClientSampling(FbUserSession fbUserSession);

  /**
   * Returns the interval in ms for flushing health counters
   */
  public long getFlushHealthCounterIntervalMs(FbUserSession fbUserSession);

  public boolean enableStreamConnectionRetries(FbUserSession fbUserSession);

  /**
   * The retry settings take no FbUserSession, so they cannot vary by session through this
   * interface.
   */
  public long getStreamRetryBackoffInterval();

  public long getStreamRetryMaxBackoffIntervalMs();

  public int getStreamRetryMaxAttempts();

  public int getStreamRetryBackoffStrategy();

  public boolean getStreamGenNewStreamIdPerRetry();

  public boolean getStreamDelegateRetryToProduct();

  /**
   * Determines if falco datalossfix should be enabled for pigeon
   */
  public boolean isPigeonHealthDataLossEnabled(FbUserSession fbUserSession);

  public boolean enableHCForSampling(FbUserSession fbUserSession);

  /**
   * Returns the sampling rate for healthcounter events
   */
  public int getHCSamplingRate(FbUserSession fbUserSession);

  public boolean enableDeviceBasedAuth(FbUserSession fbUserSession);
  /**
   * Takes no session, like the federated event sets below.
   */
  public boolean getEnableKillswitchList();

  public Set<String> getFullyFederatedEvents();

  public Set<String> getPartiallyFederatedEvents();

  /**
   * Returns the set of event names that are eligible for DFM.
   */
  default Set<String> getEventsEligibleForDFM(FbUserSession fbUserSession){
    // The default is an empty set, which is immutable; callers must not add to it.
    return Collections.<String>emptySet();
  }

  public boolean oneFabricDisableLoggedOutSamplingFetch(FbUserSession fbUserSession);

  public boolean getEnableInstrumentation(FbUserSession fbUserSession);

  public boolean oneFabricLegacyQpl(FbUserSession fbUserSession);

  public boolean oneFabricUseHCPlatformFlush(FbUserSession fbUserSession);

  public boolean oneFabricLazyIdentitiesLoading(FbUserSession fbUserSession);

  public boolean oneFabricLifoUpload(FbUserSession fbUserSession);

  public boolean oneFabricCleanupIdentities(FbUserSession fbUserSession);

  public boolean oneFabricUploadAfterStartup(FbUserSession fbUserSession);

  public boolean oneFabricDisableBackoff(FbUserSession fbUserSession);

  public boolean oneFabricV2Upload(FbUserSession fbUserSession);

  public boolean oneFabricPlatformSampling(FbUserSession fbUserSession);

  public boolean oneFabricPlatformUploads(FbUserSession fbUserSession);

  public boolean oneFabricUseUploadScrollLatch(FbUserSession fbUserSession);

  public boolean oneFabricUseUploadVideoLatch(FbUserSession fbUserSession);

  public boolean isFederatedAnalyticsEnabled(FbUserSession fbUserSession);
  /**
   * The default 204800 is 200 × 1024; implementers override it to change it.
   */
  public default int oneFabricMaxPayloadSize(FbUserSession fbUserSession) {
    return 204800;
  }
  public boolean oneFabricEnableExcessAndExpiryEventPurging(final FbUserSession fbUserSession);

  public boolean oneFabricEnableReinsertEventsAfterFailure(final FbUserSession fbUserSession);

  public boolean oneFabricEagerInit(FbUserSession fbUserSession);
  public boolean oneFabricEagerSamplingFetch(FbUserSession fbUserSession);
}
