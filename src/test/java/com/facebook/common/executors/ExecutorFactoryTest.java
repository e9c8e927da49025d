/*
 * Checks that a non-user-aware executor of width 1 and URGENT priority from the injected
 * ExecutorFactory runs tasks one at a time. The tasks run on a worker other than the test thread,
 * at the Android thread priority that URGENT maps to. setUp stores the application in AppContext
 * before each test.
 */
package com.facebook.common.executors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Process;
import com.facebook.common.combinedthreadpool.api.Priority;
import com.facebook.inject.ApplicationScope;
import com.meta.common.appcontext.AppContext;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ExecutorFactoryTest {
  @Before
  public void setUp() {
    AppContext.set(RuntimeEnvironment.getApplication());
  }

  @Test
  public void urgentSerialExecutorRunsTasksOneAfterTheOtherOnAnUrgentWorker() throws Exception {
    ExecutorService executor =
        ApplicationScope.getEager(ExecutorFactory.class)
            .createNonUserAwareExecutor(1, Priority.URGENT, "t");
    Thread testThread = Thread.currentThread();
    AtomicBoolean firstRunning = new AtomicBoolean();
    CountDownLatch releaseFirst = new CountDownLatch(1);
    CountDownLatch secondStarted = new CountDownLatch(1);

    Future<Thread> first =
        executor.submit(
            () -> {
              firstRunning.set(true);
              releaseFirst.await(5, TimeUnit.SECONDS);
              firstRunning.set(false);
              return Thread.currentThread();
            });
    Future<Integer> second =
        executor.submit(
            () -> {
              secondStarted.countDown();
              // Checks that the first task has finished before the second starts; a failed assert
              // here fails the second Future, surfacing at its get, not on this thread.
              assertFalse(firstRunning.get());
              return Process.getThreadPriority(Process.myTid());
            });

    // While the first task waits on releaseFirst, 300 ms pass without the second starting, which
    // shows the width of 1 keeps it queued.
    assertFalse(secondStarted.await(300, TimeUnit.MILLISECONDS));
    releaseFirst.countDown();
    assertNotSame(testThread, first.get(5, TimeUnit.SECONDS));
    assertEquals(
        Priority.URGENT.androidThreadPriority(), (int) second.get(5, TimeUnit.SECONDS));
    // second.get has already returned, so its latch must be down; a zero wait just reads it.
    assertTrue(secondStarted.await(0, TimeUnit.SECONDS));
  }
}
