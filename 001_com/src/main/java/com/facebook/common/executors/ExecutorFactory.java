package com.facebook.common.executors;

import com.facebook.common.combinedthreadpool.api.CombinedExecutorService;
import com.facebook.common.combinedthreadpool.api.CombinedThreadPool;
import com.facebook.common.combinedthreadpool.api.Priority;

/** Makes executors on the app's CombinedThreadPool. */
public class ExecutorFactory {
  private final CombinedThreadPool mCombinedThreadPool;

  public ExecutorFactory(CombinedThreadPool combinedThreadPool) {
    mCombinedThreadPool = combinedThreadPool;
  }

  /**
   * An executor whose tasks run at most maxConcurrency at a time, at the given priority. It is not
   * tied to the logged-in user: its tasks are kept across a logout.
   */
  public CombinedExecutorService createNonUserAwareExecutor(
      int maxConcurrency, Priority priority, String name) {
    return mCombinedThreadPool.createExecutor(maxConcurrency, priority, name);
  }
}
