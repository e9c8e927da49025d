package com.dalnera.common.util.concurrent

/** An executor of [IgRunnable]s and [IgFutureTask]s. */
interface EnhancedExecutor {
  fun execute(command: IgRunnable)

  fun execute(task: IgFutureTask<*>)
}
