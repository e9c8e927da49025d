package com.facebook.pushlite.foa_token_registration

/** Registers a provider's token again when the server no longer knows it. */
interface FoATokenRegistrationTriggerer {
  fun forceRegisterFcmToken(reason: String)

  fun registerFcmSdkPushToken(reason: String)

  fun registerFbnsSdkPushToken(reason: String)
}
