/*
 * Runnable that reports a connectivity change to the app. When the quick-broadcast flag is off, it
 * sends a local connectivity-changed broadcast. Then, whatever the flag, it fires the app-job
 * trigger for connectivity changes.
 */
package com.facebook.common.network

import com.facebook.debug.log.BLog

internal class BroadcastConnectivityChangeRunnable(
  private val isNetworkChangeBroadcastQuickEnabled: Boolean,
  private val networkManager: FbNetworkManagerV1,
) : Runnable {

  override fun run() {
    if (!isNetworkChangeBroadcastQuickEnabled) {
      BLog.d("FbNetworkManagerV1", "Broadcast network connectivity changed")
      networkManager.localBroadcastManager.sendBroadcast("com.facebook.orca.ACTION_NETWORK_CONNECTIVITY_CHANGED")
    }

    BLog.d("FbNetworkManagerV1", "Trigger NETWORK_CONNECTIVITY_CHANGED jobs")
    networkManager.appJobsScheduler.onTrigger("action_network_connectivity_changed")
  }
}
