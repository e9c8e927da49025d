/*
 * Wraps three platform clocks in open methods that a subclass can override to return other times;
 * getInstance always returns the one shared instance.
 */
package com.dalnera.common.util.clock

import android.os.SystemClock

/** The device clocks, in milliseconds. */
open class IgSystemClock {
  open fun currentTimeMillis(): Long = System.currentTimeMillis()

  open fun elapsedRealtime(): Long = SystemClock.elapsedRealtime()

  open fun currentThreadTimeMillis(): Long = SystemClock.currentThreadTimeMillis()

  companion object {
    private val systemClock = IgSystemClock()

    @JvmStatic fun getInstance(): IgSystemClock = systemClock
  }
}
