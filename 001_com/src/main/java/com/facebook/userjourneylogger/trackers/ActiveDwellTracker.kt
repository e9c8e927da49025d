package com.facebook.userjourneylogger.trackers

import com.facebook.userjourneylogger.Journey
import java.util.concurrent.ConcurrentHashMap

/**
 * Tracks active user dwell time on screen by measuring foreground time.
 *
 * Logs one annotation when the journey completes:
 * - active_dwell_time_seconds — total time user was actively viewing the screen.
 *
 * Responds to app foreground/background events.
 */
class ActiveDwellTracker {

  /**
   * Keyed by journey. Each state object is also the lock for its own updates, so different
   * journeys never contend.
   */
  private val states = ConcurrentHashMap<Journey, DwellState>()

  /**
   * Called when the screen becomes visible.
   *
   * @param journey The journey being tracked.
   * @param timestampMs Timestamp in milliseconds.
   */
  fun onDwellStart(journey: Journey, timestampMs: Long) {
    // Starting again for a journey that is already tracked replaces its state and discards the
    // time accumulated so far.
    states[journey] = DwellState(
        accumulatedMs = 0,
        foregroundStartMs = timestampMs,
        isInForeground = true)
  }

  /**
   * Called when the app goes to background.
   *
   * @param journey The journey being tracked.
   * @param timestampMs Timestamp in milliseconds.
   */
  fun onAppBackground(journey: Journey, timestampMs: Long) {
    val state = states[journey] ?: return
    synchronized(state) {
      // A repeated background event is ignored, so the same interval is never added twice.
      if (state.isInForeground) {
        state.accumulatedMs += timestampMs - state.foregroundStartMs
        state.isInForeground = false
      }
    }
  }

  /**
   * Called when the app comes to foreground.
   *
   * @param journey The journey being tracked.
   * @param timestampMs Timestamp in milliseconds.
   */
  fun onAppForeground(journey: Journey, timestampMs: Long) {
    val state = states[journey] ?: return
    synchronized(state) {
      // A repeated foreground event keeps the original start, so time already running is not cut
      // short.
      if (!state.isInForeground) {
        state.foregroundStartMs = timestampMs
        state.isInForeground = true
      }
    }
  }

  /**
   * Called when the journey ends, logging the final active dwell time.
   */
  fun onDwellEnd(journey: Journey, timestampMs: Long) {
    val state = states[journey] ?: return
    val accumulatedMs = synchronized(state) {
      // Removed under the lock, so later calls for this journey find no entry and return early.
      states.remove(journey)
      if (state.isInForeground) {
        state.accumulatedMs += timestampMs - state.foregroundStartMs
      }
      state.accumulatedMs
    }
    // For example, 90500 ms accumulated is logged as 90.5 seconds.
    val seconds = accumulatedMs / 1000.0
    journey.addAnnotation("active_dwell_time_seconds", seconds)
  }

  private class DwellState(
      var accumulatedMs: Long = 0,
      var foregroundStartMs: Long = 0,
      var isInForeground: Boolean = true,
  )
}
