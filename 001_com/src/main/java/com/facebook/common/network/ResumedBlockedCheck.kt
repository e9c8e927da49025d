/*
 * Runnable that holds the manager's network-info lock while checking whether the current network
 * is BLOCKED. If it is, it queues a refresh-and-broadcast on the manager's executor.
 */
package com.facebook.common.network

import android.annotation.SuppressLint
import android.net.NetworkInfo

@SuppressLint("BadMethodUse-java.lang.Runnable.run")
internal class ResumedBlockedCheck(private val networkManager: FbNetworkManagerV1) : Runnable {

    override fun run() {
        synchronized(networkManager.currentNetworkInfoLock) {
            // With no current network info, nothing is checked or queued.
            if (networkManager.currentNetworkInfo != null) {
                val networkInfo = networkManager.currentNetworkInfo

                if (networkInfo!!.detailedState == NetworkInfo.DetailedState.BLOCKED) {
                    networkManager.executorService.execute { networkManager.refreshNetworkAndBroadcast() }
                }
            }
        }
    }
}
