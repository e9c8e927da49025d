package com.facebook.voiceactivation.utils

/**
 * Wrapper for various Audio constants. Please use this Enums in favor of
 * standard Audio constants.
 */
class AudioConstants {
    enum class Channels(val asInt: Int) {
        MONO(1),
        STEREO(2)
    }

    /**
     * asInt holds samples per second, e.g. AUDIO_44_1K is 44100.
     */
    enum class SampleRateInHz(val asInt: Int) {
        AUDIO_16K(16000),
        AUDIO_32K(32000),
        AUDIO_44_1K(44100),
        AUDIO_48K(48000)
    }
}
