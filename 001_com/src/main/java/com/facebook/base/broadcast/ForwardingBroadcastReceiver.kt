package com.facebook.base.broadcast

import android.content.Context
import android.content.Intent

/** Hands a broadcast to the values that a BroadcastReceiverManager holds. */
abstract class ForwardingBroadcastReceiver<T> {
  abstract fun onReceive(listeners: Collection<T>, context: Context, intent: Intent)
}
