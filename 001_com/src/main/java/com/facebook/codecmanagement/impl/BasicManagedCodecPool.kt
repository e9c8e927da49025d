/*
 * Hands out a freshly created codec on each fetch and releases it on return, keeping no cache.
 * Every fetch goes through track, which numbers the codec, stamps it with this pool's identity and
 * tells CodecLeakDetector. returnCodec tells the detector of the return before releasing the
 * codec.
 */
package com.facebook.codecmanagement.impl

import com.facebook.codecmanagement.ManagedCodec
import com.facebook.codecmanagement.ManagedCodecPool
import com.facebook.codecmanagement.UseCase
import com.facebook.codecmanagement.internal.InternalManagedCodec
import com.facebook.codecmanagement.internal.ManagedCodecFactory
import java.util.concurrent.atomic.AtomicLong

/** A pool that caches nothing: each fetch creates a codec and each return releases it. */
class BasicManagedCodecPool(
    private val managedCodecFactory: ManagedCodecFactory = DefaultManagedCodecFactory,
) : ManagedCodecPool {

  /**
   * The id under which this pool's fetches and returns are reported to CodecLeakDetector.
   */
  val poolId: Long = CodecLeakDetector.nextPoolId()
  /**
   * incrementAndGet starts from this value, so the first codec gets id 1, the next 2, and so on.
   */
  private val codecIdCounter = AtomicLong(0)

  override fun fetchDecoderByType(
      type: String,
      useCase: UseCase,
      forceMediaCodecAfterFailure: Boolean,
  ): ManagedCodec =
      track(type, useCase) { id ->
        managedCodecFactory.createDecoderByType(
            type, type, "decoder:$type", id, useCase, forceMediaCodecAfterFailure)
      }

  override fun fetchEncoderByType(type: String, useCase: UseCase): ManagedCodec =
      track(type, useCase) { id ->
        managedCodecFactory.createEncoderByType(type, type, "encoder:$type", id, useCase)
      }

  /**
   * The cache key is prefixed with its kind, e.g. "name:x" against "decoder:x", so a name and a
   * MIME type cannot collide.
   */
  override fun fetchByCodecName(name: String, useCase: UseCase): ManagedCodec =
      track(name, useCase) { id ->
        managedCodecFactory.createByCodecName(name, "", "name:$name", id, useCase)
      }

  private fun track(
      codecType: String,
      useCase: UseCase,
      create: (Long) -> InternalManagedCodec,
  ): ManagedCodec {
    // A failing factory call throws before anything is recorded, so no detector entry is left
    // behind for it.
    val codec = create(codecIdCounter.incrementAndGet())
    (codec as? ManagedCodecImpl)?.ownerPoolHashCode = System.identityHashCode(this)
    CodecLeakDetector.onCodecFetched(poolId, codec.id, codecType, useCase)
    return codec
  }

  override fun returnCodec(codec: ManagedCodec?, codecFailed: Boolean) {
    if (codec == null) return
    // The codec must be an InternalManagedCodec for its id; any other implementation fails this
    // cast.
    CodecLeakDetector.onCodecReturned(poolId, (codec as InternalManagedCodec).id)
    codec.release()
  }

  /**
   * Nothing is cached, so there is nothing to release.
   */
  override fun releaseAllCachedCodecs() {}
}
