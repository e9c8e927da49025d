package com.dalnera.common.util.concurrent

import java.util.concurrent.Delayed
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/**
 * Runs [IgRunnable]s on [IgExecutor] after a delay; the wait is kept on an [IgScheduledThreadPool],
 * so the task itself never runs on the scheduling thread.
 */
class IgSchedulerExecutor {
  private val scheduler = IgScheduledThreadPool()

  fun schedule(command: IgRunnable, delay: Long, unit: TimeUnit): ScheduledFuture<*> =
      scheduler.schedule({ IgExecutor.getInstance().execute(command) }, delay, unit)
}
