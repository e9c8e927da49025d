package com.facebook.pushlite.common

import com.facebook.pushlite.model.PushInfraMetaData

/** Logs what the push SDK does with a push. */
interface PushLiteLogger {
    /** An ack of the push was sent; [error] is null when it succeeded. */
    fun logAckEvent(pushInfraMetaData: PushInfraMetaData, error: String?)
}
