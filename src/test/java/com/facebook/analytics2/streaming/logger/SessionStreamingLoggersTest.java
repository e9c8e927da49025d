/*
 * Checks how the default and session-based streaming loggers keep one stream per identity on the
 * fake client. The session helper builds a BatchSession whose identity uses the user id for both
 * ids and carries one claim. The streamEvent helper sends an event with the shared fallback
 * counter and drains the single-thread executor twice, so a task queued by an earlier task also
 * runs. The tests cover replacing the stream when the identity changes, a termination with its
 * last flag false, a late termination from a cancelled stream, and a session built with its last
 * flag true.
 */
package com.facebook.analytics2.streaming.logger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.facebook.analytics2.identity.BatchSession;
import com.facebook.analytics2.identity.FalcoUserConsentProvider;
import com.facebook.analytics2.identity.PigeonIdentity;
import com.facebook.crudolib.params.ParamsCollectionMap;
import com.facebook.xanalytics.XAnalyticsHolder;

import java.util.Collections;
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
public class SessionStreamingLoggersTest {
  private final Context mContext = RuntimeEnvironment.getApplication();
  private final ScheduledExecutorService mExecutor = Executors.newSingleThreadScheduledExecutor();
  private final FakeRequestStreamClient mClient = new FakeRequestStreamClient();
  private final AtomicInteger mFallbacks = new AtomicInteger();
  private final FalcoUserConsentProvider mConsent =
      () -> new FalcoUserConsentProvider.UserConsentState(1);

  @After
  public void tearDown() {
    mExecutor.shutdownNow();
  }

  private static BatchSession session(String userId) {
    // The session id is "s-" followed by the user id, the same id fills both identity fields, and
    // "claim" is the only claim.
    return new BatchSession("s-" + userId, new PigeonIdentity(userId, userId, null, "claim"), false);
  }

  private void streamEvent(com.facebook.analytics2.streaming.StreamingLogger logger, BatchSession session)
      throws Exception {
    logger.streamEvent(
        mContext, "open_photo", new ParamsCollectionMap(), session, "t", null, mFallbacks::incrementAndGet, null);
    mExecutor.submit(() -> {}).get();
    mExecutor.submit(() -> {}).get();
  }

  @Test
  public void newIdentityReplacesTheStreamAndNonRetryableTerminationWaitsForOne() throws Exception {
    DefaultStreamingLogger logger =
        new DefaultStreamingLogger(
            mClient, mExecutor, FakeRequestStreamClient.APP_INFO, () -> "device", () -> "family",
            Collections.emptySet(), "", 5, "", false, false,
            FakeRequestStreamClient.NO_HEALTH_COUNTERS, mConsent, null, false, false,
            new XAnalyticsHolder());

    // The first event creates stream 0 and takes the fallback path.
    streamEvent(logger, session("1"));
    assertEquals(1, mClient.streams.size());
    mClient.streams.get(0).handler.onFlowStatus(2);

    // An event with a different identity cancels stream 0 and opens stream 1, whose init body
    // carries actor id "2" and its claim.
    streamEvent(logger, session("2"));
    assertEquals(2, mClient.streams.size());
    assertTrue(mClient.streams.get(0).cancelled);
    JSONObject identity =
        new JSONObject(mClient.streams.get(1).initBody)
            .getJSONObject("userIdentity")
            .getJSONObject("facebookIdentity");
    assertEquals("2", identity.getString("actorId"));
    assertEquals("claim", identity.getJSONArray("claims").getString(0));

    // After a termination whose last argument is false, the same identity gets no new stream. Only
    // the switch back to identity 1 opens a third stream.
    mClient.streams.get(1).handler.onTermination(50, "error", false);
    streamEvent(logger, session("2"));
    assertEquals(2, mClient.streams.size());

    streamEvent(logger, session("1"));
    assertEquals(3, mClient.streams.size());
    // Each of the four events took the fallback path.
    assertEquals(4, mFallbacks.get());
  }

  @Test
  public void lateTerminationOfACancelledStreamKeepsTheNewStream() throws Exception {
    // Apart from the class, this construction differs from the background test only in the tenth
    // argument, false here and true there.
    SessionBasedStreamingLogger logger =
        new SessionBasedStreamingLogger(
            mClient, mExecutor, FakeRequestStreamClient.APP_INFO, () -> "device", () -> "family",
            Collections.emptySet(), "", 5, "", false,
            FakeRequestStreamClient.NO_HEALTH_COUNTERS, mConsent, null, false, false,
            new XAnalyticsHolder());

    streamEvent(logger, session("1"));
    mClient.streams.get(0).handler.onFlowStatus(2);
    streamEvent(logger, session("2"));
    assertEquals(2, mClient.streams.size());
    assertTrue(mClient.streams.get(0).cancelled);

    // A termination that arrives for the already cancelled stream 0 leaves stream 1 in place: the
    // next event creates no stream, and stream 1 is not cancelled.
    mClient.streams.get(0).handler.onTermination(50, "error", false);
    streamEvent(logger, session("2"));
    assertEquals(2, mClient.streams.size());
    assertFalse(mClient.streams.get(1).cancelled);
  }

  @Test
  public void backgroundSessionFallsBackWithoutAStream() throws Exception {
    SessionBasedStreamingLogger logger =
        new SessionBasedStreamingLogger(
            mClient, mExecutor, FakeRequestStreamClient.APP_INFO, () -> "device", () -> "family",
            Collections.emptySet(), "", 5, "", true,
            FakeRequestStreamClient.NO_HEALTH_COUNTERS, mConsent, null, false, false,
            new XAnalyticsHolder());

    // The session's last flag is true and the logger was built with true in the tenth position, so
    // the event takes the fallback path and no stream is opened.
    streamEvent(logger, new BatchSession("s", new PigeonIdentity("1", "1", null, null), true));
    assertEquals(1, mFallbacks.get());
    assertEquals(0, mClient.streams.size());
    // No stream was opened, so no killswitch data arrived, and open_photo is not killswitched.
    assertFalse(logger.isEventKillswitched("open_photo"));
  }
}
