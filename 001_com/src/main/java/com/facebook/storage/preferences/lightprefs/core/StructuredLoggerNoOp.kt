/*
 * Supplies a Logger that ignores the event name and config and returns a new NoOpTypedEvent on
 * every call; it serves as this package's fallback logger.
 */
package com.facebook.storage.preferences.lightprefs.core

import com.facebook.analytics.structuredlogger.base.Logger
import com.facebook.analytics.structuredlogger.base.NoOpTypedEvent
import com.facebook.analytics.structuredlogger.base.TypedEvent

internal object StructuredLoggerNoOp : Logger<Void> {
  override fun acquireEvent(eventName: String): TypedEvent<Void> {
    return NoOpTypedEvent()
  }

  /**
   * The config overload behaves exactly like the name-only overload above.
   */
  override fun acquireEvent(eventName: String, config: Void): TypedEvent<Void> {
    return NoOpTypedEvent()
  }
}
