/*
 * Declares three argument-free, Unit-returning calls: enable, disable and reset.
 */
package com.facebook.react.devsupport.interfaces

interface PerfMonitorOverlayManager {
  fun enable()

  fun disable()

  fun reset()
}
