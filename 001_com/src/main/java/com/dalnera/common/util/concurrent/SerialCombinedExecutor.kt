package com.dalnera.common.util.concurrent

import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.Executor

import javax.annotation.concurrent.GuardedBy

/**
 * Forces all [IgRunnable]s to be serialized, dispatching each one to either the normal- or the
 * low-priority executor.
 */
public class SerialCombinedExecutor(
    private val normalPriExecutor: Executor,
    private val lowPriExecutor: Executor
) : EnhancedExecutor, Executor {

  /**
   * Tasks wait here unwrapped. They are wrapped only at dispatch, so tasks handed out by flush
   * never touch executingTasks.
   */
  private val runnables: Queue<IgRunnable> = ConcurrentLinkedQueue()

  /**
   * Always 0 or 1: at most one serialized task is handed to a backing executor at a time.
   */
  @GuardedBy("this") private var executingTasks: Int = 0

  /** Executes a [IgRunnable] by serial execution. */
  public override fun execute(command: IgRunnable) {
    runnables.add(command)
    scheduleNext()
  }

  /** Only accepts [IgRunnable]s; any other [Runnable] fails the cast. */
  public override fun execute(command: Runnable) {
    // Only IgRunnable carries the priority that picks the backing executor.
    execute(command as IgRunnable)
  }

  private fun scheduleNext() {
    val next: IgRunnable =
        synchronized(this) {
          if (executingTasks > 0) {
            // This return leaves scheduleNext itself, not only the synchronized block.
            return
          }
          val polled = runnables.poll() ?: return
          executingTasks = 1
          polled
        }
    // Dispatch happens after the lock is released; the slot is already claimed, so a concurrent
    // call cannot dispatch a second task.
    executeTask(SerialRunnableWrapper(next))
  }

  private fun executeTask(task: IgRunnable) {
    // Only priority 3 goes to the normal executor; every other value goes to the low-priority one.
    if (task.priority == 3) {
      normalPriExecutor.execute(task)
    } else {
      lowPriExecutor.execute(task)
    }
  }

  /**
   * Hands every task still in the queue directly to the backing executors, without serializing
   * them.
   */
  @Synchronized
  public fun flush() {
    // Flushed tasks may run alongside the serialized task in flight and with each other.
    while (!runnables.isEmpty()) {
      val next = runnables.poll()
      if (next != null) {
        executeTask(next)
      }
    }
  }

  @Synchronized
  public fun isEmptyQueue(): Boolean {
    return runnables.isEmpty()
  }

  /** Wrapper around a [IgRunnable] so that it notifies the executor once it's completed. */
  public inner class SerialRunnableWrapper(runnable: IgRunnable) :
      IgRunnable(
          runnable.runnableId,
          runnable.priority,
          runnable.isSendToNetworkThreadPool,
          runnable.isMayRunDuringStartup) {

    private val runnable: IgRunnable = ThreadInterruptHelper.wrapRunnable(runnable)

    override fun run() {
      try {
        runnable.run()
      } finally {
        // Cleared in finally so a throwing task still frees the slot and the next task is
        // dispatched.
        synchronized(this@SerialCombinedExecutor) { executingTasks = 0 }
        scheduleNext()
      }
    }

    override fun toString(): String {
      return runnable.toString()
    }
  }

  /** Not supported by this executor. */
  override fun execute(task: IgFutureTask<*>) {
    throw UnsupportedOperationException()
  }
}
