package com.facebook.videolite.experiment

/** The experiments a transcode runs under. */
class ExperimentConfiguration private constructor(val videoTranscode: VideoTranscodeExperiment) {

  class Builder {
    private var videoTranscode: VideoTranscodeExperiment = VideoTranscodeExperiment()

    fun setVideoTranscode(videoTranscode: VideoTranscodeExperiment): Builder = apply {
      this.videoTranscode = videoTranscode
    }

    fun build(): ExperimentConfiguration = ExperimentConfiguration(videoTranscode)
  }

  companion object {
    /** A fresh builder on every read. */
    @JvmStatic
    val builder: Builder
      get() = Builder()
  }
}
