package com.facebook.videolite.base.thread

import java.util.concurrent.ExecutorService

interface ExecutorServiceFactory {
  fun createExecutorService(executorType: ExecutorType, numThreads: Int = 1): ExecutorService

  /**
   * Threads that run at threadPriority, an android.os.Process priority. A factory that can't set
   * one makes its plain executor.
   */
  fun createExecutorService(executorType: ExecutorType, numThreads: Int, threadPriority: Int): ExecutorService =
      createExecutorService(executorType, numThreads)
}
