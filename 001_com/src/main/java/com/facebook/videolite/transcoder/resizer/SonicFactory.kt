package com.facebook.videolite.transcoder.resizer

/** Creates the [Sonic] of a [SonicAudioProcessor]. */
interface SonicFactory {
  fun create(
      inputSampleRate: Int,
      channelCount: Int,
      speed: Float,
      pitch: Float,
      outputSampleRate: Int,
      sonicConfig: SonicConfig,
  ): Sonic
}
