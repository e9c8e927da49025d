package com.facebook.anna.app;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import com.facebook.analytics2.logger.Analytics2Logger;
import com.facebook.analytics2.logger.TestAnalytics2;
import com.facebook.inject.ApplicationScope;
import com.meta.common.appcontext.AppContext;

import java.util.List;
import java.util.UUID;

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
    assertEquals(first.get(0).getId(), second.get(0).getId());
  }
}
