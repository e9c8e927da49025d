/*
 * Decides which analytics events may be streamed in sessionless mode and passes streaming work to
 * a StreamingLogger obtained through a Lazy. isEventStreamable checks a fixed deny list first. It
 * then uses the configured streamable set, or a built-in allow list when that set is empty, and
 * finally applies the configured non-streamable set and, when enabled, the logger's killswitch. A
 * volatile flag is set once get has run, and streamEvent always goes through get. Killswitch
 * checks and disconnectStream do nothing until that flag is set, while initStream depends only on
 * the enableStreamInit option.
 */
package com.facebook.analytics2.loggermodule;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.analytics2.fabric.utils.EventDataUtil;
import com.facebook.analytics2.healthcounter.HealthCounterLoggerProvider;
import com.facebook.analytics2.identity.BatchSession;
import com.facebook.analytics2.streaming.StreamingLogger;
import com.facebook.analytics2.streaming.StreamingLoggerProvider;
import com.facebook.crudolib.params.ParamsCollectionMap;
import com.facebook.debug.log.BLog;
import com.facebook.infer.annotation.Nullsafe;
import com.facebook.inject.Lazy;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** This is the StreamingLoggerProvider that is used in sessionless mode. */
@Nullsafe(Nullsafe.Mode.RUNTIME)
public class SessionlessStreamingLoggerProviderLazy implements StreamingLoggerProvider {

  public static final String TAG = "LocalDebug:SessionlessStreamingLoggerProviderLazy";

  /**
   * Event names that are streamed when no streamable events are configured.
   */
  private static final Set<String> FFL_STREAMING_ALLOW_LIST = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(
          "open_flyout",
          "open_permalink_view",
          "fb_shorts_feedback_bottomsheet_view",
          "comet_metrics_click",
          "fb_shorts_hot_comment_click",
          "sfv_chaining_navigation_exit",
          "open_photo",
          "shorts_ifu_click",
          "open_link",
          "shorts_tap_creator_profile",
          "jstl_migration",
          "fb_sharing_event",
          "client_long_click",
          "shorts_follow",
          "fb_shorts_unified_tofu_video_vpv",
          "transient_preference_signals",
          "shorts_unfollow",
          "fb_shorts_unified_tofu_video_click",
          "fb_shorts_ifu_undo_button_click",
          "fb_shorts_ifu_hide_button_click",
          "feed_story_message_expanded",
          "marketplace_ad_carousel_view",
          "sponsored_impression_request_fail",
          "ad_lwnf_follow_up_click_event",
          "ad_phase_impression",
          "media_playback_compound_fast",
          "facebook_ad_impression",
          "meta_ai_core_destination_client_events",
          "facebook_ad_impression_adjacency"
  )));

  /**
   * Checked before every other rule, so names here are rejected even when they appear in the
   * configured streamable set.
   */
  private static final Set<String> STREAMING_DENY_LIST = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(
          "falco_data_quality_batch"
  )));

  private final boolean mIsStreamingEnabled;

  /**
   * Configured allow list; when empty, FFL_STREAMING_ALLOW_LIST is consulted instead, so an empty
   * set does not mean that nothing streams.
   */
  private final Set<String> mStreamableEvents;

  /**
   * Event names that must not be streamed.
   *
   * <p>Even if {@code streamableEvents} is set to true for this event, it will not be
   * streamed.
   */
  private final Set<String> mNonStreamableEvents;

  private final Lazy<StreamingLogger> mStreamingLoggerLazy;

  /**
   * Gates initStream only; it has no effect on the initialization flag.
   */
  private final boolean mEnableStreamInit;

  /**
   * When true, isEventStreamable also asks the streaming logger whether the event is killswitched
   * and records a health counter for each hit.
   */
  private final boolean mEnableKillswitchList;

  private final HealthCounterLoggerProvider mHealthCounterLoggerProvider;

  /**
   * Set only by get(Context), and so also by streamEvent; initStream leaves it unchanged. Volatile
   * so a flag set on one thread is seen by isEventStreamable and disconnectStream on another.
   */
  private volatile boolean mHasStreamInitialized = false;

  public SessionlessStreamingLoggerProviderLazy(
      boolean isStreamingEnabled,
      Set<String> streamableEvents,
      Set<String> nonStreamableEvents,
      boolean enableStreamInit,
      boolean enableKillswitchList,
      Lazy<StreamingLogger> streamingLoggerLazy,
      HealthCounterLoggerProvider healthCounterLoggerProvider) {
    mIsStreamingEnabled = isStreamingEnabled;
    mStreamableEvents = streamableEvents;
    mNonStreamableEvents = nonStreamableEvents;
    mStreamingLoggerLazy = streamingLoggerLazy;
    mEnableStreamInit = enableStreamInit;
    mEnableKillswitchList = enableKillswitchList;
    mHealthCounterLoggerProvider = healthCounterLoggerProvider;
  }

  @Override
  public boolean isStreamingEnabled() {
    return mIsStreamingEnabled;
  }

  @Override
  public boolean isSessionless() {
    return true;
  }

  @Override
  public StreamingLogger get(Context context) {
    StreamingLogger streamingLogger = mStreamingLoggerLazy.get();
    // Set after the logger is obtained, so killswitch checks and disconnects do not reach the
    // logger before it has been handed out at least once.
    mHasStreamInitialized = true;
    return streamingLogger;
  }

  public boolean maybeKillswitchEvent(String eventName) {
    // Short-circuits to false before the first get, so no event counts as killswitched until then.
    return mHasStreamInitialized && mStreamingLoggerLazy.get().isEventKillswitched(eventName);
  }

  @Override
  public boolean isEventStreamable(
      @NonNull String eventName,
      @Nullable String eventSource,
      @Nullable ParamsCollectionMap eventParamMap) {

    if (STREAMING_DENY_LIST.contains(eventName)){
      return false;
    }

    // Example: with an empty configured set, "open_photo" yields true through the fallback list;
    // with a configured set {"x"}, the same event yields false.
    boolean isEventStreamable =
        mStreamableEvents.isEmpty() ? FFL_STREAMING_ALLOW_LIST.contains(eventName) : mStreamableEvents.contains(eventName);

    if (mEnableKillswitchList) {
      boolean eventIsKillswitched = maybeKillswitchEvent(eventName);
      if (eventIsKillswitched) {
        BLog.d(TAG, "Event has been killed: %s", eventName);
        logHealthCounter(
            "event.streaming.killswitched",
            eventName,
            eventSource,
            eventParamMap,
            1);
      }
      // A killswitched event is rejected even when both lists allow it; the health counter above
      // has already been logged by this point.
      return !mNonStreamableEvents.contains(eventName)
          && isEventStreamable
          && !eventIsKillswitched;
    }

    // Same result as the killswitch branch, minus the killswitch check.
    return !mNonStreamableEvents.contains(eventName) && isEventStreamable;
  }

  private void logHealthCounter(
      String metricName,
      String eventName,
      @Nullable String eventSource,
      @Nullable ParamsCollectionMap eventParams,
      long value) {
    // Logs nothing when the source or params are missing or health counters are disabled, so
    // callers passing nulls skip the metric silently.
    if (eventSource != null && eventParams != null
        && mHealthCounterLoggerProvider.isHealthCounterEnabled()) {
      mHealthCounterLoggerProvider.get().log(
          metricName,
          eventName,
          eventSource,
          () -> {
            return eventParams != null
                ? (String) EventDataUtil.parseEventData(eventParams).get("extra")
                : "";
          },
          value,
          true);
    }
  }

  @Override
  public void disconnectStream(BatchSession session) {
    // Skipped until get has run, so a session that never streamed does not touch the logger.
    if (mHasStreamInitialized) {
      mStreamingLoggerLazy.get().disconnect(session);
    }
  }

  @Override
  public void initStream(@NonNull Context context, @NonNull BatchSession session) {
    // Runs independently of mHasStreamInitialized and does not set it.
    if (mEnableStreamInit) {
      mStreamingLoggerLazy.get().initStream(context, session);
    }
  }

  @Override
  public void streamEvent(@NonNull Context context,
      @NonNull String eventName,
      @NonNull ParamsCollectionMap eventParamMap,
      @NonNull BatchSession session,
      @NonNull String eventSource,
      @Nullable Long nameHash,
      @Nullable Runnable onFailureRunnable,
      @Nullable Runnable onSuccessRunnable) {
    get(context).streamEvent(
        context,
        eventName,
        eventParamMap,
        session,
        eventSource,
        nameHash,
        onFailureRunnable,
        onSuccessRunnable);
  }

}
