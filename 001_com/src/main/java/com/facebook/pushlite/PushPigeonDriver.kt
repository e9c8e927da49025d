package com.facebook.pushlite

import com.facebook.analytics.structuredlogger.base.Logger
import com.facebook.analytics.structuredlogger.base.TypedEvent

/** Logs the push SDK's own events, such as decryption reports, through the structured logger. */
class PushPigeonDriver(private val logger: Logger<*>) {

    fun acquireEvent(eventName: String): Event = Event(logger.acquireEvent(eventName))

    /** One event; extras are set only while it is sampled, and logAndRelease sends it. */
    class Event(private val event: TypedEvent<*>) {
        val isSampled: Boolean
            get() = event.isSampled

        fun addExtra(key: String, value: Any?) {
            event.put(key, value)
        }

        fun logAndRelease() {
            event.log()
        }
    }
}
