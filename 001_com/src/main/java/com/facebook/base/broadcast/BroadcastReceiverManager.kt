package com.facebook.base.broadcast

import android.os.Handler

/**
 * Holds values (usually listeners) for one broadcast receiver, which is registered while any value
 * is held and hands each broadcast to the values.
 */
interface BroadcastReceiverManager<T> {
  /** A value with a handler is told on the handler's thread, else on the receiving thread. */
  fun addValueToReceiver(value: T, handler: Handler?)

  fun removeValue(value: T)

  fun areAnyListenersRegistered(): Boolean
}
