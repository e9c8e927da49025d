/*
 * Routes codec requests by use-case family: VIDEO_RECORDING goes to an object-reuse pool that
 * delays releases by 5000 ms on the given handler, and every other family goes to a basic pool. A
 * returned codec goes back to the pool whose identity hash it recorded as its owner, or is
 * released at once if no pool matches. Releasing cached codecs flushes both pools.
 */
package com.facebook.codecmanagement.impl

import android.os.Build
import android.os.Handler

import androidx.annotation.RequiresApi

import com.facebook.codecmanagement.Family
import com.facebook.codecmanagement.ManagedCodec
import com.facebook.codecmanagement.ManagedCodecPool
import com.facebook.codecmanagement.UseCase
import com.facebook.debug.log.BLog

import java.io.IOException

// Dispatches codec requests to the appropriate pool.
@RequiresApi(Build.VERSION_CODES.N)
open class ManagedCodecPoolDispatcher(
    releaseHandler: Handler,
) : ManagedCodecPool {
    private val objectReusePool =
        ObjectReuseManagedCodecPool(
            mapOf(Family.VIDEO_RECORDING to DELAYED_RELEASE_MS),
            releaseHandler,
        )
    private val basicPool = BasicManagedCodecPool()
    /**
     * Order matters only to findPoolByHashCode, which takes the first pool whose identity hash
     * matches.
     */
    private val pools: List<ManagedCodecPool> = listOf(objectReusePool, basicPool)

    @Throws(IOException::class)
    override fun fetchByCodecName(
        name: String,
        useCase: UseCase,
    ): ManagedCodec = getPoolForFamily(useCase.family).fetchByCodecName(name, useCase)

    @Throws(IOException::class)
    override fun fetchDecoderByType(
        type: String,
        useCase: UseCase,
        forceMediaCodecAfterFailure: Boolean,
    ): ManagedCodec =
        getPoolForFamily(useCase.family).fetchDecoderByType(type, useCase, forceMediaCodecAfterFailure)

    @Throws(IOException::class)
    override fun fetchEncoderByType(
        type: String,
        useCase: UseCase,
    ): ManagedCodec = getPoolForFamily(useCase.family).fetchEncoderByType(type, useCase)

    override fun returnCodec(codec: ManagedCodec?, codecFailed: Boolean) {
        if (codec == null) return
        // Only ManagedCodecImpl instances are accepted here, and any other ManagedCodec type makes
        // this cast throw.
        val implCodec = codec as ManagedCodecImpl
        // Ownership is matched by comparing System.identityHashCode of each pool in pools with the
        // hash stored in the codec.
        val pool = findPoolByHashCode(implCodec.ownerPoolHashCode)
        if (pool != null) {
            pool.returnCodec(codec, codecFailed)
        } else {
            BLog.w(
                TAG,
                "returnCodec: owner pool NOT found, releasing codec immediately",
            )
            // No pool claims the codec, so it is released directly instead of being cached.
            codec.release()
        }
    }

    private fun findPoolByHashCode(hashCode: Int): ManagedCodecPool? =
        pools.find { System.identityHashCode(it) == hashCode }

    override fun releaseAllCachedCodecs() {
        objectReusePool.releaseAllCachedCodecs()
        basicPool.releaseAllCachedCodecs()
    }

    private fun getPoolForFamily(family: Family): ManagedCodecPool =
        when (family) {
            Family.VIDEO_RECORDING -> objectReusePool
            else -> basicPool
        }

    companion object {
        /**
         * Delay used only for VIDEO_RECORDING codecs in the object-reuse pool, 5000 ms being 5
         * seconds.
         */
        private const val DELAYED_RELEASE_MS = 5000L
        private const val TAG = "ManagedCodecPoolDispatcher"
    }
}
