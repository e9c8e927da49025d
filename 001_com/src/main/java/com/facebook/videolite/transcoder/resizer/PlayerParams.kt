/*
 * Holds an immutable set of video transcoding options and converts them into the resizer's own
 * parameter object. Callers fill a Builder, whose fields start with defaults, and build() hands it
 * to the private constructor, which copies every builder field once into read-only properties;
 * reassigning a builder field afterwards does not change an instance already built.
 * toVideoResizeParams splits the values: the encoding settings go into a MediaTranscodeParams, and
 * the rest go onto a VideoResizerParams builder. toBuilder goes the other way, seeding a fresh
 * Builder from a built instance so a few options can be changed and a new instance built.
 */
package com.facebook.videolite.transcoder.resizer

import com.facebook.fbuploader.QPLLogger
import com.facebook.videolite.experiment.ExperimentConfiguration
import com.facebook.videolite.transcoder.base.MediaTranscodeParams
import com.facebook.videolite.transcoder.base.TempFileProvider
import com.facebook.videolite.transcoder.base.VideoOperationProgressListener
import com.facebook.videolite.transcoder.base.VideoTranscodeProfileLevelParams
import com.facebook.videolite.transcoder.base.composition.MediaComposition
import com.facebook.videolite.transcoder.resizer.proxymedia.ProxyMediaConfiguration

/**
 * The constructor is private, so Builder.build is the only way to create an instance, and every
 * property below is read from the builder exactly once at that moment.
 */
class PlayerParams private constructor(builder: Builder) {
  private val targetWidth: Int = builder.targetWidth
  private val targetHeight: Int = builder.targetHeight
  private val frameRate: Int = builder.frameRate
  private val mediaComposition: MediaComposition? = builder.mediaComposition
  private val experimentConfiguration: ExperimentConfiguration = builder.experimentConfiguration
  private val bitrate: Int = builder.bitrate
  private val outputRotationDegreesClockwise: Int = builder.outputRotationDegreesClockwise
  private val shouldRetainAspectRatio: Boolean = builder.shouldRetainAspectRatio
  private val iFrameInterval: Float = builder.iFrameInterval
  private val profileLevel: VideoTranscodeProfileLevelParams? = builder.profileLevel
  /**
   * The in-projection accepts a listener typed for Throwable or for any supertype of it, so a
   * listener of Any also fits here.
   */
  private val progressListener: VideoOperationProgressListener<in Throwable>? = builder.progressListener
  private val shouldReverseFullFileInNormalization: Boolean =
      builder.shouldReverseFullFileInNormalization
  private val multiOutputParams: MultiOutputParams? = builder.multiOutputParams
  private val qPLLogger: QPLLogger? = builder.qplLogger
  private val tempFileProvider: TempFileProvider? = builder.tempFileProvider
  private val shouldDisableMediaCompositionDebugLogs: Boolean =
      builder.shouldDisableMediaCompositionDebugLogs
  private val sonicFactory: SonicFactory? = builder.sonicFactory
  /**
   * Both lists are stored as the same references the builder held, not as copies.
   */
  private val proxyMediaConfigurations: List<ProxyMediaConfiguration> = builder.proxyMediaConfigurations
  private val decoderBlacklist: List<String> = builder.decoderBlacklist
  private val shouldForceSwDecoder: Boolean = builder.shouldForceSwDecoder
  private val shouldSkipDolbyVisionTrack: Boolean = builder.shouldSkipDolbyVisionTrack
  private val shouldForceMediaCodecAudioDecoder: Boolean = builder.shouldForceMediaCodecAudioDecoder

  fun getTargetWidth(): Int {
    return targetWidth
  }

  fun getTargetHeight(): Int {
    return targetHeight
  }

  fun getFrameRate(): Int {
    return frameRate
  }

  fun getMediaComposition(): MediaComposition? {
    return mediaComposition
  }

  fun getExperimentConfiguration(): ExperimentConfiguration {
    return experimentConfiguration
  }

  fun getMultiOutputParams(): MultiOutputParams? {
    return multiOutputParams
  }

  fun getQPLLogger(): QPLLogger? {
    return qPLLogger
  }

  fun getTempFileProvider(): TempFileProvider? {
    return tempFileProvider
  }

  fun getShouldDisableMediaCompositionDebugLogs(): Boolean {
    return shouldDisableMediaCompositionDebugLogs
  }

  fun getSonicFactory(): SonicFactory? {
    return sonicFactory
  }

  fun getProxyMediaConfigurations(): List<ProxyMediaConfiguration> {
    return proxyMediaConfigurations
  }

  fun getDecoderBlacklist(): List<String> {
    return decoderBlacklist
  }

  fun getShouldForceSwDecoder(): Boolean {
    return shouldForceSwDecoder
  }

  fun getShouldSkipDolbyVisionTrack(): Boolean {
    return shouldSkipDolbyVisionTrack
  }

  fun getShouldForceMediaCodecAudioDecoder(): Boolean {
    return shouldForceMediaCodecAudioDecoder
  }

  /**
   * Builds a new MediaTranscodeParams and a new VideoResizerParams on each call, so callers can
   * change the result without touching this object.
   */
  fun toVideoResizeParams(): VideoResizerParams {
    val mediaProcessorParams =
        MediaTranscodeParams().also {
          it.targetWidth = targetWidth
          it.targetHeight = targetHeight
          // The bitrate is handed over as the baseline bit rate, so 3000000 from the builder
          // default arrives as a baselineBitRate of 3000000.
          it.baselineBitRate = bitrate
          it.targetRotationDegreesClockwise = outputRotationDegreesClockwise
          it.shouldRetainAspectRatio = shouldRetainAspectRatio
          it.iFrameInterval = iFrameInterval
          it.videoTranscodeProfileLevelParams = profileLevel
        }

    // The force-software-decoder flag is passed as the retry-with-decoder-fallback setting, and
    // the MediaCodec audio flag as the audio-decoder fallback setting, so true on either enables
    // that retry. The decoder blacklist becomes the initial blacklist. setMultiOutputParams is
    // called only when a value is present, so with null the resizer builder keeps whatever default
    // it has instead of being handed null.
    return VideoResizerParams.newBuilder()
        .setMediaTranscodeParams(mediaProcessorParams)
        .setMediaComposition(mediaComposition)
        .setProgressListener(progressListener)
        .setExperimentConfiguration(experimentConfiguration)
        .setShouldReverseFullFileInNormalization(shouldReverseFullFileInNormalization)
        .setSonicFactory(sonicFactory)
        .setInitialDecoderBlacklist(decoderBlacklist)
        .setShouldRetryWithDecoderFallback(shouldForceSwDecoder)
        .setShouldSkipDolbyVisionTrack(shouldSkipDolbyVisionTrack)
        .setShouldRetryWithAudioDecoderMediaCodecFallback(shouldForceMediaCodecAudioDecoder)
        .also { if (multiOutputParams != null) it.setMultiOutputParams(multiOutputParams) }
        .build()
  }

  /**
   * Copies every stored option back into a new Builder that shares this instance's
   * ExperimentConfiguration. checkNotNull throws IllegalStateException when this instance was
   * built without a media composition, because the builder's setter only accepts a non-null value;
   * an instance built with no setMediaComposition call can therefore be converted to resize params
   * but not back into a Builder.
   */
  fun toBuilder(): Builder {
    return Builder(experimentConfiguration)
        .setTargetWidth(targetWidth)
        .setTargetHeight(targetHeight)
        .setFrameRate(frameRate)
        .setMediaComposition(checkNotNull(mediaComposition))
        .setBitrate(bitrate)
        .setOutputRotationDegreesClockwise(outputRotationDegreesClockwise)
        .setShouldRetainAspectRatio(shouldRetainAspectRatio)
        .setiFrameInterval(iFrameInterval)
        .setProfileLevel(profileLevel)
        .setProgressListener(progressListener)
        .setShouldReverseFullFileInNormalization(shouldReverseFullFileInNormalization)
        .setMultiOutputParams(multiOutputParams)
        .setTempFileProvider(tempFileProvider)
        .setQPLLogger(qPLLogger)
        .setShouldDisableMediaCompositionDebugLogs(shouldDisableMediaCompositionDebugLogs)
        .setSonicFactory(sonicFactory)
        .setProxyMediaConfigurations(proxyMediaConfigurations)
        .setDecoderBlacklist(decoderBlacklist)
        .setShouldForceSwDecoder(shouldForceSwDecoder)
        .setShouldSkipDolbyVisionTrack(shouldSkipDolbyVisionTrack)
        .setShouldForceMediaCodecAudioDecoder(shouldForceMediaCodecAudioDecoder)
  }

  /**
   * The ExperimentConfiguration is the only value that must be supplied up front; every other
   * field has a default, so build() can be called right away.
   */
  class Builder(internal val experimentConfiguration: ExperimentConfiguration) {
    /**
     * The defaults describe a 720 by 1280 frame, taller than it is wide, at 30 frames per second
     * with no rotation.
     */
    internal var targetWidth: Int = 720
    internal var targetHeight: Int = 1280
    internal var frameRate: Int = 30
    internal var mediaComposition: MediaComposition? = null
    /**
     * Default bitrate of 3000000, copied as is into baselineBitRate by toVideoResizeParams.
     */
    internal var bitrate: Int = 3000000
    internal var outputRotationDegreesClockwise: Int = 0
    /**
     * Defaults to true, so unless turned off the target width and height are passed along with the
     * request to keep the source aspect ratio.
     */
    internal var shouldRetainAspectRatio: Boolean = true
    /**
     * A Float, so fractional intervals such as 0.5f can be set; the default is 5f.
     */
    internal var iFrameInterval: Float = 5f
    internal var profileLevel: VideoTranscodeProfileLevelParams? = null
    internal var progressListener: VideoOperationProgressListener<in Throwable>? = null
    internal var shouldReverseFullFileInNormalization: Boolean = false
    internal var multiOutputParams: MultiOutputParams? = null
    internal var qplLogger: QPLLogger? = null
    internal var tempFileProvider: TempFileProvider? = null
    internal var shouldDisableMediaCompositionDebugLogs: Boolean = false
    internal var sonicFactory: SonicFactory? = null
    /**
     * Both lists default to empty rather than null, so getters and toVideoResizeParams always have
     * a list to return or pass on.
     */
    internal var proxyMediaConfigurations: List<ProxyMediaConfiguration> = emptyList()
    internal var decoderBlacklist: List<String> = emptyList()
    internal var shouldForceSwDecoder: Boolean = false
    internal var shouldSkipDolbyVisionTrack: Boolean = false
    internal var shouldForceMediaCodecAudioDecoder: Boolean = false

    fun setTargetWidth(targetWidth: Int): Builder {
      this.targetWidth = targetWidth
      return this
    }

    fun setTargetHeight(targetHeight: Int): Builder {
      this.targetHeight = targetHeight
      return this
    }

    fun setFrameRate(frameRate: Int): Builder {
      this.frameRate = frameRate
      return this
    }

    /**
     * The parameter is non-null, so once set the composition cannot be cleared back to null
     * through this builder.
     */
    fun setMediaComposition(mediaComposition: MediaComposition): Builder {
      this.mediaComposition = mediaComposition
      return this
    }

    fun setBitrate(bitrate: Int): Builder {
      this.bitrate = bitrate
      return this
    }

    fun setOutputRotationDegreesClockwise(outputRotationDegreesClockwise: Int): Builder {
      this.outputRotationDegreesClockwise = outputRotationDegreesClockwise
      return this
    }

    fun setShouldRetainAspectRatio(shouldRetainAspectRatio: Boolean): Builder {
      this.shouldRetainAspectRatio = shouldRetainAspectRatio
      return this
    }

    /**
     * The lowercase i after set is part of the method's name; toBuilder calls it by this exact
     * spelling.
     */
    fun setiFrameInterval(iFrameInterval: Float): Builder {
      this.iFrameInterval = iFrameInterval
      return this
    }

    fun setProfileLevel(profileLevel: VideoTranscodeProfileLevelParams?): Builder {
      this.profileLevel = profileLevel
      return this
    }

    fun setProgressListener(
        progressListener: VideoOperationProgressListener<in Throwable>?
    ): Builder {
      this.progressListener = progressListener
      return this
    }

    fun setShouldReverseFullFileInNormalization(
        shouldReverseFullFileInNormalization: Boolean
    ): Builder {
      this.shouldReverseFullFileInNormalization = shouldReverseFullFileInNormalization
      return this
    }

    /**
     * Accepts null, which toVideoResizeParams then treats as "leave the resizer's multi-output
     * setting untouched".
     */
    fun setMultiOutputParams(multiOutputParams: MultiOutputParams?): Builder {
      this.multiOutputParams = multiOutputParams
      return this
    }

    fun setQPLLogger(qplLogger: QPLLogger?): Builder {
      this.qplLogger = qplLogger
      return this
    }

    fun setTempFileProvider(tempFileProvider: TempFileProvider?): Builder {
      this.tempFileProvider = tempFileProvider
      return this
    }

    fun setShouldDisableMediaCompositionDebugLogs(
        shouldDisableMediaCompositionDebugLogs: Boolean
    ): Builder {
      this.shouldDisableMediaCompositionDebugLogs = shouldDisableMediaCompositionDebugLogs
      return this
    }

    fun setSonicFactory(sonicFactory: SonicFactory?): Builder {
      this.sonicFactory = sonicFactory
      return this
    }

    fun setProxyMediaConfigurations(
        proxyMediaConfigurations: List<ProxyMediaConfiguration>
    ): Builder {
      this.proxyMediaConfigurations = proxyMediaConfigurations
      return this
    }

    fun setDecoderBlacklist(decoderBlacklist: List<String>): Builder {
      this.decoderBlacklist = decoderBlacklist
      return this
    }

    fun setShouldForceSwDecoder(shouldForceSwDecoder: Boolean): Builder {
      this.shouldForceSwDecoder = shouldForceSwDecoder
      return this
    }

    fun setShouldSkipDolbyVisionTrack(shouldSkipDolbyVisionTrack: Boolean): Builder {
      this.shouldSkipDolbyVisionTrack = shouldSkipDolbyVisionTrack
      return this
    }

    fun setShouldForceMediaCodecAudioDecoder(shouldForceMediaCodecAudioDecoder: Boolean): Builder {
      this.shouldForceMediaCodecAudioDecoder = shouldForceMediaCodecAudioDecoder
      return this
    }

    /**
     * No value is checked here: zero or negative sizes, rates or bitrates and a missing
     * composition all pass through unchanged to the built instance.
     */
    fun build(): PlayerParams {
      return PlayerParams(this)
    }
  }
}
