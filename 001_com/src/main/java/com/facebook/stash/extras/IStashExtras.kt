/*
 * Declares per-key extras for a stash: arbitrary metadata, an eviction time set from a
 * time-to-live, an eviction priority, and a last fetch time.
 */
package com.facebook.stash.extras

import org.json.JSONException

interface IStashExtras {
    @Throws(JSONException::class)
    fun setItemMetadata(key: String, value: Any)

    fun setItemTimeToLive(key: String, timeToLiveMillis: Long)

    fun setItemPriority(key: String, priority: Long)

    @Throws(JSONException::class)
    fun getItemMetadata(key: String): Any?

    @Throws(JSONException::class)
    fun removeItemMetadata(key: String)

    fun getItemTimeForEviction(key: String, defaultValue: Long): Long

    fun getItemEvictionPriority(key: String, defaultValue: Long): Long

    /**
     * By default the last fetch time is written as the item's metadata value itself, replacing any
     * metadata already set.
     */
    @Throws(JSONException::class)
    fun setItemLastFetchTime(key: String, lastFetchTime: Long) {
        setItemMetadata(key, lastFetchTime)
    }

    @Throws(JSONException::class)
    fun getItemLastFetchTime(key: String, defaultValue: Long): Long {
        // Returns defaultValue when the stored metadata is absent or is not a Long.
        return getItemMetadata(key) as? Long?: defaultValue
    }
}
