package com.facebook.perf.background

import android.app.ActivityManager
import java.util.concurrent.CopyOnWriteArrayList

/** Whether the app runs in the background; a listener hears the current state when it is added. */
object BackgroundStartupDetector {
  interface Listener {
    fun onIsBackgroundChange(isBackground: Boolean?)

    fun onColdStartModeChanged(coldStartMode: Int, isForeground: Boolean)
  }

  private val listeners = CopyOnWriteArrayList<Listener>()

  @JvmStatic
  fun isBackground(): Boolean {
    val state = ActivityManager.RunningAppProcessInfo()
    ActivityManager.getMyMemoryState(state)
    return state.importance > ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
  }

  @JvmStatic
  fun addListener(listener: Listener) {
    listeners.add(listener)
    listener.onIsBackgroundChange(isBackground())
  }
}
