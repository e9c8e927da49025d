package com.facebook.location.appstate

import android.app.ActivityManager
import android.content.Context

/** Whether the app is in the foreground, which location services without background leave need. */
class GeoApiLocationAppStateListener private constructor() {
  fun isAppInForeground(): Boolean {
    val state = ActivityManager.RunningAppProcessInfo()
    ActivityManager.getMyMemoryState(state)
    return state.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
  }

  companion object {
    private val instance = GeoApiLocationAppStateListener()

    @JvmStatic fun getInstance(context: Context): GeoApiLocationAppStateListener = instance
  }
}
