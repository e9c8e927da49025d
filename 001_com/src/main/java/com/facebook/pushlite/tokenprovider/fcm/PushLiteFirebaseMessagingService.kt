/*
 * When FCM refreshes its token, notifies the token manager that the FCM provider has a new token,
 * without passing on the token string.
 */
package com.facebook.pushlite.tokenprovider.fcm

import com.facebook.pushlite.PushManager
import com.google.firebase.messaging.FirebaseMessagingService

class PushLiteFirebaseMessagingService : FirebaseMessagingService() {
    override fun onNewToken(token: String) {
        PushManager.get().pushTokenManager
            .onNewTokenAvailable(FcmPushTokenProvider.NAME)
        super.onNewToken(token)
    }
}
