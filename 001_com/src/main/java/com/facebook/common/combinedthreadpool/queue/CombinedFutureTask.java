/*
 * A FutureTask that the shared CombinedQueue orders by due time, then priority and submission
 * sequence, and that reports back to its CombinedExecutor. The queued time, sequence and first due
 * time are fixed when it is built. A one-shot run completes the future, and done() then tells the
 * executor. A periodic run resets the future, moves the due time on and requeues the task with its
 * executor. contextPrepare and contextCleanup form a pair on the running thread, because the
 * thread's old name is kept in a field between the two calls.
 */
package com.facebook.common.combinedthreadpool.queue;

import androidx.annotation.Nullable;

import com.facebook.common.combinedthreadpool.api.Priority;
import com.facebook.common.combinedthreadpool.statcollection.RunnableType;
import com.facebook.infer.annotation.Nullsafe;

import java.util.concurrent.Callable;
import java.util.concurrent.Delayed;
import java.util.concurrent.FutureTask;
import java.util.concurrent.RunnableScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

/**
 * A task of a CombinedExecutor and the future its caller holds. A periodic task goes back to its
 * executor after each run, due again after its period (fixed rate) or delay (fixed delay).
 */
@Nullsafe(Nullsafe.Mode.LOCAL)
class CombinedFutureTask<V> extends FutureTask<V>
    implements CombinedTask, RunnableScheduledFuture<V> {
  /**
   * Static, so numbers rise across every task in the process; CombinedQueue breaks priority ties
   * with the lower sequence.
   */
  private static final AtomicLong sSequence = new AtomicLong();

  private final CombinedExecutor mExecutor;
  private final Object mRunnable;
  private final RunnableType mRunnableType;
  private final long mSequence = sSequence.getAndIncrement();
  private final long mQueuedTime = System.nanoTime();
  /** 0 for a one-shot task, above 0 for a fixed rate, below 0 for a fixed delay. */
  private final long mPeriodNs;

  private volatile long mDueTime;
  private volatile @Nullable CombinedCollectedStats mStats;
  private @Nullable String mThreadName;

  CombinedFutureTask(
      CombinedExecutor executor,
      Callable<V> callable,
      RunnableType runnableType,
      long delayNs) {
    super(callable);
    mExecutor = executor;
    mRunnable = callable;
    mRunnableType = runnableType;
    // A negative delay is clamped to zero, so a task is never due before it was queued; a delay of
    // -5 ms gives a due time equal to mQueuedTime.
    mDueTime = mQueuedTime + Math.max(0, delayNs);
    mPeriodNs = 0;
  }

  CombinedFutureTask(
      CombinedExecutor executor,
      Runnable runnable,
      @Nullable V result,
      RunnableType runnableType,
      long delayNs,
      long periodNs) {
    super(runnable, result);
    mExecutor = executor;
    mRunnable = runnable;
    mRunnableType = runnableType;
    mDueTime = mQueuedTime + Math.max(0, delayNs);
    mPeriodNs = periodNs;
  }

  @Override
  public void run() {
    if (!isPeriodic()) {
      super.run();
    } else if (runAndReset()) {
      // Fixed rate counts from the previous due time: due at T with a 100 ms period, the next run
      // is due at T+100 ms however long this run took. Fixed delay subtracts the negative period:
      // with -50 ms, the next run is due 50 ms after this run ended. If runAndReset returns false
      // because the task threw or was cancelled, it is not requeued.
      mDueTime = mPeriodNs > 0 ? mDueTime + mPeriodNs : System.nanoTime() - mPeriodNs;
      mExecutor.requeue(this);
    }
  }

  /** Called once when the future completes, is cancelled or fails. */
  @Override
  protected void done() {
    mExecutor.taskDone(this);
  }

  @Override
  public boolean isPeriodic() {
    return mPeriodNs != 0;
  }

  @Override
  public long getDelay(TimeUnit unit) {
    // Negative once the task is overdue.
    return unit.convert(mDueTime - System.nanoTime(), TimeUnit.NANOSECONDS);
  }

  @Override
  public int compareTo(Delayed other) {
    // Orders by remaining delay only; priority and sequence are not compared here.
    return Long.compare(getDelay(TimeUnit.NANOSECONDS), other.getDelay(TimeUnit.NANOSECONDS));
  }

  @Override
  public ExecutorInfo executorInfo() {
    return mExecutor.executorInfo();
  }

  @Override
  public @Nullable CombinedCollectedStats combinedCollectedStats() {
    return mStats;
  }

  @Override
  public void setCombinedCollectedStats(CombinedCollectedStats stats) {
    mStats = stats;
  }

  @Override
  public Object runnable() {
    return mRunnable;
  }

  @Override
  public long getScheduledTime() {
    return mDueTime;
  }

  @Override
  public Priority priority() {
    return mExecutor.priority();
  }

  @Override
  public long sequence() {
    return mSequence;
  }

  @Override
  public String runnableName() {
    return mRunnable.getClass().getName();
  }

  @Override
  public RunnableType runnableType() {
    return mRunnableType;
  }

  @Override
  public String executorName() {
    return mExecutor.executorInfo().name();
  }

  @Override
  public long scheduledTime() {
    return mQueuedTime;
  }

  /** The thread carries the executor's name while the task runs. */
  @Override
  public void contextPrepare() {
    Thread thread = Thread.currentThread();
    // Keeps the thread's name so contextCleanup can restore it on this same thread.
    mThreadName = thread.getName();
    thread.setName(mThreadName + ":" + executorName());
  }

  @Override
  public void contextCleanup() {
    // Null when prepare never ran or cleanup already ran, which makes a second cleanup do nothing.
    if (mThreadName != null) {
      Thread.currentThread().setName(mThreadName);
      mThreadName = null;
    }
  }
}
