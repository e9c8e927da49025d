/*
 * Creates a pool's codecs by exact codec name or by MIME type, either as a decoder or as an
 * encoder. Each codec is given the pool's id and cache key, and any creation may throw
 * IOException.
 */
package com.facebook.codecmanagement.internal

import com.facebook.codecmanagement.UseCase
import java.io.IOException

/** Creates the codecs of a pool. */
interface ManagedCodecFactory {
  @Throws(IOException::class)
  fun createByCodecName(
      codecName: String,
      debugName: String,
      cacheKey: String,
      id: Long,
      useCase: UseCase,
  ): InternalManagedCodec

  @Throws(IOException::class)
  fun createDecoderByType(
      mime: String,
      debugName: String,
      cacheKey: String,
      id: Long,
      useCase: UseCase,
      forceMediaCodecAfterFailure: Boolean,
  ): InternalManagedCodec

  @Throws(IOException::class)
  fun createEncoderByType(
      mime: String,
      debugName: String,
      cacheKey: String,
      id: Long,
      useCase: UseCase,
  ): InternalManagedCodec
}
