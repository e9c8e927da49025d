/*
 * Wraps a SafeHandler so each message can be tracked for debugging and watched for slow handling.
 * After initDebugging, sendMessageAtTime records a what/obj copy in a concurrent queue.
 * dispatchMessage then removes the matching copy and reports the active message, and each change
 * reports the pending list by name through the callbacks. Separately, when a positive timeout and
 * a timeout callback are given, each dispatch whose what is not excluded schedules a one-shot task
 * on a daemon executor. If the dispatch outlasts the timeout, that task reports the handler
 * thread's stack; it is cancelled once dispatch returns, and shutdownWatchdog stops the executor.
 */
package com.facebook.videolite.transcoder.resizer

import android.os.Message
import com.facebook.debug.log.BLog
import com.facebook.videolite.util.SafeHandler
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.ThreadFactory
import java.util.concurrent.TimeUnit

class SafeTrackingHandler
@JvmOverloads
constructor(
  looper: android.os.Looper,
  callback: android.os.Handler.Callback? = null,
  private val uncaughtExceptionHandler: java.lang.Thread.UncaughtExceptionHandler? = null,
  // For debugging purposes.
  private val onPendingMessagesChanged: ((List<String>) -> Unit)? = null,
  private val onActiveMessageChanged: ((String) -> Unit)? = null,
  // For watchdog timeout detection.
  private val watchdogTimeoutMs: Long = 0L,
  private val onWatchdogTimeout: ((String, Long, String) -> Unit)? = null,
  // Message ordinals to exclude from watchdog monitoring.
  private val watchdogExcludedMessageOrdinals: Set<Int> = emptySet(),
) : SafeHandler(looper, callback, uncaughtExceptionHandler) {

  // Stays false until initDebugging runs, so every tracking path is skipped while pendingMessages
  // is still null.
  private var debugEnabled = false
  // Holds what/obj copies, never the messages actually handed to the queue; null until
  // initDebugging.
  private var pendingMessages: ConcurrentLinkedQueue<Message>? = null

  // Dedicated single-thread executor for the watchdog.
  private val watchdogExecutor: ScheduledExecutorService? =
      if (watchdogTimeoutMs > 0 && onWatchdogTimeout != null) {
        // Created only when the timeout is positive and a timeout callback exists; otherwise null,
        // and maybeScheduleWatchdog returns null for every message.
        Executors.newSingleThreadScheduledExecutor(WatchdogThreadFactory)
      } else {
        null
      }

  fun initDebugging() {
    // The queue is assigned before the flag is set, so on this thread, code that sees debugEnabled
    // true finds a non-null queue for checkNotNull.
    pendingMessages = ConcurrentLinkedQueue()
    debugEnabled = true
  }

  override fun sendMessageAtTime(msg: Message, uptimeMillis: Long): Boolean {
    if (debugEnabled) {
      // Track a copy rather than the message handed to the queue
      val msgClone = Message().also { it.what = msg.what; it.obj = msg.obj }
      addToPendingMessages(msgClone)
    }
    return super.sendMessageAtTime(msg, uptimeMillis)
  }

  override fun dispatchMessage(msg: Message) {
    if (debugEnabled) {
      removeFromPendingMessages(msg)
      updateActiveMessage(msg)
    }
    // Scheduled before dispatch starts, so the timeout covers the whole of super.dispatchMessage.
    val watchdogFuture = maybeScheduleWatchdog(msg)
    try {
      super.dispatchMessage(msg)
    } finally {
      // In finally so the watchdog is cancelled even when dispatch throws; false lets a callback
      // that has already started run to its end.
      watchdogFuture?.cancel(false)
    }
  }

  /**
   * Schedules a watchdog task if the message should be monitored. Returns the scheduled future for
   * cancellation, or null if no watchdog should be scheduled.
   */
  private fun maybeScheduleWatchdog(msg: Message): ScheduledFuture<*>? {
    val executor = watchdogExecutor ?: return null
    if (executor.isShutdown) return null

    // Check if this message should be excluded from watchdog monitoring
    if (watchdogExcludedMessageOrdinals.contains(msg.what)) return null

    // Captured on the dispatching thread because the task runs on the Watchdog thread and must
    // read this thread's stack.
    val dispatchThread = Thread.currentThread()
    // Copied into a local so the delayed task uses the value at scheduling time rather than
    // reading msg later.
    val messageWhat = msg.what

    return try {
      executor.schedule(
          Runnable {
            try {
              val messageName = getKnownMessageOrRunnableString(messageWhat)
              // The stack is sampled when the timeout fires, so with a 200 ms timeout and a 500 ms
              // dispatch it shows where the handler is 200 ms in.
              val stackTrace =
                  dispatchThread.stackTrace.joinToString("\n", transform = { "\tat $it" })
              onWatchdogTimeout?.invoke(
                  messageName,
                  watchdogTimeoutMs,
                  "Handler thread stack:\n$stackTrace")
            } catch (e: Exception) {
              // Callback exceptions are logged and swallowed so they stay off the watchdog thread.
              BLog.e(TAG, "Watchdog callback failed", e)
            }
          },
          watchdogTimeoutMs,
          TimeUnit.MILLISECONDS)
    } catch (e: java.util.concurrent.RejectedExecutionException) {
      // Executor was shutdown between isShutdown check and schedule call
      null
    }
  }

  /** Shuts down the watchdog executor. Call when the handler is no longer needed. */
  fun shutdownWatchdog() {
    try {
      // shutdownNow also drops tasks not yet run; later dispatches see isShutdown and schedule
      // nothing.
      watchdogExecutor?.shutdownNow()
    } catch (e: Exception) {
      BLog.e(TAG, "Failed to shutdown watchdog executor", e)
    }
  }

  private fun addToPendingMessages(msg: Message) {
    checkNotNull(pendingMessages).add(msg)
    updatePendingMessages()
  }

  private fun removeFromPendingMessages(msg: Message) {
    // Takes the first copy with equal what and obj, so two identical pending sends need two
    // dispatches to clear; a dispatch with no copy, such as one sent before initDebugging, only
    // triggers a report.
    val toRemove = checkNotNull(pendingMessages).find { it.what == msg.what && it.obj == msg.obj }
    if (toRemove != null) {
      checkNotNull(pendingMessages).remove(toRemove)
    }
    updatePendingMessages()
  }

  fun removeMessagesWrapper(what: Int) {
    if (debugEnabled) {
      // Drops every tracked copy with this what, so the debug list does not keep messages that
      // will never be dispatched.
      checkNotNull(pendingMessages).removeAll { it.what == what }
    }
    super.removeMessages(what)
  }

  fun removeMessagesWrapper(what: Int, obj: Any?) {
    if (debugEnabled) {
      checkNotNull(pendingMessages).removeAll { it.what == what && it.obj == obj }
    }
    super.removeMessages(what, obj)
  }

  private fun updatePendingMessages() {
    if (debugEnabled) {
      onPendingMessagesChanged?.invoke(
          checkNotNull(pendingMessages).map { getKnownMessageOrRunnableString(it) })
    }
  }

  private fun updateActiveMessage(msg: Message) {
    if (debugEnabled) {
      onActiveMessageChanged?.invoke(getKnownMessageOrRunnableString(msg))
    }
  }

  private fun getKnownMessageOrRunnableString(msg: Message): String {
    return getKnownMessageOrRunnableString(msg.what)
  }

  private fun getKnownMessageOrRunnableString(what: Int): String {
    // 0 is a posted Runnable
    return if (what in 1..<FBMediaCompositionPlayer.PlayerMessage.entries.size)
        FBMediaCompositionPlayer.PlayerMessage.entries[what].name
    else "POSTED_RUNNABLE"
  }

  companion object {
    private const val TAG = "SafeTrackingHandler"

    /**
     * Marked daemon so this thread alone does not keep the JVM alive.
     */
    private val WatchdogThreadFactory =
        ThreadFactory { runnable ->
          Thread(runnable, "Watchdog").apply { isDaemon = true }
        }
  }
}
