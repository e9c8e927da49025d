package com.facebook.codecmanagement

import java.io.IOException

/** Pool that hands out managed codecs, reusing cached ones where it can. */
interface ManagedCodecPool {
  /**
   * Try to fetch a decoder by type from the pool. If one is not available a new one will be created.
   * @param type the mime type of the decoder you need. See [MediaFormat.MIMETYPE_VIDEO_AVC] etc.
   * @param useCase the use case of this codec.
   * @param forceMediaCodecAfterFailure forces plain MediaCodec creation, e.g. after an earlier decoder failure.
   * @return the fetched codec.
   */
  @Throws(IOException::class)
  fun fetchDecoderByType(
      type: String,
      useCase: UseCase,
      forceMediaCodecAfterFailure: Boolean = false,
  ): ManagedCodec

  /**
   * Try to fetch a encoder by type from the pool. If one is not available a new one will be created.
   * @param type the mime type of the encoder you need. See [MediaFormat.MIMETYPE_VIDEO_AVC] etc.
   * @param useCase the use case of this codec.
   * @return the fetched codec.
   */
  @Throws(IOException::class)
  fun fetchEncoderByType(type: String, useCase: UseCase): ManagedCodec

  /**
   * Try to fetch a codec by codec name from the pool. If one is not available a new one will be created.
   * @param name the name of the codec you need.
   * @param useCase the use case of this codec.
   * @return the fetched codec.
   */
  @Throws(IOException::class)
  fun fetchByCodecName(name: String, useCase: UseCase): ManagedCodec

  /**
   * Returns a codec to the pool once you are done with it.
   * @param codec the codec returning.
   */
  fun returnCodec(codec: ManagedCodec?) {
    // Delegates with codecFailed = false, so implementations only need to supply the two-argument
    // overload. A null codec is passed through unchanged.
    returnCodec(codec, false)
  }

  /**
   * Returns a codec to the pool, also indicating whether that codec failed.
   */
  fun returnCodec(codec: ManagedCodec?, codecFailed: Boolean)

  /** Clears all cached codecs. */
  fun releaseAllCachedCodecs()
}
