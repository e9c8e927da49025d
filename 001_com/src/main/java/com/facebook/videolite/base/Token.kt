package com.facebook.videolite.base

/**
 * Handle of queued work. cancel runs the given action once; later calls do nothing.
 */
class Token(private val onCancel: (String) -> Unit) {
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
}
