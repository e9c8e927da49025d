package com.facebook.push.trace

import android.os.SystemClock

/**
 * The steps one push went through, from the entry point that received it, each with the time it
 * was reached (ms since boot), so a reader can tell how far a push got and how long it took.
 */
class PushNotificationTrace(val entryPoint: String) {
  private val _points = ArrayList<Pair<String, Long>>()

  val points: List<Pair<String, Long>>
    @Synchronized get() = ArrayList(_points)

  @Synchronized
  fun addPoint(name: String) {
    _points.add(name to SystemClock.elapsedRealtime())
  }
}
