/*
 * Checks that the adapter turns typed events into Analytics2 logger events. A foreground event
 * waits in the pending batch until flush, then appears as the only event of one batch. An
 * unsampled event writes nothing, and on upload a high-priority event is posted while a default
 * one stays out of the request. Each test builds its own logger with TestAnalytics2. The test that
 * starts the mock server relies on tearDown to shut it down and reset the endpoint property.
 */
package com.facebook.analytics.structuredloggeradapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.facebook.analytics.structuredlogger.events.VpClick;
import com.facebook.analytics.structuredlogger.events.VpGeneral;
import com.facebook.analytics2.logger.AlwaysOnSamplingPolicy;
import com.facebook.analytics2.logger.Analytics2Logger;
import com.facebook.analytics2.logger.TestAnalytics2;

import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class Analytics2LoggerAdapterTest {
  /**
   * Only the priority test starts this server; stopServer in tearDown shuts it down and points the
   * endpoint property back at a fixed local address.
   */
  private final MockWebServer mServer = new MockWebServer();

  @After
  public void tearDown() throws Exception {
    TestAnalytics2.stopServer(mServer);
  }

  @Test
  public void typedEventBecomesOneEventOfThePendingBatch() throws Exception {
    Analytics2Logger analytics2Logger = TestAnalytics2.build(new AlwaysOnSamplingPolicy(), false);

    VpClick.Factory.create(new Analytics2LoggerAdapter(analytics2Logger))
        .setEvent("tap")
        .setScreenName("home")
        .setVpFbidUserEnt(42L)
        .log();
    // Before flush the event sits in the pending batch, which readBatches does not list because it
    // reads only files named batch-*.
    assertTrue(TestAnalytics2.readBatches().isEmpty());
    analytics2Logger.flush();

    List<JSONObject> batches = TestAnalytics2.readBatches();
    assertEquals(1, batches.size());
    // "device" comes from the deviceIdProvider set in TestAnalytics2.build.
    assertEquals("device", batches.get(0).getString("device_id"));
    JSONObject event = batches.get(0).getJSONArray("data").getJSONObject(0);
    assertEquals(1, batches.get(0).getJSONArray("data").length());
    assertEquals("VP_CLICK", event.getString("name"));
    JSONObject extra = event.getJSONObject("extra");
    // The extra holds exactly the three fields that were set, and each camel case setter maps to a
    // snake case key.
    assertEquals(3, extra.length());
    assertEquals("tap", extra.getString("event"));
    assertEquals("home", extra.getString("screen_name"));
    assertEquals(42L, extra.getLong("vp_fbid_user_ent"));
  }

  @Test
  public void unsampledEventWritesNothing() throws Exception {
    // A policy that returns false for every event name makes the event report isSampled as false
    // even before any field is set.
    Analytics2Logger analytics2Logger = TestAnalytics2.build(eventName -> false, true);

    VpClick event = VpClick.Factory.create(new Analytics2LoggerAdapter(analytics2Logger));
    assertFalse(event.isSampled());
    // Logging and flushing an unsampled event leaves no closed batch behind.
    event.setEvent("tap").log();
    analytics2Logger.flush();

    assertTrue(TestAnalytics2.readBatches().isEmpty());
  }

  @Test
  public void highPriorityEventIsSentAtOnceAndDefaultWaitsForItsBatch() throws Exception {
    // A single queued response serves the one request the test expects.
    mServer.enqueue(new MockResponse());
    TestAnalytics2.startServer(mServer);
    Analytics2Logger analytics2Logger = TestAnalytics2.build(new AlwaysOnSamplingPolicy(), false);
    Analytics2LoggerAdapter logger = new Analytics2LoggerAdapter(analytics2Logger);

    VpGeneral.Factory.create(logger, EventConfig.HIGHPRI).setEvent("urgent").log();
    VpGeneral.Factory.create(logger, EventConfig.DEFAULT).setEvent("later").log();
    // upload posts only the high-priority event. The default event appears neither in the request
    // body nor in a closed batch, so readBatches stays empty.
    analytics2Logger.upload();

    assertEquals(1, mServer.getRequestCount());
    RecordedRequest request = mServer.takeRequest();
    String body = request.getBody().readUtf8();
    assertTrue(body, body.contains("urgent"));
    assertFalse(body, body.contains("later"));
    assertTrue(TestAnalytics2.readBatches().isEmpty());
  }
}
