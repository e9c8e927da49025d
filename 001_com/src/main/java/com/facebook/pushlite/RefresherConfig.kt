package com.facebook.pushlite

import com.facebook.common.jobscheduler.compat.JobSchedulerCompat

import java.util.ArrayList

/** Customizes the behavior of the push token refresher. */
interface RefresherConfig {
    /**
     * If the Token Providers indicate that they need an update, these are the Senders used to register
     * the token with the push backend.
     */
    fun senders(): ArrayList<PushTokenSender>

    /** Optional, used to receive Token refresh notifications. */
    val tokenRefreshListener: TokenRefreshListener?

    val encryptionConfig: EncryptionConfig?

    val isAsyncRegister: Boolean

    /** Optional, the [JobSchedulerCompat] used to schedule token refreshes. */
    fun jobSchedulerCompat(): JobSchedulerCompat<*>?

    fun shouldTurnOffJobSchedulerForPreMarshmallow(): Boolean
}
