/*
 * Checks the lazy provider that wraps a sessionless streaming logger, using the fake client to see
 * streams, amendments and acks. The streamEvent helper sends one event and then waits on the
 * single-thread executor, so the work that call queued has run before any assertion. The first
 * test follows one stream from its creation, through flow status 2, an acknowledged amendment and
 * a refresh after which events fall back, to a killswitch pushed in the stream data. The other
 * tests check which event names are streamable, and that experiment tags that aren't JSON keep
 * every event on the fallback path.
 */
package com.facebook.analytics2.loggermodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.Base64;

import com.facebook.analytics2.identity.BatchSession;
import com.facebook.analytics2.identity.FalcoUserConsentProvider;
import com.facebook.analytics2.streaming.logger.FakeRequestStreamClient;
import com.facebook.analytics2.streaming.logger.FakeRequestStreamClient.FakeStream;
import com.facebook.analytics2.streaming.logger.SessionlessStreamingLogger;
import com.facebook.crudolib.params.ParamsCollectionMap;
import com.facebook.xanalytics.XAnalyticsHolder;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SessionlessStreamingLoggerProviderLazyTest {
  private final Context mContext = RuntimeEnvironment.getApplication();
  /**
   * A single thread, so submitting an empty task and waiting on it drains everything queued before
   * it.
   */
  private final ScheduledExecutorService mExecutor = Executors.newSingleThreadScheduledExecutor();
  private final FakeRequestStreamClient mClient = new FakeRequestStreamClient();
  /**
   * Session "s1" has no identity, and the init body then carries "0" as both account and actor id.
   */
  private final BatchSession mSession = new BatchSession("s1", null, false);
  private final ParamsCollectionMap mParams =
      new ParamsCollectionMap()
          .put("name", "open_photo")
          .put("extra", new ParamsCollectionMap().put("photo_id", "7"));
  private final AtomicInteger mFallbacks = new AtomicInteger();
  private final AtomicInteger mSuccesses = new AtomicInteger();

  @After
  public void tearDown() {
    mExecutor.shutdownNow();
  }

  /**
   * Every constructor argument is fixed except the experiment tags, which the third test sets to a
   * string that isn't JSON.
   */
  private SessionlessStreamingLogger logger(String experimentTags) {
    return new SessionlessStreamingLogger(
        mClient,
        mExecutor,
        FakeRequestStreamClient.APP_INFO,
        () -> "device",
        () -> "family",
        Collections.emptySet(),
        experimentTags,
        5,
        "",
        FakeRequestStreamClient.NO_HEALTH_COUNTERS,
        () -> new FalcoUserConsentProvider.UserConsentState(1),
        null,
        true,
        false,
        new XAnalyticsHolder(),
        false);
  }

  /**
   * Only the two event name sets and the logger vary; the supplier returns the same logger each
   * time.
   */
  private SessionlessStreamingLoggerProviderLazy provider(
      Set<String> streamable, Set<String> nonStreamable, SessionlessStreamingLogger logger) {
    return new SessionlessStreamingLoggerProviderLazy(
        true,
        streamable,
        nonStreamable,
        false,
        true,
        () -> logger,
        FakeRequestStreamClient.NO_HEALTH_COUNTERS);
  }

  private void streamEvent(SessionlessStreamingLoggerProviderLazy provider, String traceId)
      throws Exception {
    provider.streamEvent(
        mContext,
        "open_photo",
        mParams,
        mSession,
        traceId,
        12L,
        mFallbacks::incrementAndGet,
        mSuccesses::incrementAndGet);
    // Waits until the tasks that streamEvent queued on the executor have run.
    mExecutor.submit(() -> {}).get();
  }

  @Test
  public void streamsAfterTheStreamStartsAndFallsBackOnTimeout() throws Exception {
    SessionlessStreamingLogger logger = logger("");
    SessionlessStreamingLoggerProviderLazy provider =
        provider(Collections.emptySet(), Collections.emptySet(), logger);

    streamEvent(provider, "t1");
    // No stream was usable yet, so the first event takes the fallback path, and a stream is
    // created alongside it.
    assertEquals(1, mFallbacks.get());
    assertEquals(1, mClient.streams.size());
    FakeStream stream = mClient.streams.get(0);
    JSONObject init = new JSONObject(stream.initBody);
    // The app version combines APP_INFO's version "1.2" and version code 3 as "1.2 (3)".
    assertEquals("1.2 (3)", init.getJSONObject("appIdentity").getString("appVersion"));
    JSONObject identity = init.getJSONObject("userIdentity").getJSONObject("facebookIdentity");
    assertEquals("0", identity.getString("accountId"));
    assertEquals("0", identity.getString("actorId"));

    // Once the flow status is 2, the next event goes out as an amendment on this stream instead of
    // falling back.
    stream.handler.onFlowStatus(2);
    streamEvent(provider, "t2");
    JSONObject amendment = new JSONObject(stream.amendments.get(0));
    JSONObject event = amendment.getJSONArray("events").getJSONObject(0);
    assertEquals("open_photo", event.getString("name"));
    assertEquals(12L, event.getLong("latency_ms"));
    // The extra map is sent as a JSON string rather than a nested object, and latency_ms carries
    // the 12 passed to streamEvent.
    assertEquals("{\"photo_id\":\"7\"}", event.getString("extra"));
    assertTrue(amendment.has("amendmentSentTime"));
    assertEquals("s1", amendment.getJSONObject("updateMessage").getJSONObject("appIdentity").getString("sessionId"));
    // Completing the ack with true runs the success callback once and leaves the fallback count at
    // 1.
    stream.acks.get(0).set(true);
    mExecutor.submit(() -> {}).get();
    assertEquals(1, mSuccesses.get());
    assertEquals(1, mFallbacks.get());

    // After the refresh, the next event is still amended onto the stream as a second amendment. It
    // also takes the fallback path, and its later ack adds no success.
    logger.refreshSessionAwareComponents(
        Collections.emptySet(), "", 0, FakeRequestStreamClient.NO_HEALTH_COUNTERS, true);
    streamEvent(provider, "t3");
    mExecutor.submit(() -> {}).get();
    assertEquals(2, mFallbacks.get());
    stream.acks.get(1).set(true);
    mExecutor.submit(() -> {}).get();
    assertEquals(2, mFallbacks.get());
    assertEquals(1, mSuccesses.get());

    assertTrue(provider.isEventStreamable("open_photo", null, null));
    // The pushed data is the Base64 of a JSON object listing killswitched event names. Once it is
    // handled, the logger reports open_photo as killswitched and the provider no longer calls it
    // streamable.
    stream.handler.onData(
        Base64.encode(
            "{\"killswitchedEvents\":[\"open_photo\"]}".getBytes(StandardCharsets.UTF_8),
            Base64.DEFAULT));
    assertTrue(logger.isEventKillswitched("open_photo"));
    assertFalse(provider.isEventStreamable("open_photo", null, null));
  }

  @Test
  public void streamableEventsFollowTheDenyListTheConfigAndTheAllowList() {
    SessionlessStreamingLogger logger = logger("");
    // A non-empty streamable set works as an allow list, but falco_data_quality_batch is refused
    // even though it is listed.
    Set<String> configured = Set.of("falco_data_quality_batch", "a");
    assertFalse(provider(configured, Set.of(), logger).isEventStreamable("falco_data_quality_batch", null, null));
    assertTrue(provider(configured, Set.of(), logger).isEventStreamable("a", null, null));
    assertFalse(provider(configured, Set.of(), logger).isEventStreamable("open_photo", null, null));

    // With both sets empty, open_photo is streamable and "a" is not; putting a name in the
    // non-streamable set refuses it.
    assertTrue(provider(Set.of(), Set.of(), logger).isEventStreamable("open_photo", null, null));
    assertFalse(provider(Set.of(), Set.of(), logger).isEventStreamable("a", null, null));
    assertFalse(provider(Set.of(), Set.of("open_photo"), logger).isEventStreamable("open_photo", null, null));
  }

  @Test
  public void invalidExperimentTagsLeaveEveryEventOnTheFallbackPath() throws Exception {
    SessionlessStreamingLoggerProviderLazy provider =
        provider(Collections.emptySet(), Collections.emptySet(), logger("not json"));

    // Both events fall back and no stream is ever created when the tags aren't valid JSON.
    streamEvent(provider, "t1");
    streamEvent(provider, "t2");
    assertEquals(2, mFallbacks.get());
    assertEquals(0, mSuccesses.get());
    assertEquals(0, mClient.streams.size());
  }
}
