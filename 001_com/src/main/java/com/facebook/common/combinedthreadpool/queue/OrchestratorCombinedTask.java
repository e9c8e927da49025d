/*
 * Wraps a CombinedTask so that every query and context hook delegates to the inner task, while
 * run() dispatches it instead of executing it. The orchestrator executor recognises this wrapper
 * in beforeExecute and afterExecute and skips its hooks for it. The hooks therefore fire when the
 * inner task runs on a priority pool, whose hooks call back into the orchestrator.
 */
package com.facebook.common.combinedthreadpool.queue;

import androidx.annotation.Nullable;

import com.facebook.common.combinedthreadpool.api.Priority;
import com.facebook.common.combinedthreadpool.statcollection.RunnableType;
import com.facebook.infer.annotation.Nullsafe;

@Nullsafe(Nullsafe.Mode.LOCAL)
public class OrchestratorCombinedTask implements CombinedTask {

  private final CombinedTask task;
  private final OrchestratorCombinedQueue combinedQueue;

  public OrchestratorCombinedTask(OrchestratorCombinedQueue combinedQueue, CombinedTask task) {
    this.task = task;
    this.combinedQueue = combinedQueue;
  }

  @Override
  public ExecutorInfo executorInfo() {
    return task.executorInfo();
  }

  @Override
  public @Nullable CombinedCollectedStats combinedCollectedStats() {
    return task.combinedCollectedStats();
  }

  @Override
  public void setCombinedCollectedStats(CombinedCollectedStats stats) {
    task.setCombinedCollectedStats(stats);
  }

  @Override
  public Object runnable() {
    return task.runnable();
  }

  @Override
  public long getScheduledTime() {
    return task.getScheduledTime();
  }

  @Override
  public Priority priority() {
    return task.priority();
  }

  @Override
  public long sequence() {
    return task.sequence();
  }

  @Override
  public String runnableName() {
    return task.runnableName();
  }

  @Override
  public RunnableType runnableType() {
    return task.runnableType();
  }

  @Override
  public String executorName() {
    return task.executorName();
  }

  @Override
  public long scheduledTime() {
    return task.scheduledTime();
  }

  @Override
  public void contextPrepare() {
    task.contextPrepare();
  }

  @Override
  public void contextCleanup() {
    task.contextCleanup();
  }

  @Override
  public void run() {
    // The inner task is passed, not this wrapper, so the priority pool's forwarded hooks see a
    // plain CombinedTask and are not skipped.
    combinedQueue.submitToPriorityExecutor(task);
  }
}
