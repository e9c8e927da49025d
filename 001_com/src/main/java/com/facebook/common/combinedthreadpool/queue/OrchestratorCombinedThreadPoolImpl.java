/*
 * Builds the orchestrator-based combined thread pool and hands out executors over it. The
 * constructor creates the shared root info and orchestrator queue, the orchestrator executor, one
 * constant-priority pool per Priority whose hooks forward to that executor, and a private
 * background executor, then completes the queue with delayedInit. Tasks from created executors
 * enter the shared queue; orchestrator threads dequeue them and forward each to the pool for its
 * priority. Executors with concurrency 1 are serial, and a wrapped executor's queue info is nested
 * under the info of the executor it wraps.
 */
package com.facebook.common.combinedthreadpool.queue;

import androidx.annotation.VisibleForTesting;

import com.facebook.common.combinedthreadpool.api.CombinedExecutorNotify;
import com.facebook.common.combinedthreadpool.api.CombinedExecutorService;
import com.facebook.common.combinedthreadpool.api.CombinedThreadPool;
import com.facebook.common.combinedthreadpool.api.CombinedThreadPoolDebug;
import com.facebook.common.combinedthreadpool.api.Priority;
import com.facebook.common.combinedthreadpool.api.SerialCombinedExecutorService;
import com.facebook.common.executors.NamedThreadFactory;
import com.facebook.infer.annotation.Nullsafe;
import com.facebook.infer.annotation.ThreadSafe;
import com.google.common.base.Preconditions;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nullable;

@Nullsafe(Nullsafe.Mode.RUNTIME)
@ThreadSafe
class OrchestratorCombinedThreadPoolImpl implements CombinedThreadPool, CombinedThreadPoolDebug {

  private final RootQueueInfo mRootQueueInfo;
  private final CombinedQueue mCombinedQueue;
  private final CombinedThreadPoolExecutor mCombinedThreadPoolExecutor;
  private final int mTaskFullWarningCount;

  OrchestratorCombinedThreadPoolImpl(CombinedThreadPoolBuilder builder) {
    mRootQueueInfo = new RootQueueInfo(builder.maxConcurrentTaskCount());
    mCombinedQueue = new OrchestratorCombinedQueue(mRootQueueInfo, builder);

    ThreadFactory threadFactory = new NamedThreadFactory("CombinedTP_Orchestrator",
            builder.orchestratorThreadPriority());

    threadFactory = new CombinedLifetimeThreadFactory(threadFactory, mCombinedQueue);

    // The map is still empty when the orchestrator executor receives it, and the loop below fills
    // it. The orchestrator holds this same map, so every priority must be present before a task
    // reaches submitToPriorityExecutor.
    Map<Priority, ThreadPoolExecutor> executorsByPriority = new HashMap<>();

    mCombinedThreadPoolExecutor =
        new OrchestratorCombinedThreadPoolExecutor(
            builder, mCombinedQueue, threadFactory, builder.combinedStatsCollector(), executorsByPriority);

    // These pools are built after mCombinedThreadPoolExecutor is assigned, because each one
    // receives that field as its parent pool. Building them earlier would pass null.
    for (Priority priority : Priority.values()) {
      ThreadPoolExecutor executor =
              buildCombinedThreadPoolExecutorWithConstantPriority(builder, priority);
      executorsByPriority.put(priority, executor);
      if(builder.prestartAllCoreThreads()) {
        executor.prestartAllCoreThreads();
      }
    }

    // Orchestrator core threads are always prestarted, while the priority pools prestart only when
    // the builder asks for it.
    mCombinedThreadPoolExecutor.prestartAllCoreThreads();
    // This field must be assigned before the private executor is created below, since
    // createCombinedExecutor reads it together with the queue and executor fields.
    mTaskFullWarningCount = builder.taskFullWarningCount();
    // create a private executor for private queue
    CombinedExecutorService privateExecutor =
        createExecutor(
            Integer.MAX_VALUE, Priority.BACKGROUND, "CtpPrivateExecutor");
    // The queue gets its executor and private executor only here, once both exist, so this call
    // must remain the last step of construction.
    mCombinedQueue.delayedInit(mCombinedThreadPoolExecutor, privateExecutor);
  }

  private ThreadPoolExecutor buildCombinedThreadPoolExecutorWithConstantPriority(CombinedThreadPoolBuilder builder, Priority priority) {
    ThreadFactory threadFactory = new NamedThreadFactory("CombinedTP_" + priority.name(), priority.androidThreadPriority());
    threadFactory = new CombinedLifetimeThreadFactory(threadFactory, mCombinedQueue);
    // A SynchronousQueue holds no tasks, so each forwarded task goes straight to an idle or new
    // thread of this priority.
    return new CombinedThreadPoolExecutorWithConstantPriority(
            builder,
            new SynchronousQueue<>(),
            threadFactory,
            mCombinedThreadPoolExecutor
    );
  }

  @Override
  public CombinedExecutorService createExecutor(int maxConcurrency, Priority priority, String name) {
    return createExecutor(maxConcurrency, priority, name, null);
  }

  @Override
  public CombinedExecutorService createExecutor(
      int maxConcurrency,
      Priority priority,
      String name,
      @Nullable CombinedExecutorNotify combinedExecutorNotify) {
    // A concurrency of zero or less fails with IllegalArgumentException before any queue info is
    // created.
    Preconditions.checkArgument(maxConcurrency > 0);
    return createCombinedExecutor(
        mRootQueueInfo, maxConcurrency, priority, name, combinedExecutorNotify);
  }

  @Override
  public SerialCombinedExecutor createSerialExecutor(
      Priority priority,
      String name,
      @Nullable CombinedExecutorNotify combinedExecutorNotify) {
    // The cast holds because createCombinedExecutor returns a SerialCombinedExecutor whenever
    // maxConcurrency is 1.
    return (SerialCombinedExecutor) createExecutor(1, priority, name, combinedExecutorNotify);
  }

  @Override
  public CombinedExecutorService wrapExecutor(
      CombinedExecutorService executorService, int maxConcurrency, String name) {
    return wrapExecutor(executorService, maxConcurrency, name, null);
  }

  @Override
  public CombinedExecutorService wrapExecutor(
      CombinedExecutorService executorService,
      int maxConcurrency,
      String name,
      @Nullable CombinedExecutorNotify combinedExecutorNotify) {
    // Only CombinedExecutor instances are accepted, and their info must be a CombinedQueueInfo,
    // which becomes the parent of the new executor's info. The new executor takes its priority
    // from the wrapped executor and merges both notify listeners.
    Preconditions.checkArgument(
        executorService instanceof CombinedExecutor,
        "executor must be created by CombinedThreadPool");
    Preconditions.checkArgument(maxConcurrency > 0);
    CombinedExecutor combinedExecutor = (CombinedExecutor) executorService;
    ExecutorInfo executorInfo = combinedExecutor.executorInfo();
    Preconditions.checkState(executorInfo instanceof CombinedQueueInfo);
    return createCombinedExecutor(
        (CombinedQueueInfo) executorInfo,
        maxConcurrency,
        combinedExecutor.priority(),
        name,
        combineCombinedExecutorNotify(
            combinedExecutorNotify, combinedExecutor.combinedExecutorNotify()));
  }

  @Override
  public SerialCombinedExecutorService serialWrapExecutor(
      CombinedExecutorService combinedExecutorService,
      String name,
      @Nullable CombinedExecutorNotify combinedExecutorNotify) {
    return (SerialCombinedExecutorService)
        wrapExecutor(combinedExecutorService, 1, name, combinedExecutorNotify);
  }

  private CombinedExecutor createCombinedExecutor(
      CombinedQueueInfo combinedQueueInfo,
      int maxConcurrency,
      Priority priority,
      String name,
      @Nullable CombinedExecutorNotify combinedExecutorNotify) {
    Preconditions.checkArgument(maxConcurrency > 0);
    // Each executor gets its own ExecutorQueueInfo. It is linked to a parent, which is the root
    // for createExecutor or the wrapped executor's info for wrapExecutor, and also to the root,
    // with this executor's limit and the pool-wide full-warning count.
    ExecutorQueueInfo info =
        new ExecutorQueueInfo(
            combinedQueueInfo, mRootQueueInfo, maxConcurrency, name, mTaskFullWarningCount);
    // A concurrency of 1, as from createSerialExecutor and serialWrapExecutor, selects
    // SerialCombinedExecutor; any higher value gives a plain CombinedExecutor.
    return maxConcurrency == 1
        ? new SerialCombinedExecutor(
            this,
            mCombinedThreadPoolExecutor,
            mCombinedQueue,
            info,
            priority,
            combinedExecutorNotify)
        : new CombinedExecutor(
            this,
            mCombinedThreadPoolExecutor,
            mCombinedQueue,
            info,
            priority,
            combinedExecutorNotify);
  }

  @Override
  @VisibleForTesting
  public void silentlyRejectNewTasks() {
    mCombinedQueue.silentlyRejectNewTasks();
  }

  @Override
  @VisibleForTesting
  public void shutdownAndWait() throws InterruptedException {
    // New tasks are rejected first so that waiting for scheduled work can finish. The orchestrator
    // is then stopped, and its shutdownNow and awaitTermination also cover every priority pool,
    // with up to 10 seconds allowed.
    mCombinedQueue.silentlyRejectNewTasks();

    mCombinedQueue.waitForAllScheduled();

    mCombinedThreadPoolExecutor.shutdownNow();
    mCombinedThreadPoolExecutor.awaitTermination(10, TimeUnit.SECONDS);
  }

  @Override
  @VisibleForTesting
  public boolean waitForIdle(long timeout, TimeUnit unit) throws InterruptedException {
    return mCombinedQueue.waitForIdle(timeout, unit);
  }

  @Override
  @VisibleForTesting
  public int largestPoolSize() {
    // Only orchestrator threads are counted here; threads in the priority pools are not included.
    return mCombinedThreadPoolExecutor.getLargestPoolSize();
  }

  @Nullable
  private static CombinedExecutorNotify combineCombinedExecutorNotify(
      @Nullable CombinedExecutorNotify cen1, @Nullable CombinedExecutorNotify cen2) {
    // When both listeners are present they are combined into a MultipleCombinedExecutorNotify.
    // Otherwise the non-null one is returned, or null when both are null, so a wrap without its
    // own listener keeps the wrapped executor's listener.
    if (cen1 != null && cen2 != null) {
      return new MultipleCombinedExecutorNotify(cen1, cen2);
    }
    return cen1 != null ? cen1 : cen2;
  }
}
