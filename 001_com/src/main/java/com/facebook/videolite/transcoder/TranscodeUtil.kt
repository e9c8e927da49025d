/*
 * Helpers that assemble and start a video resize. One decides whether audio is transcoded, one
 * picks the media extractor factory, and one sends an FBVideoResizeOperation to a new Transcoder
 * built on the params' scheduler. It returns the operation's Token, which the caller uses to
 * cancel the resize or wait for it.
 */
package com.facebook.videolite.transcoder

import com.facebook.videolite.base.Token
import com.facebook.videolite.transcoder.audio.DefaultAudioProcessorFactory
import com.facebook.videolite.transcoder.base.Transcoder
import com.facebook.videolite.transcoder.base.composition.MediaComposition
import com.facebook.videolite.transcoder.base.composition.MediaCompositionUtil
import com.facebook.videolite.transcoder.extract.Media3ExtractorFactory
import com.facebook.videolite.transcoder.extract.MediaExtractorFactory
import com.facebook.videolite.transcoder.resizer.FBVideoResizeOperation
import com.facebook.videolite.transcoder.resizer.VideoResizerParams
import com.facebook.videolite.transcoder.resizer.VideoResizerParamsBuilder
import com.facebook.videolite.transcoder.resizer.VideoTranscoderFactory
import com.facebook.videolite.transcoder.stub.AudioTranscodeParams

object TranscodeUtil {
  /** Audio is transcoded only when the composition changes it: an audio effect or a speed change. */
  @JvmStatic
  fun maybeConfigAudioTranscode(
      mediaComposition: MediaComposition?,
      videoResizerParamsBuilder: VideoResizerParamsBuilder,
      audioTranscodeParams: AudioTranscodeParams?
  ) {
    // With a null composition, or one with no audio effect and no speed change, the builder is
    // left untouched and keeps whatever audio params it already had.
    if (mediaComposition != null &&
        (MediaCompositionUtil.isAudioRendererEffectProvided(mediaComposition, false) ||
            MediaCompositionUtil.isAudioSpeedAdjusted(mediaComposition))) {
      // The given audio params are set as they are, even when they are null.
      videoResizerParamsBuilder.setAudioTranscodeParams(audioTranscodeParams)
    }
  }

  /** The Media3 extractor when the experiment asks for it and one is given, else the default. */
  @JvmStatic
  fun getOrCreateMediaExtractorFactory(
      videoResizerParams: VideoResizerParams,
      mediaExtractorFactory: MediaExtractorFactory,
      media3ExtractorFactory: Media3ExtractorFactory?
  ): MediaExtractorFactory =
      if (videoResizerParams.videoTranscodeExperiment.enableExoPlayerMedia3Extractor &&
          media3ExtractorFactory != null) {
        // The Media3 factory is chosen only when the experiment flag is on and a factory was
        // passed; if either is missing, the default is used.
        media3ExtractorFactory
      } else {
        mediaExtractorFactory
      }

  /**
   * Runs the params' resize on their scheduler with the engine's default video transcoders and
   * audio processors.
   */
  @JvmStatic
  fun transcode(params: TranscodeUtilsParams): Token =
      Transcoder(params.scheduler)
          .enqueueOperation(
              FBVideoResizeOperation(
                  params.context,
                  params.mediaMetadataExtractor,
                  params.codecMuxerFactory,
                  params.mediaDemuxerFactory,
                  params.mediaExtractorFactory,
                  object : VideoTranscoderFactory {},
                  DefaultAudioProcessorFactory(),
                  null,
                  params.tempFileProvider,
                  params.videoResizerParams,
                  params.executorServiceFactory,
                  null,
                  null,
                  params.animatedImageLoaderFactory,
                  null))
}
