package com.facebook.quicklog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.facebook.analytics2.logger.AlwaysOnSamplingPolicy;
import com.facebook.analytics2.logger.Analytics2Logger;
import com.facebook.analytics2.logger.TestAnalytics2;
import com.facebook.common.time.AwakeTimeSinceBootClock;
import com.facebook.common.time.SystemClock;
import com.facebook.common.util.TriState;
import com.facebook.quicklog.constants.QPLClientLibrary;
import com.facebook.quicklog.driver.analytics2.Analytics2HoneyClientLogger;
import com.facebook.quicklog.utils.android.UtilsFactoryAndroid;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class QuickPerformanceLoggerTest {
  private static final int MARKER = 875314331;

  private final List<String> mCalls = new ArrayList<>();
  private final List<QuickEvent> mLogged = new ArrayList<>();

  public static QuickPerformanceLogger build(HoneyClientLogger honeyClientLogger) {
    return new QuickPerformanceLoggerBuilder(
            QPLClientLibrary.ANNA_QPL,
            () -> honeyClientLogger,
            new AlwaysOnQPLConfig(),
            AwakeTimeSinceBootClock.get(),
            SystemClock.get(),
            new DebugAndTestConfig() {
              @Override
              public TriState isOutputToLogcatEnabled() {
                return TriState.NO;
              }

              @Override
              public TriState isOutputToLogcatJsonEnabled() {
                return TriState.NO;
              }

              @Override
              public TriState isSendingAllMarkersEnabled() {
                return TriState.NO;
              }

              @Override
              public void setUpdateListener(Runnable listener) {}

              @Override
              public boolean isRunningInPerfTest() {
                return false;
              }

              @Override
              public boolean isAnalyticsLoggingDisabled() {
                return false;
              }

              @Override
              public boolean isLocalBuild() {
                return false;
              }
            },
            ImmediateExecutor.getInstance(),
            new UtilsFactoryAndroid(),
            new QPLDefaultNameProvider())
        .build();
  }

  @Test
  public void markerLifeReachesListenerAndHoneyClientLogger() throws Exception {
    Analytics2Logger analytics2Logger = TestAnalytics2.build(new AlwaysOnSamplingPolicy(), false);
    QuickPerformanceLogger qpl = build(new Analytics2HoneyClientLogger(analytics2Logger));
    assertSame(qpl, QuickPerformanceLoggerProvider.getQPLInstance());
    qpl.addListener(new RecordingListener("l", mCalls, MARKER));

    assertFalse(qpl.isMarkerOn(MARKER));
    qpl.markerStart(MARKER);
    assertTrue(qpl.isMarkerOn(MARKER));
    qpl.markerAnnotate(MARKER, "run_count", 0);
    qpl.markerPoint(MARKER, "refresh_x_start");
    qpl.markerEnd(MARKER, (short) 2);
    assertFalse(qpl.isMarkerOn(MARKER));

    assertEquals(
        Arrays.asList("l start", "l annotate run_count=0", "l point refresh_x_start {}", "l stop 2"),
        mCalls);
    analytics2Logger.flush();
    List<JSONObject> batches = TestAnalytics2.readBatches();
    assertEquals(1, batches.size());
    JSONArray events = batches.get(0).getJSONArray("data");
    assertEquals(1, events.length());
    assertEquals("perf", events.getJSONObject(0).getString("name"));
    JSONObject perf = events.getJSONObject(0).getJSONObject("extra");
    assertEquals(MARKER, perf.getInt("marker_id"));
    assertEquals(2, perf.getInt("action_id"));
    assertEquals(0, perf.getJSONObject("annotations").getInt("run_count"));
    assertEquals(
        "refresh_x_start", perf.getJSONArray("points").getJSONObject(0).getString("name"));
    assertTrue(perf.getLong("duration_ms") >= 0);
  }

  @Test
  public void batchTellsOneCallbackPerAddedAnnotationAndPoint() {
    QuickPerformanceLogger qpl = build((event, name, library) -> {});
    qpl.addListener(new RecordingListener("l", mCalls, MARKER));
    qpl.markerStart(MARKER);
    mCalls.clear();

    qpl.withMarker(MARKER)
        .asBatch(editor -> editor.pointEditor("register_token").addPointData("provider_name", "fcm"));
    assertEquals(Arrays.asList("l point register_token {provider_name=fcm}"), mCalls);

    mCalls.clear();
    qpl.withMarker(MARKER)
        .asBatch(editor -> editor.annotate("a", 1).point("p").annotate("b", true));
    assertEquals(Arrays.asList("l annotate a=1", "l annotate b=true", "l point p {}"), mCalls);
  }

  @Test
  public void markerThatIsNotOnTakesNoEdits() {
    QuickPerformanceLogger qpl = build((event, name, library) -> mLogged.add(event));
    qpl.addListener(new RecordingListener("l", mCalls, MARKER));

    qpl.markerAnnotate(MARKER, "k", "v");
    qpl.withMarker(MARKER).asBatch(editor -> editor.point("p"));
    qpl.markerEnd(MARKER, (short) 2);

    assertTrue(mCalls.isEmpty());
    assertTrue(mLogged.isEmpty());
  }
}
