package com.facebook.anna.app.appactivity.config

import android.view.accessibility.AccessibilityEvent

/** Converter of internal Accessibility data to values used by Anna SDK. */
object AnnaAccessibilityConverter {
  /**
   * Maps the name of each single bit to that bit. Names of combined flags are absent, so looking
   * them up gives null.
   */
  private val eventTypeMap =
      (0..31).associate {
        // For example, it = 3 gives 8, and it = 31 gives Int.MIN_VALUE.
        val eventType = 1 shl it
        AccessibilityEvent.eventTypeToString(eventType) to eventType
      }

  /** Convert the event type as a string representation to bit map integer representation. */
  fun getEventTypeFromString(eventTypeString: String): Int? {
    return eventTypeMap[eventTypeString]
  }
}
