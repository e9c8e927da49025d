package com.dalnera.common.thread

import android.os.Handler
import android.os.Looper

object ThreadUtil {
  private val uiHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

  /** Runs [runnable] on the UI thread: at once when called there, else posted to it. */
  @JvmStatic
  fun runOnUiThread(runnable: Runnable) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
      runnable.run()
    } else {
      uiHandler.post(runnable)
    }
  }
}
