/*
 * Feeds 16-bit PCM held in byte buffers to a sonic instance built by the factory, which changes
 * rate, speed and pitch. Its output is drained either into a reused internal buffer or into a
 * buffer the caller passes in. Input goes in through queueInput and queueEndOfStream marks the
 * end. Output is read while hasRemainingOutputBytesToConsume holds.
 */
package com.facebook.videolite.transcoder.resizer

import java.nio.ByteBuffer
import java.nio.ByteOrder

class SonicAudioProcessor(
    inputSampleRate: Int,
    outputSampleRate: Int,
    speed: Float,
    pitch: Float,
    channelCount: Int,
    sonicConfig: SonicConfig = SonicConfig(),
    sonicFactory: SonicFactory = SonicKotlinFactory())
{


  /**
   * The factory takes the output sample rate after pitch, not in the constructor's order.
   */
  private val sonic = sonicFactory.create(
      inputSampleRate,
      channelCount,
      speed,
      pitch,
      outputSampleRate,
      sonicConfig)
  /**
   * Starts as the shared zero-capacity buffer, so the first nonzero getOutput always allocates.
   */
  private var outputBuffer: ByteBuffer = EMPTY_BUFFER

  fun queueInput(inputBuffer: ByteBuffer) {
    sonic.queueInput(inputBuffer.asShortBuffer())
  }

  fun hasRemainingOutputBytesToConsume(): Boolean = sonic.framesAvailable != 0

  fun getOutput(): ByteBuffer {
    val outputSize = sonic.outputSize
    if (outputSize > 0) {
      // The buffer only grows. Otherwise clear resets its position and limit so it can be reused.
      if (outputBuffer.capacity() < outputSize) {
        outputBuffer = ByteBuffer.allocateDirect(outputSize).order(ByteOrder.nativeOrder())
      } else {
        outputBuffer.clear()
      }
      val outputShortBuffer = outputBuffer.asShortBuffer()
      sonic.getOutput(outputShortBuffer)
      // Sonic writes through a short view, which leaves the byte position at 0. The limit alone
      // marks the valid bytes, so an outputSize of 1024 exposes bytes 0 to 1023.
      outputBuffer.limit(outputSize)
      return outputBuffer
    }
    return EMPTY_BUFFER
  }

  fun getOutput(buffer: ByteBuffer): Int {
    if (!hasRemainingOutputBytesToConsume()) {
      return 0;
    }

    // The return value counts shorts written, doubled: 300 shorts gives 600 bytes.
    val sonicBuffer = buffer.asShortBuffer()
    val initialPosition = sonicBuffer.position()
    sonic.getOutput(sonicBuffer)

    // Two bytes per 16-bit sample
    return 2 * (sonicBuffer.position() - initialPosition)
  }

  fun queueEndOfStream() {
    sonic.queueEndOfStream()
  }

  fun setPitch(pitch: Float) {
    sonic.pitch = pitch
  }

  fun flush() {
    sonic.flush()
  }

  companion object {
    private val EMPTY_BUFFER = ByteBuffer.allocateDirect(0).order(ByteOrder.nativeOrder())
  }
}
