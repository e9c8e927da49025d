/*
 * Base for initializer tasks; run() sets runStarted once, and later calls leave it set.
 */
package com.facebook.common.init

import java.util.concurrent.atomic.AtomicBoolean

abstract class InitializerTask protected constructor() {
  private val runStarted = AtomicBoolean(false)

  fun run() {
    runStarted.compareAndSet(false, true)
  }
}
