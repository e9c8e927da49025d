/*
 * Defines the decoder contract used by the resizer. A decoder is prepared with an input format and
 * a list of decoder names to exclude, takes input through dequeueNextInputBuffer and
 * queueInputBuffer, and produces frames through decodeFrames. Several members have empty bodies or
 * return false by default, so an implementation overrides only the async, drawable and refresh
 * hooks it supports.
 */
package com.facebook.videolite.transcoder.resizer

import android.graphics.Bitmap
import android.media.MediaFormat
import android.os.Handler
import com.facebook.codecmanagement.ManagedCodec
import com.facebook.common.references.CloseableReference
import com.facebook.videolite.experiment.ExperimentConfiguration
import com.facebook.videolite.transcoder.base.CodecNotSupportedException
import com.facebook.videolite.transcoder.codecs.MediaBaseCodecBuffer
import com.facebook.videolite.transcoder.resizer.async.AsyncDecoderBridge
import com.facebook.videolite.util.VideoException
import java.io.IOException

internal interface VideoDecoder {

  fun getDecoderName(): String?

  @Throws(CodecNotSupportedException::class, IOException::class)
  fun prepareDecoderWithBlackListedDecoders(
      inputMediaFormat: MediaFormat,
      blackListedDecoders: List<String>,
      inputName: String,
      experimentConfig: ExperimentConfiguration,
      enableSoftwareDecoder: Boolean
  )

  /**
   * Declared to throw any Throwable, so Java callers must catch Throwable.
   */
  @Throws(Throwable::class)
  fun finish()

  /**
   * A nullable return lets an implementation hand back no buffer within the timeout.
   */
  @Throws(InterruptedException::class)
  fun dequeueNextInputBuffer(timeoutMicroSeconds: Long): MediaBaseCodecBuffer?

  fun queueInputBuffer(buffer: MediaBaseCodecBuffer)

  /**
   * Rendering to the surface is the default unless the caller passes false.
   */
  @Throws(VideoException::class, InterruptedException::class)
  fun decodeFrames(timeoutMicroSeconds: Long, renderToSurface: Boolean = true): Long

  fun shouldStopExtract(): Boolean

  fun updateBitmap(trackName: String, bitmap: Bitmap, bitmapCloseableReference: CloseableReference<Bitmap?>?)

  fun flush()

  fun getFrameDropPercent(): Double

  fun getDecodeFramePtsUs(): Long

  fun releaseInput(trackName: String) {}

  fun isTranscodingComplete(): Boolean

  fun setAsyncDecoderBridge(queue: AsyncDecoderBridge) {}

  fun renderLastDecodedFrame() {}

  fun updateDrawable(trackName: String, ptsUs: Long) {}

  /**
   * Defaults to false for implementations that don't track a current buffer.
   */
  fun getHasCurrentBuffer(): Boolean = false

  fun configureInput(trackName: String) {}

  fun refreshCodecParams() {}

  fun getDecoderDebugInfo(): String?

  fun setAsyncDecodeCallback(callback: ManagedCodec.Callback,
                             handler: Handler) {}
}
