package com.facebook.videolite.transcoder.resizer

import java.nio.ShortBuffer

/** Changes the speed, pitch and sample rate of 16-bit PCM, as [SonicAudioProcessor] drives it. */
interface Sonic {
  var pitch: Float

  /** Whole frames of output waiting to be read. */
  val framesAvailable: Int

  /** Bytes of output waiting to be read. */
  val outputSize: Int

  fun queueInput(buffer: ShortBuffer)

  /** Moves as much output as fits into buffer. */
  fun getOutput(buffer: ShortBuffer)

  fun queueEndOfStream()

  fun flush()
}
