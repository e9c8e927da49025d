/*
 * Adapts media3's SonicAudioProcessor to the Sonic interface, which works on ShortBuffers of
 * 16-bit samples. Each input is copied into a direct byte buffer for the processor. Each drain
 * appends the processor's output to a growable short array, and getOutput hands samples out from
 * the front of that array. sonicConfig is accepted but not used.
 */
package com.facebook.videolite.transcoder.resizer

import androidx.media3.common.C
import androidx.media3.common.audio.AudioProcessor
import androidx.media3.common.audio.SonicAudioProcessor as Media3SonicAudioProcessor
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.ShortBuffer

/** Makes Sonic instances that hand the stretching and resampling to media3's Sonic processor. */
class SonicKotlinFactory : SonicFactory {
  override fun create(
      inputSampleRate: Int,
      channelCount: Int,
      speed: Float,
      pitch: Float,
      outputSampleRate: Int,
      sonicConfig: SonicConfig,
  ): Sonic = ProcessorSonic(inputSampleRate, channelCount, speed, pitch, outputSampleRate)

  private class ProcessorSonic(
      inputSampleRate: Int,
      private val channelCount: Int,
      speed: Float,
      pitch: Float,
      outputSampleRate: Int,
  ) : Sonic {
    private val processor = Media3SonicAudioProcessor()
    // Interleaved output samples not yet read; only the first pendingCount entries are valid.
    private var pending = ShortArray(0)
    private var pendingCount = 0

    init {
      processor.setSpeed(speed)
      processor.setPitch(pitch)
      processor.setOutputSampleRateHz(outputSampleRate)
      processor.configure(
          AudioProcessor.AudioFormat(inputSampleRate, channelCount, C.ENCODING_PCM_16BIT))
      // In media3, a new configuration takes effect only after a flush, so this call makes the
      // format just set active.
      processor.flush()
    }

    /** A new pitch takes effect at the next [flush]. */
    override var pitch: Float = pitch
      set(value) {
        field = value
        processor.setPitch(value)
      }

    // pendingCount counts samples across all channels; for example, 10 stereo samples make 5
    // frames.
    override val framesAvailable: Int
      get() = pendingCount / channelCount

    // Two bytes for each 16-bit sample.
    override val outputSize: Int
      get() = pendingCount * 2

    override fun queueInput(buffer: ShortBuffer) {
      // When the processor is inactive, the input samples go to pending unchanged.
      if (!processor.isActive) {
        append(buffer)
        return
      }
      // Native byte order lets the short view write samples that the processor reads as 16-bit
      // PCM.
      val bytes = ByteBuffer.allocateDirect(buffer.remaining() * 2).order(ByteOrder.nativeOrder())
      bytes.asShortBuffer().put(buffer)
      processor.queueInput(bytes)
      drain()
    }

    override fun getOutput(buffer: ShortBuffer) {
      val count = minOf(buffer.remaining(), pendingCount)
      buffer.put(pending, 0, count)
      // Shifts the unread tail to the front; for example, with 6 pending and 4 read, 2 remain,
      // starting at index 0.
      System.arraycopy(pending, count, pending, 0, pendingCount - count)
      pendingCount -= count
    }

    override fun queueEndOfStream() {
      if (processor.isActive) {
        processor.queueEndOfStream()
        drain()
      }
    }

    override fun flush() {
      processor.flush()
      // Unread output is dropped together with the processor's state.
      pendingCount = 0
    }

    private fun drain() {
      append(processor.output.order(ByteOrder.nativeOrder()).asShortBuffer())
    }

    private fun append(buffer: ShortBuffer) {
      val count = buffer.remaining()
      if (pending.size < pendingCount + count) {
        // Grows to at least double the size, so a run of appends copies the array only a few
        // times.
        pending = pending.copyOf(maxOf(pending.size * 2, pendingCount + count))
      }
      buffer.get(pending, pendingCount, count)
      pendingCount += count
    }
  }
}
