package com.dalnera.common.util.concurrent

import com.dalnera.common.errorreporting.IgErrorReporter
import com.dalnera.common.util.clock.IgSystemClock

import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicLong

import kotlin.jvm.JvmStatic

/**
 * This version of serial executor is built to detect serial executions that stall downstream
 * runnables that are waiting in the queue.
 */
public class SerialExecutorV2
/**
 * Instances come only from Builder.build.
 */
private constructor(builder: Builder) : EnhancedExecutor {

  private val systemClock: IgSystemClock

  private val name: String?

  private val backingExecutor: EnhancedExecutor

  private val maximumComputeTimeMs: Int

  private val maximumWallclockRuntimeMs: Int

  private val maximumDispatchTimeMs: Int

  private val maximumWaitingTimeInQueueMs: Int

  private val runnables: Queue<SerialRunnableWrapper> = ConcurrentLinkedQueue()

  private var isExecuting = false

  // Stays 0 until the first dispatch and keeps the most recent dispatch time after that task
  // finishes.
  private val lastRunnableDispatchTime: AtomicLong = AtomicLong()

  // Builder values are copied here, so later setter calls on the same builder do not affect an
  // executor already built.
  init {
    systemClock = builder.systemClock
    name = builder.name
    backingExecutor = builder.backingExecutor
    maximumComputeTimeMs = builder.maximumComputeTimeMs
    maximumWallclockRuntimeMs = builder.maximumWallclockRuntimeMs
    maximumDispatchTimeMs = builder.maximumDispatchTimeMs
    maximumWaitingTimeInQueueMs = builder.maximumWaitingTimeInQueueMs
  }

  /** Executes a [IgRunnable] by serial execution. */
  override fun execute(command: IgRunnable) {
    runnables.add(SerialRunnableWrapper(command))
    scheduleNext()
  }

  private fun scheduleNext() {
    val task: SerialRunnableWrapper =
        synchronized(this) {
          if (isExecuting) {
            // A zero stamp means nothing has been dispatched yet, so no waiting time is measured.
            // Otherwise the wait counts from the running task's dispatch: dispatched at 1000, a
            // new execute at 1600 gives 600.
            if (lastRunnableDispatchTime.get() != 0L) {
              checkForTimeOutError(
                  maximumWaitingTimeInQueueMs,
                  systemClock.elapsedRealtime() - lastRunnableDispatchTime.get(),
                  WAITING_IN_QUEUE_TIME_ERROR_CATEGORY,
                  name)
            }
            return
          }
          val next = runnables.poll() ?: return
          isExecuting = true
          next
        }
    backingExecutor.execute(task)
  }

  /** Not supported by this executor. */
  override fun execute(task: IgFutureTask<*>) {
    throw UnsupportedOperationException()
  }

  /** Wrapper around a [IgRunnable] so that it notifies the executor once it's completed. */
  public inner class SerialRunnableWrapper(runnable: IgRunnable) :
      IgRunnable(
          runnable.runnableId,
          runnable.priority,
          runnable.isSendToNetworkThreadPool,
          runnable.isMayRunDuringStartup) {

    private val runnable: IgRunnable = ThreadInterruptHelper.wrapRunnable(runnable)
    /**
     * Taken when execute wraps the command, so the dispatch time covers queueing plus any delay in
     * the backing executor.
     */
    private val enqueueTime: Long = systemClock.elapsedRealtime()

    override fun run() {
      // Stored before the task runs so that execute calls on other threads measure their wait
      // against this dispatch.
      lastRunnableDispatchTime.set(systemClock.elapsedRealtime())
      checkForTimeOutError(
          maximumDispatchTimeMs,
          lastRunnableDispatchTime.get() - enqueueTime,
          DISPATCH_ERROR_CATEGORY,
          name)
      // Thread time counts only CPU time on this thread. Sleeping or blocking inside the task
      // shows up in the wall-clock check but not here.
      val threadTimeStartExecuting = systemClock.currentThreadTimeMillis()
      try {
        runnable.run()
        val threadTimeEndExecuting = systemClock.currentThreadTimeMillis()
        val wallClockEndExecuting = systemClock.elapsedRealtime()
        checkForTimeOutError(
            maximumComputeTimeMs,
            threadTimeEndExecuting - threadTimeStartExecuting,
            COMPUTE_TIME_ERROR_CATEGORY,
            name)
        // Wall-clock runtime counts from dispatch, so it includes the dispatch check itself. No
        // check runs if the runnable throws, since these lines are skipped.
        checkForTimeOutError(
            maximumWallclockRuntimeMs,
            wallClockEndExecuting - lastRunnableDispatchTime.get(),
            WALL_CLOCK_ERROR_CATEGORY,
            name)
      } finally {
        // This must come before scheduleNext; otherwise scheduleNext sees the flag still set and
        // returns without dispatching.
        synchronized(this@SerialExecutorV2) { isExecuting = false }
        scheduleNext()
      }
    }

    override fun toString(): String {
      return runnable.toString()
    }
  }

  public class Builder(
      /** Clock used to report times. */
      public val systemClock: IgSystemClock,

      /** Executor the runnables are handed off to. */
      public val backingExecutor: EnhancedExecutor
  ) {

    /** Name is used for error reports. */
    public var name: String? = null
      private set

    /**
     * The maximum thread time in milliseconds a runnable may use; if exceeded, an error is
     * reported.
     */
    public var maximumComputeTimeMs: Int = UNRESTRICTED
      private set

    /**
     * The maximum wall-clock time in milliseconds from dispatch until the runnable completes; if
     * exceeded, an error is reported.
     */
    public var maximumWallclockRuntimeMs: Int = UNRESTRICTED
      private set

    /**
     * The maximum time in milliseconds from enqueueing until the runnable starts running; if
     * exceeded, an error is reported.
     */
    public var maximumDispatchTimeMs: Int = UNRESTRICTED
      private set
    /**
     * The maximum time in milliseconds a new runnable may find the previous one still running
     * since its dispatch; if exceeded, an error is reported.
     */
    public var maximumWaitingTimeInQueueMs: Int = UNRESTRICTED
      private set

    public fun setName(name: String?): Builder {
      this.name = name
      return this
    }

    /**
     * Sets how long the runnable is allowed to compute.
     *
     * @param millis the limit in milliseconds
     * @return this
     */
    public fun restrictComputeTime(millis: Int): Builder {
      maximumComputeTimeMs = millis
      return this
    }

    /**
     * Sets how long the runnable is allowed to run in wall-clock time.
     *
     * @param millis the limit in milliseconds
     * @return this
     */
    public fun restrictWallclockRuntime(millis: Int): Builder {
      maximumWallclockRuntimeMs = millis
      return this
    }

    /**
     * Sets how long a runnable may stay in the queue before it is dispatched.
     *
     * @param millis the limit in milliseconds
     * @return this
     */
    public fun restrictDispatchTime(millis: Int): Builder {
      maximumDispatchTimeMs = millis
      return this
    }

    /**
     * Sets how long a new runnable may find the previous one still running since its dispatch.
     *
     * @param millis the limit in milliseconds
     * @return this
     */
    public fun restrictWaitingTimeInQueue(millis: Int): Builder {
      maximumWaitingTimeInQueueMs = millis
      return this
    }

    /** Creates a new instance of [SerialExecutorV2]. */
    public fun build(): SerialExecutorV2 {
      return SerialExecutorV2(builder = this)
    }

    public companion object {
      @JvmStatic
      public fun getInstance(): Builder {
        val systemClock: IgSystemClock = IgSystemClock.getInstance()
        val executor: EnhancedExecutor = IgExecutor.getInstance()
        return Builder(systemClock, executor)
      }
    }
  }

  public companion object {
    public const val COMPUTE_TIME_ERROR_CATEGORY: String = "compute time exceeded limit"
    public const val WALL_CLOCK_ERROR_CATEGORY: String = "wall clock runtime exceeded limit"
    public const val DISPATCH_ERROR_CATEGORY: String = "dispatch time exceeded limit"
    public const val WAITING_IN_QUEUE_TIME_ERROR_CATEGORY: String =
        "waiting in queue time exceeded limit"

    /** Value we use for unrestricted times. */
    private const val UNRESTRICTED = -1

    /**
     * Only exactly -1 disables a check; a limit of 0 reports any positive elapsed time. For
     * example, a limit of 200 with 250 elapsed reports "name; elapsedTimeMs: 250".
     */
    private fun checkForTimeOutError(
        definedTimeLimitMs: Int,
        elapsedTimeMs: Long,
        tag: String,
        name: String?
    ) {
      if (definedTimeLimitMs != UNRESTRICTED && elapsedTimeMs > definedTimeLimitMs) {
        // This is a soft report and does not throw, so the executor carries on. A null name is
        // printed as "null".
        IgErrorReporter.softReportError(tag, name + "; elapsedTimeMs: " + elapsedTimeMs)
      }
    }
  }
}
