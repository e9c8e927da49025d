/*
 * Runnable that defers receiver work: when run, it passes the captured intent and receiver to the
 * owner's onReceiveImpl.
 */
package com.facebook.common.network

import android.content.Intent

import com.facebook.secure.receiver.BroadcastReceiverLike

internal class OnReceiveRunnable1(
    private val owner: FbNetworkManagerV1.NetworkChangedActionReceiver,
    private val intent: Intent,
    private val receiver: BroadcastReceiverLike
) : Runnable {
    override fun run() {
        owner.onReceiveImpl(intent, receiver)
    }
}
