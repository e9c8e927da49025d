/*
 * Checks how closed batches are posted and how the logger recovers from a damaged pending batch
 * file. In the first test the server fails once and then succeeds, and the test checks the form
 * body of the POST. It also checks that the batch stays on disk after the 500, that the retry
 * sends the same body and that the batch is gone after the 200. The second test writes a truncated
 * JSON line into the pending batch file before the logger is built. It expects the next event to
 * close into a batch that holds only that event.
 */
package com.facebook.analytics2.logger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.facebook.analytics.structuredlogger.events.VpGeneral;
import com.facebook.analytics.structuredloggeradapter.Analytics2LoggerAdapter;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class Analytics2LoggerTest {
  private final MockWebServer mServer = new MockWebServer();

  @After
  public void tearDown() throws Exception {
    TestAnalytics2.stopServer(mServer);
  }

  @Test
  public void batchIsPostedKeptAfterFailureAndRemovedAfterSuccess() throws Exception {
    // The first queued response is a 500, so the first post fails.
    mServer.enqueue(new MockResponse().setResponseCode(500));
    TestAnalytics2.startServer(mServer);
    // As the app module builds it: always in the background, so each event is sent at once.
    Analytics2Logger analytics2Logger = TestAnalytics2.build(new AlwaysOnSamplingPolicy(), true);

    VpGeneral.Factory.create(new Analytics2LoggerAdapter(analytics2Logger))
        .setEvent("vp_pulse")
        .setEventCategory("pulse")
        .log();
    // flush closes the batch, and with backgrounded true the post is attempted at once and gets
    // the queued 500.
    analytics2Logger.flush();

    RecordedRequest failed = mServer.takeRequest();
    assertEquals("POST", failed.getMethod());
    assertEquals("test-agent", failed.getHeader("User-Agent"));
    String form = failed.getBody().readUtf8();
    // The body is form encoded, so it is parsed as the query string of a placeholder URL to read
    // its fields.
    HttpUrl fields = HttpUrl.get("http://localhost/?" + form);
    assertEquals("test-token", fields.queryParameter("access_token"));
    JSONObject event =
        new JSONObject(fields.queryParameter("message")).getJSONArray("data").getJSONObject(0);
    assertEquals("vp_pulse", event.getJSONObject("extra").getString("event"));
    assertEquals("pulse", event.getJSONObject("extra").getString("event_category"));
    // After the failed post, the closed batch stays on disk.
    assertEquals(1, TestAnalytics2.readBatches().size());

    mServer.enqueue(new MockResponse());
    analytics2Logger.upload();

    // The retry sends exactly the same form body, and after the 200 the batch file is removed.
    assertEquals(form, mServer.takeRequest().getBody().readUtf8());
    assertTrue(TestAnalytics2.readBatches().isEmpty());
  }

  @Test
  public void batchClosesPastAnUnreadableLine() throws Exception {
    File dir =
        new File(RuntimeEnvironment.getApplication().getFilesDir(), Analytics2Logger.BATCH_DIR);
    dir.mkdirs();
    // The first line of the pending batch is cut off and isn't valid JSON.
    Files.write(new File(dir, "pending_batch").toPath(), "{\"name\":\"vp_pu\n".getBytes("UTF-8"));
    Analytics2Logger analytics2Logger = TestAnalytics2.build(new AlwaysOnSamplingPolicy(), false);

    analytics2Logger.logEvent("vp_pulse", Collections.emptyMap(), false);
    analytics2Logger.flush();

    List<JSONObject> batches = TestAnalytics2.readBatches();
    assertEquals(1, batches.size());
    JSONObject event = batches.get(0).getJSONArray("data").getJSONObject(0);
    // The only event in the closed batch is the new one; the unreadable line adds nothing.
    assertEquals("vp_pulse", event.getString("name"));
  }
}
