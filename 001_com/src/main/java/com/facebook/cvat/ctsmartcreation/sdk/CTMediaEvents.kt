package com.facebook.cvat.ctsmartcreation.sdk

/**
 * Interface for the results returned by [CTMediaEventDetector.detectMediaEvents]. [CTMediaEvents]
 * should include an implementation of [toJSON] which should return the [CTMediaEvents] as a JSON
 * string.
 */
interface CTMediaEvents {
    /**
     * Detection results must be serializable to a JSON string.
     */
    fun toJSON(): String
}
