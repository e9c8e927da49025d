/*
 * Implements the extras over one IMetadataStore, where each item key maps to a record of named
 * fields: metadata, eviction timestamp, eviction priority and last fetch time. The public
 * constructor gets that store from a factory, using the stash name, the canonical form of the
 * stash base path and a fixed subdirectory name. Each getter reads one field and falls back to the
 * caller's default when the field is missing or not numeric.
 */
package com.facebook.stash.extras

import com.facebook.storage.common.canonical.CanonicalPath
import com.facebook.storage.config.metadata.IMetadataStore
import com.facebook.storage.config.metadata.IMetadataStoreFactory
import java.io.File

class StashExtras internal constructor(
    private val stashExtrasStore: IMetadataStore
) : IStashExtras {
    constructor(
        stashName: String,
        stashBasePath: File,
        factory: IMetadataStoreFactory
    ) : this(factory.getStore(stashName, CanonicalPath.getPath(stashBasePath), STASH_EXTRAS_DIR))

    override fun setItemMetadata(key: String, value: Any) {
        stashExtrasStore[key, METADATA] = value
    }

    override fun setItemTimeToLive(key: String, timeToLiveMillis: Long) {
        // Stores an absolute expiry time, not the duration: a time-to-live of 60000 set at time
        // 1000 stores 61000.
        val expirationTime = System.currentTimeMillis() + timeToLiveMillis
        stashExtrasStore[key, EVICTION_TIMESTAMPS] = expirationTime
    }

    override fun setItemPriority(key: String, priority: Long) {
        stashExtrasStore[key, EVICTION_PRIORITY] = priority
    }

    override fun getItemMetadata(key: String): Any? {
        return stashExtrasStore[key, METADATA]
    }

    override fun removeItemMetadata(key: String) {
        stashExtrasStore.remove(key)
    }

    fun getAllItemMetadata(): Map<String, Any> {
        val all = stashExtrasStore.getAll()
        val metadata = HashMap<String, Any>()

        for ((k, v) in all) {
            // Items whose record has no metadata field are left out of the result.
            v[METADATA]?.let { metadata[k] = it }
        }
        return metadata
    }

    fun removeAll() {
        stashExtrasStore.clearAll()
    }

    override fun getItemTimeForEviction(key: String, defaultValue: Long): Long {
        val itemData = stashExtrasStore[key, EVICTION_TIMESTAMPS]
        // Any Number is accepted and converted with toLong, so an Int or Double stored value still
        // yields a Long; any other value yields defaultValue.
        return (itemData as? Number)?.toLong()?: defaultValue
    }

    override fun getItemEvictionPriority(key: String, defaultValue: Long): Long {
        val itemData = stashExtrasStore[key, EVICTION_PRIORITY]
        return (itemData as? Number)?.toLong()?: defaultValue
    }

    /**
     * Overrides the interface default so the last fetch time is kept in its own field instead of
     * replacing the item's metadata.
     */
    override fun setItemLastFetchTime(key: String, lastFetchTime: Long) {
        stashExtrasStore[key, LAST_FETCH_TIME] = lastFetchTime
    }

    override fun getItemLastFetchTime(key: String, defaultValue: Long): Long {
        val fileItemLastFetchTime = stashExtrasStore[key, LAST_FETCH_TIME]
        return (fileItemLastFetchTime as? Number)?.toLong()?: defaultValue
    }

    internal fun syncStoreKeys(allowedKeys: Set<String>) {
        stashExtrasStore.syncStoreKeys(allowedKeys)
    }

    private companion object {
        const val STASH_EXTRAS_DIR = "stash_extras"
        const val METADATA = "metadata"
        const val EVICTION_TIMESTAMPS = "eviction_timestamps"
        const val EVICTION_PRIORITY = "eviction_priority"
        const val LAST_FETCH_TIME = "last_fetch_time"
    }
}
