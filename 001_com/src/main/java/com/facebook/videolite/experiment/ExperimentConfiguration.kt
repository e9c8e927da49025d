/*
 * Bundles the video transcode and proxy media experiments that one transcode reads. A Builder is
 * the only way to create one, because the constructor is private.
 */
package com.facebook.videolite.experiment

/** The experiments a transcode runs under. */
class ExperimentConfiguration
private constructor(val videoTranscode: VideoTranscodeExperiment, val proxyMedia: ProxyMediaExperiment) {

  class Builder {
    /**
     * Unset parts fall back to default instances, so build always yields a configuration with both
     * experiments present.
     */
    private var videoTranscode: VideoTranscodeExperiment = VideoTranscodeExperiment()

    fun setVideoTranscode(videoTranscode: VideoTranscodeExperiment): Builder = apply {
      this.videoTranscode = videoTranscode
    }

    private var proxyMedia: ProxyMediaExperiment = ProxyMediaExperiment()

    fun setProxyMedia(proxyMedia: ProxyMediaExperiment): Builder = apply { this.proxyMedia = proxyMedia }

    fun build(): ExperimentConfiguration = ExperimentConfiguration(videoTranscode, proxyMedia)
  }

  // Each read returns a new Builder, so settings made on one builder never leak into another.
  companion object {
    /** A fresh builder on every read. */
    @JvmStatic
    val builder: Builder
      get() = Builder()
  }
}
