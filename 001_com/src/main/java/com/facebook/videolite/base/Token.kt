package com.facebook.videolite.base

import java.util.concurrent.Future

/**
 * Handle of queued work. cancel runs the given action once; later calls do nothing. With the
 * work's future, waitUntilResult blocks until the work is done.
 */
class Token
@JvmOverloads
constructor(private val result: Future<*>? = null, private val onCancel: (String) -> Unit) {
  @Volatile
  var isCancelled: Boolean = false
    private set

  fun cancel(reason: String) {
    synchronized(this) {
      if (isCancelled) {
        return
      }
      isCancelled = true
    }
    onCancel(reason)
  }

  /** Blocks until the work has run; its failure or cancellation is thrown here. */
  @Throws(Exception::class)
  fun waitUntilResult() {
    result?.get()
  }
}
