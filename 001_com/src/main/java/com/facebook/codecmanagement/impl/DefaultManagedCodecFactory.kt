/*
 * Builds each managed codec by creating a platform MediaCodec and wrapping it in ManagedCodecImpl
 * with the caller's cache key and id.
 */
package com.facebook.codecmanagement.impl

import android.media.MediaCodec
import com.facebook.codecmanagement.UseCase
import com.facebook.codecmanagement.internal.InternalManagedCodec
import com.facebook.codecmanagement.internal.ManagedCodecFactory

internal object DefaultManagedCodecFactory : ManagedCodecFactory {
  override fun createByCodecName(name: String, inputType: String, cacheKey: String, id: Long, useCase: UseCase): InternalManagedCodec =
      ManagedCodecImpl(MediaCodec.createByCodecName(name), cacheKey, id)

  /**
   * Asks the platform for its default decoder of this mime type; MediaCodec.createDecoderByType
   * throws IOException when none can be created.
   */
  override fun createDecoderByType(
      type: String,
      inputType: String,
      cacheKey: String,
      id: Long,
      useCase: UseCase,
      forceMediaCodecAfterFailure: Boolean,
  ): InternalManagedCodec =
      ManagedCodecImpl(MediaCodec.createDecoderByType(type), cacheKey, id)

  /**
   * Follows the decoder path, but asks MediaCodec for an encoder of the mime type.
   */
  override fun createEncoderByType(type: String, inputType: String, cacheKey: String, id: Long, useCase: UseCase): InternalManagedCodec =
      ManagedCodecImpl(MediaCodec.createEncoderByType(type), cacheKey, id)
}
