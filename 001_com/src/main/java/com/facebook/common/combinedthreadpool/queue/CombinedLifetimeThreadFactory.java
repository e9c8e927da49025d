package com.facebook.common.combinedthreadpool.queue;

import java.util.concurrent.ThreadFactory;

/**
 * Makes the pool's threads through another factory. When such a thread ends, for instance because
 * its last task threw, the task it was finishing stops counting as running.
 */
class CombinedLifetimeThreadFactory implements ThreadFactory {
  private final ThreadFactory mThreadFactory;
  private final CombinedQueue mCombinedQueue;

  CombinedLifetimeThreadFactory(ThreadFactory threadFactory, CombinedQueue combinedQueue) {
    mThreadFactory = threadFactory;
    mCombinedQueue = combinedQueue;
  }

  @Override
  public Thread newThread(final Runnable runnable) {
    return mThreadFactory.newThread(
        new Runnable() {
          @Override
          public void run() {
            try {
              runnable.run();
            } finally {
              mCombinedQueue.clearFinishingTask();
            }
          }
        });
  }
}
