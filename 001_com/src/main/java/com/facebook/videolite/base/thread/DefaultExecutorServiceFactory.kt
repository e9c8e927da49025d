/*
 * Builds fixed-size thread pools whose threads are named after the executor type plus a running
 * number. One variant also sets an Android thread priority on each thread before it runs work.
 */
package com.facebook.videolite.base.thread

import android.os.Process
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger

/** A fixed pool of numThreads threads named after the executor type. */
class DefaultExecutorServiceFactory : ExecutorServiceFactory {
  override fun createExecutorService(executorType: ExecutorType, numThreads: Int): ExecutorService {
    // The counter is per pool, so names restart at 1; for example, a TRANSCODER_PROXY_QUEUE pool
    // names its threads TRANSCODER_PROXY_QUEUE-1, -2 and so on.
    val count = AtomicInteger()
    return Executors.newFixedThreadPool(numThreads) { runnable ->
      Thread(runnable, "${executorType.name}-${count.incrementAndGet()}")
    }
  }

  override fun createExecutorService(
      executorType: ExecutorType,
      numThreads: Int,
      threadPriority: Int
  ): ExecutorService {
    val count = AtomicInteger()
    return Executors.newFixedThreadPool(numThreads) { runnable ->
      Thread(
          {
            // Process.setThreadPriority acts on the calling thread, so it runs inside the new
            // thread before the task starts.
            Process.setThreadPriority(threadPriority)
            runnable.run()
          },
          "${executorType.name}-${count.incrementAndGet()}")
    }
  }
}
