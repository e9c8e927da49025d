/*
 * Feeds exit records into the shadow ActivityManager and reads them back through
 * AppExitInfoProvider. record adds one exit for this app's process with the given pid, reason,
 * description, state summary and trace text. One test checks a single lookup, with its trace and
 * formatted summary, and checks that the result is cached; the other checks the rows of the
 * history.
 */
package com.facebook.errorreporting.appexitinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.ApplicationExitInfo;
import java.io.ByteArrayInputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivityManager.ApplicationExitInfoBuilder;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppExitInfoProviderTest {
  private final Application mApp = RuntimeEnvironment.getApplication();

  private void record(int pid, int reason, String description, byte[] summary, String trace) {
    ActivityManager am = mApp.getSystemService(ActivityManager.class);
    shadowOf(am)
        .addApplicationExitInfo(
            ApplicationExitInfoBuilder.newBuilder()
                .setProcessName(mApp.getPackageName())
                .setPid(pid)
                .setReason(reason)
                .setDescription(description)
                .setProcessStateSummary(summary)
                .setTraceInputStream(
                    new ByteArrayInputStream(trace.getBytes(StandardCharsets.UTF_8)))
                .build());
  }

  @Test
  public void latestExitOfThePidComesBackWithItsTraceAndSummaryAndIsCached() {
    // Three big-endian longs: 1000, 1 and 2. The expected summary is the first long in decimal,
    // then a dash, then the other two written as the high and low halves of a UUID.
    byte[] summary = ByteBuffer.allocate(24).putLong(1000).putLong(1).putLong(2).array();
    record(42, ApplicationExitInfo.REASON_ANR, "anr", summary, "main thread blocked");
    AppExitInfoProvider provider = new AppExitInfoProvider(mApp, true);

    AppExitInfo info = provider.getAppExitInfo(42);

    assertEquals(42, info.getPid());
    assertEquals(ApplicationExitInfo.REASON_ANR, info.getReason());
    assertEquals("main thread blocked", info.getTrace());
    assertEquals("1000-00000000-0000-0001-0000-000000000002", info.getProcessStateSummary());
    record(43, ApplicationExitInfo.REASON_CRASH, "crash", new byte[0], "");
    // A newer exit for pid 43 still returns the first object, so the provider keeps its first
    // result whatever pid is asked next.
    assertSame(info, provider.getAppExitInfo(43));
  }

  @Test
  public void historyGivesEveryRecordedExitWithoutTraces() {
    record(7, ApplicationExitInfo.REASON_LOW_MEMORY, "lmk", null, "t1");
    record(8, ApplicationExitInfo.REASON_CRASH, "crash", null, "t2");

    List<AppExitInfo> history = new AppExitInfoProvider(mApp, true).getAppExitInfoHistory(5);

    // Both exits come back within the limit of 5, with the later-recorded pid 8 first. Its reason
    // field is 4 against 3 for pid 7, the platform's values of REASON_CRASH and REASON_LOW_MEMORY.
    // Neither trace text appears in the rows.
    assertEquals(2, history.size());
    assertEquals(
        "8,0,4,0,0,0,0,crash,UNKNOWN,|7,0,3,0,0,0,0,lmk,UNKNOWN,",
        history.get(0).toCsvRow() + "|" + history.get(1).toCsvRow());
  }
}
