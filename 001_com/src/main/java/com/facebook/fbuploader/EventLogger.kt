package com.facebook.fbuploader

/** Receives the uploader's and SDK's named events with their string parameters. */
interface EventLogger {
  fun logEvent(eventName: String, parameters: Map<String, String>)

  /** The logger's clock, used to time events. */
  fun now(): Long
}
