package com.facebook.videolite.transcoder.resizer.proxymedia

import android.os.Build
import com.facebook.videolite.experiment.ProxyMediaExperiment
import com.facebook.videolite.experiment.VideoTranscodeExperiment
import com.facebook.videolite.transcoder.base.TempFileProvider

/** Makes the proxy configuration from the proxy experiment. */
class DefaultProxyMediaConfigurationFactory(
    @Suppress("UNUSED_PARAMETER") videoTranscodeExperiment: VideoTranscodeExperiment,
    private val proxyMediaExperiment: ProxyMediaExperiment,
    private val tempFileProvider: TempFileProvider,
) {
  fun create(): ProxyMediaConfiguration {
    val shorterSide = proxyMediaExperiment.proxySizePixels
    return ProxyMediaConfiguration(
        shorterSide,
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
          proxyMediaExperiment.proxyMediaIframeIntervalApi25Above
        } else {
          proxyMediaExperiment.proxyMediaIframeIntervalApi25Below
        },
        // 4 bits a second for each pixel of a 16:9 frame of that shorter side
        shorterSide * shorterSide * 16 / 9 * 4,
        tempFileProvider)
  }
}
