/*
 * Forwards audio bytes to another stream while recording the volume of the latest chunk and a
 * running total of the audio duration sent, both computed by VoicePlatformUtil.
 */
package com.facebook.voiceplatform.internal

import com.facebook.voiceplatform.VoicePlatformUtil
import java.io.OutputStream
import java.util.concurrent.atomic.AtomicLong

class RawAudioLogOutputStream(private val outputStream: OutputStream, private val sampleRate: Int) : OutputStream() {
  val audioDurationMsSentUp = AtomicLong(0)
  @Volatile
  var volume: Double = 0.0
    private set

  override fun write(oneByte: Int) {
    throw UnsupportedOperationException()
  }

  override fun write(buffer: ByteArray, offset: Int, count: Int) {
    volume = VoicePlatformUtil.calculateVolume(buffer, count)
    // The duration is added before forwarding, so it counts bytes even when the downstream write
    // throws.
    audioDurationMsSentUp.addAndGet(VoicePlatformUtil.computeAudioDuration(count, sampleRate))
    outputStream.write(buffer, offset, count)
  }

  override fun close() {
    outputStream.close()
  }
}
