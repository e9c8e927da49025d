package com.facebook.codecmanagement.impl

import android.os.Build
import android.os.Handler
import androidx.annotation.AnyThread
import androidx.annotation.RequiresApi
import com.facebook.codecmanagement.Family
import com.facebook.codecmanagement.ManagedCodec
import com.facebook.codecmanagement.ManagedCodecPool
import com.facebook.codecmanagement.UseCase
import com.facebook.codecmanagement.internal.InternalManagedCodec
import com.facebook.codecmanagement.internal.ManagedCodecFactory
import com.facebook.debug.log.BLog
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

/**
 * A ManagedCodecPool implementation that reuses codec objects across usages.
 *
 * Instead of creating a new codec for each fetch, this pool maintains
 * a cache of reusable codecs. When a codec is returned with [returnCodec], it is:
 * 1. Reset (released instead if the reset fails)
 * 2. Callback cleared
 * 3. Put in a cache for immediate reuse
 * 4. Scheduled for release after a configurable delay if not reused
 *
 * This pool is **not** responsible for enforcing resource limits.
 */
@RequiresApi(Build.VERSION_CODES.N)
class ObjectReuseManagedCodecPool(
    /**
     * Map of Family to delay time in milliseconds before releasing cached codecs.
     * The delay is determined by the current Family being used.
     * Defaults to empty map.
     */
    var delayedReleaseTimeMs: Map<Family, Long> = emptyMap(),
    private val releaseHandler: Handler,
    private val managedCodecFactory: ManagedCodecFactory = DefaultManagedCodecFactory,
) : ManagedCodecPool {

    /**
     * Ties the leak detector's fetch and return events to this pool instance.
     */
    val poolId: Long = CodecLeakDetector.nextPoolId()

    // Map of cache key to available codecs
    private val availableCodecs = ConcurrentHashMap<String, MutableList<InternalManagedCodec>>()
    // Counter for creating unique codec IDs
    private val codecIdCounter = AtomicLong(0)
    // Track pending delayed release runnables for cleanup
    private val pendingReleaseRunnables = ConcurrentHashMap<InternalManagedCodec, Runnable>()
    // Track the current Family to handle changes
    @Volatile private var currentFamily: Family? = null

    @AnyThread
    override fun fetchByCodecName(name: String, useCase: UseCase): ManagedCodec {
        return fetch(
            methodName = "fetchByCodecName",
            codecType = name,
            cacheKey = "name:$name",
            useCase = useCase,
        ) { key, id ->
            managedCodecFactory.createByCodecName(
                codecName = name,
                debugName = "",
                cacheKey = key,
                id = id,
                useCase = useCase,
            )
        }
    }

    @AnyThread
    override fun fetchDecoderByType(
        type: String,
        useCase: UseCase,
        forceMediaCodecAfterFailure: Boolean,
    ): ManagedCodec {
        return fetch(
            methodName = "fetchDecoderByType",
            codecType = type,
            cacheKey = "decoder:${if (forceMediaCodecAfterFailure) "mediacodec:" else ""}$type",
            useCase = useCase,
        ) { key, id ->
            managedCodecFactory.createDecoderByType(
                mime = type,
                debugName = type,
                cacheKey = key,
                id = id,
                useCase = useCase,
                forceMediaCodecAfterFailure = forceMediaCodecAfterFailure,
            )
        }
    }

    @AnyThread
    override fun fetchEncoderByType(type: String, useCase: UseCase): ManagedCodec {
        return fetch(
            methodName = "fetchEncoderByType",
            codecType = type,
            cacheKey = "encoder:$type",
            useCase = useCase,
        ) { key, id ->
            managedCodecFactory.createEncoderByType(
                mime = type,
                debugName = type,
                cacheKey = key,
                id = id,
                useCase = useCase,
            )
        }
    }

    private fun fetch(
        methodName: String,
        codecType: String,
        cacheKey: String,
        useCase: UseCase,
        codecCreator: (String, Long) -> InternalManagedCodec,
    ): ManagedCodec {
        // This must run before the delay lookup. It releases the previous family's cached codecs
        // and makes the lookup use the new family's delay.
        handleFamilyChange(useCase.family)

        // Only try to retrieve from cache if delay is > 0
        val delayMs = currentFamily?.let { delayedReleaseTimeMs[it] } ?: 0L
        // With no delay for the family, nothing is taken from the cache, and every fetch creates a
        // codec.
        val cachedCodec = if (delayMs > 0) {
            retrieveCachedCodec(cacheKey)
        } else {
            null
        }
        val codec = cachedCodec ?: run {
            // Ids start at 1 and are unique within this pool. A reused codec keeps the id it was
            // created with.
            val id = codecIdCounter.incrementAndGet()
            codecCreator(cacheKey, id)
        }

        // The dispatcher finds the pool that a returned codec belongs to by this identity hash.
        (codec as? ManagedCodecImpl)?.ownerPoolHashCode = System.identityHashCode(this)
        val logMessage = if (cachedCodec != null) "[REUSED]" else "[NEW]"
        BLog.d(
            TAG,
            "%s: useCase=%s, codecType=%s, key=%s, id=%d, hashCode=%d %s, thread=%s",
            methodName, useCase, codecType, cacheKey, codec.id, codec.hashCode(),
            logMessage, Thread.currentThread().name,
        )
        CodecLeakDetector.onCodecFetched(poolId, codec.id, codecType, useCase)
        return codec
    }

    @AnyThread
    override fun returnCodec(codec: ManagedCodec?, codecFailed: Boolean) {
        if (codec == null) return

        // codec is InternalManagedCodec
        codec as InternalManagedCodec
        // Every non-null return is reported, including failed codecs and ones released without
        // caching.
        CodecLeakDetector.onCodecReturned(poolId, codec.id)

        val cacheKey = codec.cacheKey
        BLog.d(
            TAG,
            "returnCodec: key=%s, id=%d, hashCode=%d, codecFailed=%b, thread=%s",
            cacheKey, codec.id, codec.hashCode(), codecFailed, Thread.currentThread().name,
        )

        if (codecFailed) {
            BLog.i(TAG, "returnCodec: codec failed, releasing immediately without caching")
            codec.release()
            return
        }

        // Get the delay for the current family
        val delayMs = currentFamily?.let { delayedReleaseTimeMs[it] } ?: 0L
        if (delayMs <= 0) {
            // No delay configured, release immediately
            BLog.i(TAG, "returnCodec: releasing immediately (no delay configured)")
            codec.release()
            return
        }

        // Check for duplicate return - prevent returning the same codec twice
        if (pendingReleaseRunnables.containsKey(codec)) {
            BLog.w(TAG, "returnCodec: codec already returned, ignoring duplicate. id=%d, hashCode=%d",
                codec.id, codec.hashCode())
            return
        }

        // Reset and clear callback before caching
        try {
            // If either step throws, the codec is released, so the cache only holds codecs that
            // were reset and had their callback cleared.
            codec.reset()
            codec.setCallback(null, null)
        } catch (e: Exception) {
            BLog.e(TAG, "returnCodec: cannot reset codec, releasing instead of caching", e)
            codec.release()
            return
        }

        // Put in cache for immediate reuse
        addToCache(cacheKey, codec)

        // Schedule delayed release if not reused
        val runnable =
            Runnable {
                // The runnable drops its own entry first, so a later return of the same codec is
                // not treated as a duplicate.
                pendingReleaseRunnables.remove(codec)
                // Try to remove from cache - if successful, codec was not reused
                if (removeFromCache(cacheKey, codec)) {
                    BLog.i(
                        TAG,
                        "returnCodec: releasing unused codec key=%s, id=%d, hashCode=%d, thread=%s",
                        cacheKey,
                        codec.id,
                        codec.hashCode(),
                        Thread.currentThread().name,
                    )
                    codec.release()
                }
            }
        pendingReleaseRunnables[codec] = runnable
        // The runnable is registered after the codec is already in the cache, so a fetch in
        // between can take it without cancelling the runnable. The runnable's cache check then
        // finds nothing and leaves that codec alone.
        releaseHandler.postDelayed(runnable, delayMs)
        BLog.d(
            TAG,
            "returnCodec: scheduled delayed release for key=%s, id=%d, hashCode=%d in %dms",
            cacheKey,
            codec.id,
            codec.hashCode(),
            delayMs,
        )
    }

    /**
     * Tries to retrieve a cached codec for the given type.
     * If a cached codec is found, cancels its pending release and removes it from cache.
     * Returns null if no cached codec is available.
     */
    private fun retrieveCachedCodec(cacheKey: String): InternalManagedCodec? {
        var cachedCodec: InternalManagedCodec? = null

        // compute runs atomically per key, so two fetches can never take the same codec. Returning
        // null drops the key, so empty lists never stay in the map.
        availableCodecs.compute(cacheKey) { _, codecs ->
            if (!codecs.isNullOrEmpty()) {
                // The most recently returned codec is reused first, and older ones are left to
                // their delayed release.
                cachedCodec = codecs.removeAt(codecs.size - 1) // LIFO - take from the end
            }
            if (codecs.isNullOrEmpty()) null else codecs
        }

        // Cancel pending release for the retrieved codec
        cachedCodec?.let { codec ->
            pendingReleaseRunnables.remove(codec)?.let { runnable ->
                releaseHandler.removeCallbacks(runnable)
                BLog.d(
                    TAG,
                    "retrieveCachedCodec: cancelled pending release for key=%s, id=%d, hashCode=%d",
                    cacheKey,
                    codec.id,
                    codec.hashCode(),
                )
            }

            BLog.d(
                TAG,
                "retrieveCachedCodec: found codec for key=%s, id=%d, hashCode=%d",
                cacheKey,
                codec.id,
                codec.hashCode(),
            )
        }

        return cachedCodec
    }

    /**
     * Adds a codec to the cache for the given key.
     */
    private fun addToCache(cacheKey: String, codec: InternalManagedCodec) {
        availableCodecs.compute(cacheKey) { _, codecs ->
            val list = codecs ?: mutableListOf()
            list.add(codec)
            list
        }
        BLog.d(
            TAG,
            "addToCache: added codec id=%d, hashCode=%d for key=%s",
            codec.id,
            codec.hashCode(),
            cacheKey,
        )
    }

    /**
     * Removes a codec from the cache for the given key.
     * Returns true if the codec was found and removed, false otherwise.
     */
    private fun removeFromCache(cacheKey: String, codec: InternalManagedCodec): Boolean {
        var removed = false
        availableCodecs.compute(cacheKey) { _, codecs ->
            if (codecs == null) {
                null
            } else {
                removed = codecs.remove(codec)
                // Removing the last codec removes the key, matching retrieveCachedCodec.
                codecs.ifEmpty { null }
            }
        }
        return removed
    }

    /**
     * Handles family changes by releasing all cached codecs if the family has changed.
     *
     * The family is determined by the [UseCase]. When a new use case has a different Family,
     * we release all cached codecs from the previous Family.
     *
     * Note: Any in-use codecs will be released when they are returned via [returnCodec].
     */
    private fun handleFamilyChange(newFamily: Family) {
        val previousFamily = currentFamily
        // The first fetch, where no family is set yet, releases nothing.
        if (previousFamily != null && previousFamily != newFamily) {
            BLog.w(
                TAG,
                "handleFamilyChange: family changed from %s to %s",
                currentFamily,
                newFamily,
            )
            releaseAllCachedCodecs()
        }
        currentFamily = newFamily
    }

    /**
     * Releases all cached codecs without resetting the pool.
     * This is called when the Family changes.
     */
    @AnyThread
    override fun releaseAllCachedCodecs() {
        val codecsToRelease = mutableListOf<InternalManagedCodec>()

        // Remove all cached and collect codecs to release
        availableCodecs.keys.forEach { cacheKey ->
            availableCodecs.compute(cacheKey) { _, codecs ->
                if (codecs != null) {
                    codecsToRelease.addAll(codecs)
                }
                null
            }
        }

        // Release all cached codecs and cancel their delayed release tasks
        codecsToRelease.forEach { codec ->
            BLog.d(
                TAG,
                "releaseAllCachedCodecs: releasing codec id=%d, hashCode=%d, thread=%s",
                codec.id,
                codec.hashCode(),
                Thread.currentThread().name,
            )
            // If the runnable has already fired, its cache check fails because the codec was
            // removed above, so release runs only here.
            pendingReleaseRunnables.remove(codec)?.let { runnable ->
                releaseHandler.removeCallbacks(runnable)
            }
            codec.release()
        }
        // Until the next fetch sets a family, returned codecs see a delay of 0 and are released
        // immediately.
        currentFamily = null
    }

    companion object {
        private const val TAG = "ObjectReuseManagedCodecPool"
    }
}
