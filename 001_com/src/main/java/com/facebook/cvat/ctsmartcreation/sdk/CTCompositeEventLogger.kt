/*
 * Forwards each event, in list order, to every wrapped logger, and an empty list drops events.
 * now() returns System.nanoTime instead of asking a wrapped logger.
 */
package com.facebook.cvat.ctsmartcreation.sdk

import com.facebook.fbuploader.EventLogger

/** Logger that will tee events to multiple logger implementations. */
class CTCompositeEventLogger(
    private val loggers: List<EventLogger>,
) : EventLogger {
    constructor(vararg loggers: EventLogger) : this(loggers.toList())

    override fun logEvent(
        eventName: String,
        parameters: Map<String, String>,
    ) {
        for (logger in loggers) {
            logger.logEvent(eventName, parameters)
        }
    }

    override fun now(): Long {
        return System.nanoTime()
    }
}
