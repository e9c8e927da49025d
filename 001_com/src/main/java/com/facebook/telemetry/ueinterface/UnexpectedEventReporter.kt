package com.facebook.telemetry.ueinterface

/**
 * Builds unexpected events: one event per call, under a QPL marker id and a category that tells
 * errors of the same marker apart. A null event means the reporter takes no events.
 */
interface UnexpectedEventReporter {
  fun buildUnexpectedEvent(markerId: Int, category: String): UnexpectedEvent?
}
