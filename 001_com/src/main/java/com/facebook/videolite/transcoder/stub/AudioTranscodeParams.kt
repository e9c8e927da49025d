package com.facebook.videolite.transcoder.stub

/** Target of audio transcoding: AAC at 44.1 kHz, stereo, 128 kbps. */
class AudioTranscodeParams private constructor(val sampleRate: Int, val channelCount: Int, val bitRate: Int) {

  class Builder {
    fun build(): AudioTranscodeParams = AudioTranscodeParams(44_100, 2, 128_000)
  }
}
