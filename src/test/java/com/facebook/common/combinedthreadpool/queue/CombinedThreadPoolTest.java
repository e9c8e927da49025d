/*
 * Exercises executors created from one combined pool: priority ordering when the pool's only task
 * slot is taken, delayed scheduling, and shutdownNow. Each test that needs a full pool parks a
 * first task in holdUntil so later tasks stay queued. The started latch makes sure that task holds
 * its slot before more work is sent, and counting down release lets it finish.
 */
package com.facebook.common.combinedthreadpool.queue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.facebook.common.combinedthreadpool.api.CombinedExecutorService;
import com.facebook.common.combinedthreadpool.api.CombinedThreadPool;
import com.facebook.common.combinedthreadpool.api.CombinedThreadPoolDebug;
import com.facebook.common.combinedthreadpool.api.Priority;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CombinedThreadPoolTest {
  @Test
  public void whenThePoolIsFullTheHigherPriorityRunsFirst() throws Exception {
    // With one concurrent task allowed, the blocker below occupies the whole pool, so both later
    // tasks wait and the pool alone picks which runs next.
    CombinedThreadPool pool = CombinedThreadPoolBuilder.defaults().maxConcurrentTaskCount(1).build();
    CombinedExecutorService background = pool.createExecutor(5, Priority.BACKGROUND, "bg");
    CombinedExecutorService urgent = pool.createExecutor(5, Priority.URGENT, "urgent");
    CountDownLatch started = new CountDownLatch(1);
    CountDownLatch release = new CountDownLatch(1);
    List<String> order = new CopyOnWriteArrayList<>();

    background.execute(() -> holdUntil(started, release));
    started.await(5, TimeUnit.SECONDS);
    background.execute(() -> order.add("background"));
    // This task is submitted after the background one yet is expected to run first, so queued work
    // must be ordered by priority rather than by arrival.
    urgent.execute(() -> order.add("urgent"));
    release.countDown();

    // waitForIdle comes from the debug interface the pool is cast to; asserting true checks the
    // queued tasks drained within 5 seconds.
    assertTrue(((CombinedThreadPoolDebug) pool).waitForIdle(5, TimeUnit.SECONDS));
    assertEquals(List.of("urgent", "background"), order);
  }

  @Test
  public void aScheduledTaskWaitsForItsDelay() throws Exception {
    CombinedExecutorService executor =
        CombinedThreadPoolBuilder.defaults().build().createExecutor(2, Priority.BACKGROUND, "s");
    long start = System.nanoTime();
    ScheduledFuture<Long> future =
        executor.schedule(System::nanoTime, 200, TimeUnit.MILLISECONDS);

    // The callable returns nanoTime when it runs, so its gap from start must be at least the 200
    // ms delay; get waits up to 5 s, so a task that never runs fails the test instead of hanging
    // it.
    assertTrue(future.get(5, TimeUnit.SECONDS) - start >= TimeUnit.MILLISECONDS.toNanos(200));
  }

  @Test
  public void shutdownNowHandsBackQueuedTasksAndRejectsNewOnes() throws Exception {
    CombinedExecutorService executor =
        CombinedThreadPoolBuilder.defaults().build().createExecutor(1, Priority.BACKGROUND, "x");
    CountDownLatch started = new CountDownLatch(1);
    CountDownLatch release = new CountDownLatch(1);
    executor.execute(() -> holdUntil(started, release));
    started.await(5, TimeUnit.SECONDS);
    // The executor's width is 1 and the blocker holds it, so this no-op stays queued and is the
    // single task shutdownNow hands back.
    executor.execute(() -> {});

    assertEquals(1, executor.shutdownNow().size());
    assertThrows(RejectedExecutionException.class, () -> executor.execute(() -> {}));
    release.countDown();
    // Termination must wait for the running blocker, which the countDown just before lets finish.
    assertTrue(executor.awaitTermination(5, TimeUnit.SECONDS));
  }

  @Test
  public void shutdownNowCancelsTheFutureThatSubmitReturned() throws Exception {
    CombinedExecutorService executor =
        CombinedThreadPoolBuilder.defaults().build().createExecutor(1, Priority.BACKGROUND, "y");
    CountDownLatch started = new CountDownLatch(1);
    CountDownLatch release = new CountDownLatch(1);
    executor.execute(() -> holdUntil(started, release));
    started.await(5, TimeUnit.SECONDS);
    Future<?> queued = executor.submit(() -> {});

    // The list holds the very Future that submit returned, and that Future ends up cancelled.
    assertEquals(List.of(queued), executor.shutdownNow());
    assertTrue(queued.isCancelled());
    release.countDown();
  }

  /**
   * Signals started, then blocks up to 5 seconds on latch; on interrupt it restores the thread's
   * interrupt flag and returns, so a stuck test still ends.
   */
  private static void holdUntil(CountDownLatch started, CountDownLatch latch) {
    started.countDown();
    try {
      latch.await(5, TimeUnit.SECONDS);
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
    }
  }
}
