/*
 * Tracks whether the screen is on by listening for the screen-on and screen-off broadcasts and
 * forwarding each change to registered listeners. A global receiver manager owns the registration.
 * The broadcast callback caches the latest state. isScreenOn returns that cache or, before any
 * broadcast and after the last listener is removed, asks PowerManager directly. The receiver's
 * write, removeListener and the cached read in isScreenOn all lock on this instance.
 */
package com.facebook.common.hardware

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.PowerManager
import com.facebook.base.broadcast.BroadcastReceiverManager
import com.facebook.base.broadcast.ForwardingBroadcastReceiver
import com.facebook.base.broadcast.GlobalBroadcastReceiverManager
import com.facebook.inject.ScopedOn
import com.facebook.kinject.ContextScope
import com.facebook.ultralight.Inject
import com.facebook.ultralight.`UL$id`
import com.meta.common.appcontext.AppContext

/** A class for querying and observing screen power state. */
@ScopedOn(Application::class)
class ScreenPowerState @Inject constructor() {
  private val powerManager: PowerManager
  private val screenReceiverStore: BroadcastReceiverManager<PowerChangeListener>
  /**
   * Holds the last state reported by a broadcast. It stays null until the first broadcast arrives,
   * and reads then fall back to PowerManager. Removing the last listener unregisters the receiver,
   * so the state is cleared then, as no broadcast would update it any more.
   */
  @Volatile private var _isScreenOn: Boolean? = null

  /** Observer for global screen power state changes. */
  interface PowerChangeListener {
    fun onScreenStateChange(isScreenOn: Boolean)
  }

  init {
    val applicationContextForBroadcastReceiverScope = AppContext.requireApplication()
    val receiverContext: Context = AppContext.requireApplication()
    powerManager =
        ContextScope.getEager(
                `UL$id`._UL__ULSEP_android_os_PowerManager_ULSEP_BINDING_ID, receiverContext)
            as PowerManager
    screenReceiverStore =
        GlobalBroadcastReceiverManager<PowerChangeListener>(
            applicationContextForBroadcastReceiverScope,
            object : ForwardingBroadcastReceiver<PowerChangeListener>() {
              override fun onReceive(
                  listeners: Collection<PowerChangeListener>,
                  context: Context,
                  intent: Intent
              ) {
                // Any action other than screen-on is treated as off, which holds because the
                // filter admits only these two actions.
                val isScreenOn = Intent.ACTION_SCREEN_ON == intent.action
                // The cache is updated before listeners run, so a listener that calls isScreenOn
                // sees the new value.
                synchronized(this@ScreenPowerState) { _isScreenOn = isScreenOn }
                for (listener in listeners) {
                  listener.onScreenStateChange(isScreenOn)
                }
              }
            },
            constructIntentFilter(),
            true)
  }

  @JvmOverloads
  @Synchronized
  fun addListener(listener: PowerChangeListener, handler: Handler? = null) {
    // The handler is passed through unchanged, and a null handler leaves the delivery thread to
    // the receiver manager.
    screenReceiverStore.addValueToReceiver(listener, handler)
  }

  @Synchronized
  fun removeListener(listener: PowerChangeListener) {
    screenReceiverStore.removeValue(listener)
    if (!screenReceiverStore.areAnyListenersRegistered()) {
      _isScreenOn = null
    }
  }

  fun isScreenOn(): Boolean {
    // The lock is held only for the cached read; the PowerManager fallback runs outside it.
    synchronized(this) { _isScreenOn?.let { return it } }
    return isScreenOnUncached()
  }

  fun isScreenOnUncached(): Boolean {
    return powerManager.isScreenOn
  }

  companion object {
    private fun constructIntentFilter(): IntentFilter {
      val intentFilter = IntentFilter()
      intentFilter.addAction(Intent.ACTION_SCREEN_ON)
      intentFilter.addAction(Intent.ACTION_SCREEN_OFF)
      // Priority orders delivery among receivers of ordered broadcasts and is set here above the
      // default of zero.
      intentFilter.priority = 999
      return intentFilter
    }
  }
}
