/*
 * Receives FCM messages and forwards each one to the shared push processor, tagged with the FCM
 * provider name and a fresh trace. When FCM reports deleted messages, the processor is told that
 * some pushes were lost, with the reason "deleted_messages".
 */
package com.facebook.pushlite.tokenprovider.fcm

import com.facebook.push.trace.PushNotificationTrace
import com.facebook.pushlite.PushManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class PushLiteFcmListenerService : FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {
        val trace = PushNotificationTrace("PushLiteFcmListenerService.onMessageReceived")
        PushManager.get().pushProcessor.onFcmPushReceived(
            FcmPushTokenProvider.NAME,
            message,
            trace)
    }

    override fun onDeletedMessages() {
        // Message lost by FCM.
        PushManager.get().pushProcessor.onSomePushesLost(
            FcmPushTokenProvider.NAME,
            "deleted_messages"
        )
    }
}
