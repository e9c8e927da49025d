/*
 * Runnable that refreshes the manager's network info, then rebroadcasts only for
 * connectivity-action intents that are not the initial sticky broadcast.
 */
package com.facebook.common.network

import android.content.Intent
import android.net.ConnectivityManager

import com.facebook.debug.log.BLog

internal class ReceiveImplRunnable(
  private val networkManager: FbNetworkManagerV1,
  private val isInitialStickyBroadcast: Boolean,
  private val intent: Intent,
) : Runnable {

  override fun run() {
    // Runs before the sticky check, so the state is refreshed even when nothing is rebroadcast.
    networkManager.refreshCurrentNetworkInfo(false)
    if (isInitialStickyBroadcast) {
      BLog.i("FbNetworkManagerV1", "Not rebroadcasting initial sticky broadcast")
      return
    }
    if (ConnectivityManager.CONNECTIVITY_ACTION == intent.action) {
      networkManager.broadcastConnectivityChange()
    }
  }
}
