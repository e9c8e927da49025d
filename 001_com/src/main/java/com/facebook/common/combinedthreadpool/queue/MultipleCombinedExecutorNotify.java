/*
 * Passes each queued and finished event to two CombinedExecutorNotify instances, always first then
 * second.
 */
package com.facebook.common.combinedthreadpool.queue;

import com.facebook.common.combinedthreadpool.api.CombinedExecutorNotify;
import com.facebook.common.combinedthreadpool.api.CombinedExecutorService;

/** Tells both of its notifies, in order. */
class MultipleCombinedExecutorNotify implements CombinedExecutorNotify {
  private final CombinedExecutorNotify mFirst;
  private final CombinedExecutorNotify mSecond;

  MultipleCombinedExecutorNotify(CombinedExecutorNotify first, CombinedExecutorNotify second) {
    mFirst = first;
    mSecond = second;
  }

  @Override
  public void onTaskQueued(CombinedExecutorService executor, Runnable task) {
    // If the first notify throws, the second is not told.
    mFirst.onTaskQueued(executor, task);
    mSecond.onTaskQueued(executor, task);
  }

  @Override
  public void onTaskFinished(CombinedExecutorService executor, Runnable task) {
    mFirst.onTaskFinished(executor, task);
    mSecond.onTaskFinished(executor, task);
  }
}
