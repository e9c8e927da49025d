/*
 * Sends each runnable to one of two cached thread pools, chosen by its network flag, and sends
 * every future task to the general pool. One instance is built lazily and shared across the
 * process. threadFactory also builds the threads of other pools, such as the scheduled pool.
 */
package com.dalnera.common.util.concurrent

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/**
 * The process's shared background executor: network work goes to its own pool, everything else to
 * the general one.
 */
class IgExecutor private constructor() : EnhancedExecutor {
  private val generalPool: ExecutorService = Executors.newCachedThreadPool(threadFactory("IgExecutor"))
  private val networkPool: ExecutorService =
      Executors.newCachedThreadPool(threadFactory("IgNetworkExecutor"))

  override fun execute(command: IgRunnable) {
    (if (command.isSendToNetworkThreadPool) networkPool else generalPool).execute(command)
  }

  override fun execute(task: IgFutureTask<*>) {
    generalPool.execute(task)
  }

  companion object {
    private val sharedExecutor: IgExecutor by lazy { IgExecutor() }

    @JvmStatic fun getInstance(): IgExecutor = sharedExecutor

    /**
     * Each factory keeps its own counter, so threads are numbered from 1 in the order they are
     * made, e.g. IgExecutor-1, then IgExecutor-2. The threads are daemons, so they do not keep the
     * JVM alive.
     */
    internal fun threadFactory(name: String): ThreadFactory {
      val count = AtomicInteger()
      return ThreadFactory { runnable ->
        Thread(runnable, name + "-" + count.incrementAndGet()).apply { isDaemon = true }
      }
    }
  }
}
