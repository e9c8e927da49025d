/*
 * Checks how MemoryManager turns system trim callbacks into MemoryTrimType values and passes each
 * one to every registered trimmable. Each trimmable is a queue's add method, so the test reads
 * what was delivered by polling that queue. The process importance the manager sees comes from
 * replacing the fake ActivityManager's process list. That importance decides which trim type the
 * same low-memory callback yields.
 */
package com.facebook.common.memory.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.os.Process;
import com.facebook.common.memory.MemoryTrimType;
import com.facebook.common.memory.MemoryTrimmable;
import com.meta.common.appcontext.AppContext;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MemoryManagerTest {
  /**
   * These queues receive the trim types delivered to the two trimmables; a timed poll works
   * whether delivery happens on the calling thread or another.
   */
  private final LinkedBlockingQueue<MemoryTrimType> mFirst = new LinkedBlockingQueue<>();
  private final LinkedBlockingQueue<MemoryTrimType> mSecond = new LinkedBlockingQueue<>();

  /**
   * Makes the fake ActivityManager report one process entry, for this package and pid, with the
   * given importance, replacing any earlier list.
   */
  private void setImportance(Application app, int importance) {
    ActivityManager.RunningAppProcessInfo process =
        new ActivityManager.RunningAppProcessInfo(app.getPackageName(), Process.myPid(), null);
    process.importance = importance;
    List<ActivityManager.RunningAppProcessInfo> processes = Collections.singletonList(process);
    shadowOf(app.getSystemService(ActivityManager.class)).setProcesses(processes);
  }

  /**
   * Both trimmables must get the same type; a poll that times out returns null and fails the
   * assert.
   */
  private void assertTrimmed(MemoryTrimType expected) throws InterruptedException {
    assertEquals(expected, mFirst.poll(5, TimeUnit.SECONDS));
    assertEquals(expected, mSecond.poll(5, TimeUnit.SECONDS));
  }

  @Test
  public void trimLevelsMapToTheirTrimTypeAndReachEveryTrimmable() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    AppContext.set(app);
    MemoryManager manager = new MemoryManager();
    MemoryTrimmable first = mFirst::add;
    MemoryTrimmable second = mSecond::add;
    manager.registerMemoryTrimmable(first);
    manager.registerMemoryTrimmable(second);

    // No importance has been set yet, and UI_HIDDEN yields OnAppBackgrounded.
    manager.onSystemTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
    assertTrimmed(MemoryTrimType.OnAppBackgrounded);

    setImportance(app, ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
    manager.onSystemTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW);
    assertTrimmed(MemoryTrimType.OnSystemLowMemoryWhileAppInForeground);

    setImportance(app, ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED);
    // For a cached process this low-memory call yields the low-severity background type; the next
    // test shows the same call in the foreground yields the critical type.
    manager.onSystemLowMemory();
    assertTrimmed(MemoryTrimType.OnSystemLowMemoryWhileAppInBackgroundLowSeverity);
    // Each callback delivered exactly one type per trimmable, so nothing is left over.
    assertTrue(mFirst.isEmpty() && mSecond.isEmpty());
  }

  @Test
  public void lowMemoryInTheForegroundTrimsAsCritical() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    AppContext.set(app);
    // Importance is set before the manager is built, and onSystemLowMemory in the foreground then
    // maps to the critical type.
    setImportance(app, ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
    MemoryManager manager = new MemoryManager();
    MemoryTrimmable trimmable = mFirst::add;
    manager.registerMemoryTrimmable(trimmable);

    manager.onSystemLowMemory();
    assertEquals(
        MemoryTrimType.OnSystemMemoryCriticallyLowWhileAppInForeground,
        mFirst.poll(5, TimeUnit.SECONDS));
  }
}
