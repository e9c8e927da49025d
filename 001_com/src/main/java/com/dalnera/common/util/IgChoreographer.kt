package com.dalnera.common.util

import android.view.Choreographer

/**
 * Instagram wrapper for [Choreographer] which help to fetch the instance using get method and with
 * init method, Instagram can do lazy initialization instead of eagerly doing the initialization of
 * the Choreographer.
 */
object IgChoreographer {
    private var choreographer: Choreographer? = null

    /**
     * Initializes the instance of [Choreographer] to be returned by a call to [get], if it was set.
     *
     * NOTE: This should be called before [get] is called.
     *
     * @param choreographer instance of the [Choreographer].
     */
    @JvmStatic
    fun init(choreographer: Choreographer?) {
        // Passing null clears the cache, so the next get caches Choreographer.getInstance().
        IgChoreographer.choreographer = choreographer
    }

    /**
     * Falls back to the calling thread's Choreographer and keeps it, so get never returns null.
     */
    @JvmStatic
    fun get(): Choreographer =
        choreographer
            ?: Choreographer.getInstance().also { choreographer = it }
}
