package com.facebook.pushlite.sdkconfig

/** The app's settings for what the push SDK does with received pushes. */
interface PushLiteConfigProvider {
  /** Whether FCM pushes are acked by the id of their token; null counts as no. */
  fun getShouldAckTokenByFbID(): Boolean?

  /** The same for FBNS pushes. */
  fun getShouldAckFbnsTokenByFbID(): Boolean?

  /** Seconds after an ack during which later ordinary pushes send none. */
  fun getTokenAckDelaySeconds(): Int

  /** Seconds after a pushability check during which no other is sent. */
  fun getPushCheckDelaySeconds(): Int

  fun getShouldForceRegisterTokenForUnpushables(): Boolean

  fun getShouldRegisterFcmSdkTokenForUnpushables(): Boolean

  fun getShouldRegisterFbnsSdkTokenForUnpushables(): Boolean
}
