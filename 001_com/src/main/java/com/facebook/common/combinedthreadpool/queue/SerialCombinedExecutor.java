/*
 * A CombinedExecutor meant to run its tasks one at a time in submission order. It adds no
 * behaviour of its own. The limit of one comes from the maxConcurrency of the ExecutorQueueInfo it
 * is given.
 */
package com.facebook.common.combinedthreadpool.queue;

import com.facebook.common.combinedthreadpool.api.CombinedExecutorNotify;
import com.facebook.common.combinedthreadpool.api.CombinedThreadPool;
import com.facebook.common.combinedthreadpool.api.Priority;
import com.facebook.common.combinedthreadpool.api.SerialCombinedExecutorService;

import javax.annotation.Nullable;

/** A CombinedExecutor with a concurrency of 1: its tasks run one after the other, in order. */
public class SerialCombinedExecutor extends CombinedExecutor
    implements SerialCombinedExecutorService {
  SerialCombinedExecutor(
      CombinedThreadPool combinedThreadPool,
      CombinedThreadPoolExecutor combinedThreadPoolExecutor,
      CombinedQueue combinedQueue,
      ExecutorQueueInfo executorQueueInfo,
      Priority priority,
      @Nullable CombinedExecutorNotify combinedExecutorNotify) {
    // Everything passes through unchanged. The serial order holds only when executorQueueInfo has
    // a maxConcurrency of 1, because canStartTask checks that count.
    super(
        combinedThreadPool,
        combinedThreadPoolExecutor,
        combinedQueue,
        executorQueueInfo,
        priority,
        combinedExecutorNotify);
  }
}
