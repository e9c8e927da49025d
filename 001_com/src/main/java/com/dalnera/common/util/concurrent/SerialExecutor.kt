package com.dalnera.common.util.concurrent

import com.dalnera.common.util.clock.IgSystemClock

import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue

import kotlin.jvm.JvmStatic

/** Runs [IgRunnable]s one at a time on a backing executor. */
public class SerialExecutor
/**
 * Instances come only from Builder.build.
 */
private constructor(builder: Builder) : EnhancedExecutor {
  private val runnables: Queue<SerialRunnableWrapper> = ConcurrentLinkedQueue()

  private val systemClock: IgSystemClock

  private val backingExecutor: EnhancedExecutor

  // Guarded by this executor's lock; true from dispatch until the running wrapper finishes.
  private var isExecuting = false

  init {
    // Clock and backing executor are read once here; the builder's limit values are not copied.
    systemClock = builder.getSystemClock()
    backingExecutor = builder.getBackingExecutor()
  }

  /** Executes a [IgRunnable] by serial execution. */
  override fun execute(command: IgRunnable) {
    // Wrapping happens at enqueue time, so ThreadInterruptHelper sees each command once.
    runnables.add(SerialRunnableWrapper(command))
    scheduleNext()
  }

  private fun scheduleNext() {
    val task: SerialRunnableWrapper =
        synchronized(this) {
          if (isExecuting) {
            return
          }
          // An empty queue leaves isExecuting false, so the next execute dispatches immediately.
          val next = runnables.poll() ?: return
          isExecuting = true
          next
        }
    // Called outside the lock; isExecuting already blocks any other dispatch until this task
    // completes.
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

    override fun run() {
      systemClock.elapsedRealtime()
      systemClock.currentThreadTimeMillis()
      try {
        runnable.run()
      } finally {
        systemClock.currentThreadTimeMillis()
        systemClock.elapsedRealtime()
        // This must come before scheduleNext; otherwise scheduleNext sees the flag still set and
        // returns without dispatching.
        synchronized(this@SerialExecutor) { isExecuting = false }
        scheduleNext()
      }
    }

    override fun toString(): String {
      return runnable.toString()
    }
  }

  // Limits default to UNRESTRICTED (-1); each setter overwrites the stored value as given.
  public class Builder(
      /** Clock used to report times. */
      private val systemClock: IgSystemClock,

      /** Executor the runnables are handed off to. */
      private val backingExecutor: EnhancedExecutor
  ) {

    private var name: String? = null

    /** Limit in milliseconds on the thread time a runnable may use; -1 means unrestricted. */
    private var maximumComputeTimeMs: Int = UNRESTRICTED
    /** Limit in milliseconds on the wall-clock time a runnable may run; -1 means unrestricted. */
    private var maximumWallclockRuntimeMs: Int = UNRESTRICTED
    /** Limit in milliseconds on the time before a runnable is dispatched; -1 means unrestricted. */
    private var maximumDispatchTimeMs: Int = UNRESTRICTED

    public fun getName(): String? {
      return name
    }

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

    public fun getSystemClock(): IgSystemClock {
      return systemClock
    }

    public fun getBackingExecutor(): EnhancedExecutor {
      return backingExecutor
    }

    public fun getMaximumComputeTimeMs(): Int {
      return maximumComputeTimeMs
    }

    public fun getMaximumWallclockRuntimeMs(): Int {
      return maximumWallclockRuntimeMs
    }

    public fun getMaximumDispatchTimeMs(): Int {
      return maximumDispatchTimeMs
    }

    /** Creates a new instance of [SerialExecutor]. */
    public fun build(): SerialExecutor {
      return SerialExecutor(builder = this)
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

    /** Value we use for unrestricted times. */
    private const val UNRESTRICTED = -1
  }
}
