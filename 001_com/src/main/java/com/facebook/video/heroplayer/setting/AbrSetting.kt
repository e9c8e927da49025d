package com.facebook.video.heroplayer.setting

import java.io.Serializable

/** ABR settings of the player: whether the cross-platform bandwidth estimator runs, and its parameters. */
class AbrSetting(
    @JvmField val useXPlatBwe: Boolean = false,
    @JvmField val xplatUseLowPassFilter: Boolean = false,
    @JvmField val xplatLowPassFilterAlphaMultiplier: Double = 1.0,
    @JvmField val xplatWindowSizeSeconds: Int = 20,
    @JvmField val xplatWindowMinSamples: Int = 10,
    @JvmField val xplatSizeThreshBytes: Long = 0L,
    @JvmField val xplatAlphaBitrate: Double = 0.2,
    @JvmField val xplatAlphaLatency: Double = 0.2,
    @JvmField val xplatMaxNumSmallSamplesIgnored: Int = 0,
) : Serializable
