package com.facebook.telemetry.ueinterface

/** One unexpected event being built; nothing is sent until [report]. */
interface UnexpectedEvent {
  fun annotate(key: String, value: String?): UnexpectedEvent

  fun setCause(cause: Throwable): UnexpectedEvent

  fun report()
}
