/*
 * Keeps the values waiting for one system-wide broadcast and a single receiver that serves them
 * all. The receiver is registered when the map goes from empty to one value and unregistered when
 * it goes back to empty. On each broadcast it copies the values, grouped by handler, under the
 * map's lock. It then hands each group to the forwarding receiver, either on the receiving thread
 * or posted to the group's handler.
 */
package com.facebook.base.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import androidx.core.content.ContextCompat

/**
 * A [BroadcastReceiverManager] for broadcasts sent to the whole system: it registers its receiver
 * with the context for [filter] when the first value comes and unregisters it when the last goes.
 * [exported] lets other apps' broadcasts in.
 */
class GlobalBroadcastReceiverManager<T>(
    private val context: Context,
    private val forwardingReceiver: ForwardingBroadcastReceiver<T>,
    private val filter: IntentFilter,
    private val exported: Boolean,
) : BroadcastReceiverManager<T> {
  private val values = LinkedHashMap<T, Handler?>()

  private val receiver =
      object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
          // Grouping under the lock gives a snapshot, for example A→h1, B→null, C→h1 becomes
          // h1:[A, C] and null:[B]. The forwarding runs outside the lock, so listeners can add or
          // remove values without blocking on it.
          val byHandler = synchronized(values) { values.entries.groupBy({ it.value }, { it.key }) }
          for ((handler, listeners) in byHandler) {
            if (handler == null) {
              forwardingReceiver.onReceive(listeners, context, intent)
            } else {
              handler.post { forwardingReceiver.onReceive(listeners, context, intent) }
            }
          }
        }
      }

  override fun addValueToReceiver(value: T, handler: Handler?) {
    synchronized(values) {
      // Checked before the insert, so re-adding a held value only replaces its handler and never
      // registers the receiver twice.
      val first = values.isEmpty()
      values[value] = handler
      if (first) {
        ContextCompat.registerReceiver(
            context,
            receiver,
            filter,
            if (exported) ContextCompat.RECEIVER_EXPORTED else ContextCompat.RECEIVER_NOT_EXPORTED)
      }
    }
  }

  override fun removeValue(value: T) {
    synchronized(values) {
      // An unknown value is ignored, so unregistering happens only on the step from one value to
      // none.
      if (values.containsKey(value)) {
        values.remove(value)
        if (values.isEmpty()) {
          context.unregisterReceiver(receiver)
        }
      }
    }
  }

  override fun areAnyListenersRegistered(): Boolean = synchronized(values) { values.isNotEmpty() }
}
