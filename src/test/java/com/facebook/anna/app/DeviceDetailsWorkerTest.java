/*
 * Exercises the worker that logs a device pulse through the analytics logger, and its scheduler,
 * which enqueues it as unique work named DeviceDetailsWorker. One test runs the worker directly
 * and reads the flushed batch from TestAnalytics2. Another schedules twice and checks that
 * WorkManager keeps the first request. The last turns the anna.test property off so the uploader
 * posts to a MockWebServer, then checks the header, the form fields and that the stored batch is
 * removed. AppContext is set before each test so code that reads it finds the Robolectric
 * application.
 */
package com.facebook.anna.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import com.facebook.analytics2.logger.Analytics2Logger;
import com.facebook.analytics2.logger.TestAnalytics2;
import com.facebook.anna.utils.AnnaAppConsts;
import com.facebook.inject.ApplicationScope;
import com.facebook.ultralight.UL$id;
import com.meta.common.appcontext.AppContext;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeviceDetailsWorkerTest {
  private final Application mApp = RuntimeEnvironment.getApplication();

  @Before
  public void setUp() {
    AppContext.set(mApp);
  }

  @Test
  public void aRunLogsOnePulseAndSucceeds() throws Exception {
    DeviceDetailsWorker worker = new DeviceDetailsWorker(mApp, new WorkerParameters(UUID.randomUUID()));

    assertEquals(ListenableWorker.Result.Kind.SUCCESS, worker.doWork().getKind());

    // The logger is flushed first so the pending pulse is written as a batch before the batches
    // are read.
    ApplicationScope.getEager(Analytics2Logger.class).flush();
    List<JSONObject> batches = TestAnalytics2.readBatches();
    assertEquals(1, batches.size());
    JSONArray events = batches.get(0).getJSONArray("data");
    assertEquals(1, events.length());
    JSONObject extra = events.getJSONObject(0).getJSONObject("extra");
    assertEquals("vp_pulse", extra.getString("event"));
    assertEquals("pulse", extra.getString("event_category"));
  }

  @Test
  public void aSecondScheduleKeepsTheFirstRequest() throws Exception {
    DeviceDetailsWorker.schedule(mApp);
    List<WorkInfo> first = WorkManager.getInstance(mApp).getWorkInfosForUniqueWork("DeviceDetailsWorker").get();

    DeviceDetailsWorker.schedule(mApp);
    List<WorkInfo> second = WorkManager.getInstance(mApp).getWorkInfosForUniqueWork("DeviceDetailsWorker").get();

    assertEquals(1, second.size());
    // Equal ids show that the second schedule kept the existing work; replacing it would have
    // produced a new id.
    assertEquals(first.get(0).getId(), second.get(0).getId());
  }

  /** Outside the tests' no-upload setting, the app's uploader sends the pulse at once. */
  @Test
  public void thePulseIsPostedToTheAnalyticsEndpointAndItsBatchRemoved() throws Exception {
    MockWebServer server = new MockWebServer();
    // A single empty response is queued, one for the single upload the worker makes.
    server.enqueue(new MockResponse());
    TestAnalytics2.startServer(server);
    // With anna.test off the uploader sends at once; the finally block sets it back to true so
    // later tests do not upload.
    System.setProperty("anna.test", "false");
    try {
      new DeviceDetailsWorker(mApp, new WorkerParameters(UUID.randomUUID())).doWork();

      RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
      assertEquals(
          ApplicationScope.getEager(
              UL$id._UL__ULSEP_java_lang_String_ULSEP_com_facebook_anna_network_client_ANUserAgent_ULSEP_BINDING_ID),
          request.getHeader("User-Agent"));
      // The body is a form-encoded string, so putting it after a dummy URL's question mark lets
      // HttpUrl split and decode its fields.
      HttpUrl fields = HttpUrl.get("http://localhost/?" + request.getBody().readUtf8());
      assertEquals(AnnaAppConsts.FB_LOGGED_OUT_ACCESS_TOKEN, fields.queryParameter("access_token"));
      JSONObject extra =
          new JSONObject(fields.queryParameter("message"))
              .getJSONArray("data")
              .getJSONObject(0)
              .getJSONObject("extra");
      assertEquals("vp_pulse", extra.getString("event"));
      assertEquals("pulse", extra.getString("event_category"));
      // Removal of the batch can trail the response, so the test polls for up to ten seconds
      // before asserting that it is gone.
      long deadline = System.currentTimeMillis() + 10_000;
      while (!TestAnalytics2.readBatches().isEmpty() && System.currentTimeMillis() < deadline) {
        Thread.sleep(10);
      }
      assertTrue(TestAnalytics2.readBatches().isEmpty());
    } finally {
      System.setProperty("anna.test", "true");
      TestAnalytics2.stopServer(server);
    }
  }
}
