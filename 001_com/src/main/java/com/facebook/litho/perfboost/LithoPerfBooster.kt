package com.facebook.litho.perfboost

import android.os.Handler

/**
 * Adds support for boosting the priority of some performance sensitive threads. To register your
 * threads with this interface please use [markImportantThread].
 */
interface LithoPerfBooster {
  /**
   * Registers the thread behind this handler for priority boosting.
   */
  fun markImportantThread(handler: Handler)
}
