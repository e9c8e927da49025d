package com.facebook.voiceactivation.audio

import java.nio.ByteBuffer
import org.robolectric.shadows.ShadowAudioRecord

/** Makes Robolectric's AudioRecord record [pcm], then silence, at about real time. */
object ShadowMicrophone {
  fun play(pcm: ByteArray) {
    var position = 0
    ShadowAudioRecord.setSource(
        object : ShadowAudioRecord.AudioRecordSource {
          override fun readInDirectBuffer(buffer: ByteBuffer, sizeInBytes: Int, isBlocking: Boolean): Int {
            try {
              Thread.sleep(sizeInBytes / 32L)
            } catch (e: InterruptedException) {
              // The native read is not interruptible: it keeps the flag for the record loop.
              Thread.currentThread().interrupt()
            }
            // Like the native read, this fills the buffer from its start, whatever its position.
            synchronized(pcm) {
              for (i in 0 until sizeInBytes) {
                buffer.put(i, if (position < pcm.size) pcm[position++] else 0)
              }
            }
            return sizeInBytes
          }
        })
  }
}
