package com.dalnera.common.util.concurrent

/**
 * Keeps an interrupt raised during one task from leaking into the next task on the same pooled
 * thread.
 */
object ThreadInterruptHelper {

  /** [runnable] with the same settings, clearing the thread's interrupt flag after it runs. */
  @JvmStatic
  fun wrapRunnable(runnable: IgRunnable): IgRunnable =
      object :
          IgRunnable(
              runnable.runnableId,
              runnable.priority,
              runnable.isSendToNetworkThreadPool,
              runnable.isMayRunDuringStartup) {
        override fun run() {
          try {
            runnable.run()
          } finally {
            Thread.interrupted()
          }
        }

        override fun toString(): String = runnable.toString()
      }
}
