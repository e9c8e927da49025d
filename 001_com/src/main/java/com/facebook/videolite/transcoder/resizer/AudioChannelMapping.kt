/*
 * Remixes interleaved 16-bit PCM from one channel count to another. queueInput mixes all input
 * channels of each frame into a single sample, writes that sample to every output channel and
 * consumes the whole input. The result is read once through output, which then falls back to an
 * empty buffer. The backing buffer is reused by the next queueInput, so output must be drained
 * before more input is queued.
 */
package com.facebook.videolite.transcoder.resizer

import android.media.AudioFormat
import java.math.BigInteger
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

class AudioChannelMapping(
    private val inputChannelCount: Int,
    private val outputChannelCount: Int,
) {
  @JvmField
  var emptyBuffer: ByteBuffer =
      ByteBuffer.allocateDirect(0).order(ByteOrder.nativeOrder())
  private var buffer: ByteBuffer = emptyBuffer
  private var outputBuffer: ByteBuffer = emptyBuffer

  /**
   * Reading hands the buffer over and resets the field, so a second read without new input returns
   * the zero-capacity buffer.
   */
  val output: ByteBuffer
    get() {
      val outputBuffer = outputBuffer
      this.outputBuffer = emptyBuffer
      return outputBuffer
    }

  private fun ensureOutputBufferCapacity(requiredCapacity: Int) {
    if (buffer.capacity() < requiredCapacity) {
      buffer = ByteBuffer.allocateDirect(requiredCapacity).order(ByteOrder.nativeOrder())
    } else {
      buffer.clear()
    }
    outputBuffer = buffer
  }

  fun queueInput(inputBuffer: ByteBuffer) {
    val position = inputBuffer.position()
    val limit = inputBuffer.limit()
    // With stereo in and mono out, 400 input bytes give 100 frames of 4 bytes and 200 output
    // bytes.
    val frameCount = (limit - position) / getPcmFrameSize(
        AudioFormat.ENCODING_PCM_16BIT,
        inputChannelCount
    )
    val outputSize =
        frameCount *
            getPcmFrameSize(
                AudioFormat.ENCODING_PCM_16BIT,
                outputChannelCount
            )
    ensureOutputBufferCapacity(outputSize)
    var inputFrameStartIndex = position
    while (inputFrameStartIndex < limit) {
      var outputShort = 0.toShort()
      for (channel in 0 until inputChannelCount) {
        outputShort =
            mixAudioPCM(
                outputShort.toInt(),
                inputBuffer.getShort(inputFrameStartIndex + 2 * channel).toInt()
            )
      }
      for (channelIndex in 0 until outputChannelCount) {
        outputBuffer.putShort(outputShort)
      }
      inputFrameStartIndex +=
          getPcmFrameSize(
              AudioFormat.ENCODING_PCM_16BIT,
              inputChannelCount
          )
    }
    inputBuffer.position(limit)
    outputBuffer.flip()
  }

  /**
   * Shifts both samples into an unsigned range and combines them with a product-based formula
   * rather than plain addition. Mixing 0 with any sample returns that sample unchanged, so the
   * first channel passes through. Mixing 1000 with 1000 shifts both to 33768 and gives 135072 -
   * 34798 - 65536 = 34738, which shifts back to 1970.
   */
  private fun mixAudioPCM(sampleA: Int, sampleB: Int): Short {
    var sampleA = sampleA
    var sampleB = sampleB
    sampleA += SIGNED_SHORT_LIMIT
    sampleB += SIGNED_SHORT_LIMIT
    val avg =
        if (sampleA < SIGNED_SHORT_LIMIT && sampleB < SIGNED_SHORT_LIMIT) {
          sampleA * sampleB / SIGNED_SHORT_LIMIT
        } else {
          ((sampleA + sampleB) * 2 - sampleA * sampleB / SIGNED_SHORT_LIMIT -
              UNSIGNED_SHORT_MAX)
        }
    // Clamps a result of 65536 to 65535 so the shifted value stays within the Short range.
    val output = if (avg == UNSIGNED_SHORT_MAX) UNSIGNED_SHORT_MAX - 1 else avg
    return (output - SIGNED_SHORT_LIMIT).toShort()
  }

  companion object {
    private val SIGNED_SHORT_LIMIT = BigInteger("2").pow(15).toInt()
    private val UNSIGNED_SHORT_MAX = BigInteger("2").pow(16).toInt()
    @JvmStatic
    fun getPcmFrameSize(pcmEncoding: Int, channelCount: Int): Int =
        when (pcmEncoding) {
          AudioFormat.ENCODING_PCM_16BIT -> 2 * channelCount
          AudioFormat.ENCODING_PCM_8BIT -> channelCount
          else -> throw IllegalArgumentException()
        }
  }
}
