/*
 * Gathers everything a transcode call needs into one immutable object, which only Builder can
 * make. Callers chain the setters, then call build once. build checks that every part except the
 * animated image loader factory was set, and throws IllegalStateException if one is missing.
 * Setting a part twice keeps the last value.
 */
package com.facebook.videolite.transcoder

import android.content.Context
import com.facebook.videocodec.effects.literenderers.AnimatedImageLoaderFactory
import com.facebook.videolite.base.thread.ExecutorServiceFactory
import com.facebook.videolite.transcoder.base.MediaMetadataExtractor
import com.facebook.videolite.transcoder.base.TempFileProvider
import com.facebook.videolite.transcoder.demuxer.MediaDemuxerFactory
import com.facebook.videolite.transcoder.extract.MediaExtractorFactory
import com.facebook.videolite.transcoder.muxers.CodecMuxerFactory
import com.facebook.videolite.transcoder.resizer.VideoResizerParams
import java.util.concurrent.ExecutorService

/** What [TranscodeUtil.transcode] needs: the resize, where it runs, and the engine's factories. */
class TranscodeUtilsParams
/**
 * Private, so build's null checks are the only way in; every property is non-null except
 * animatedImageLoaderFactory.
 */
private constructor(
    val videoResizerParams: VideoResizerParams,
    val context: Context,
    val tempFileProvider: TempFileProvider,
    val scheduler: ExecutorService,
    val codecMuxerFactory: CodecMuxerFactory,
    val mediaDemuxerFactory: MediaDemuxerFactory,
    val mediaExtractorFactory: MediaExtractorFactory,
    val animatedImageLoaderFactory: AnimatedImageLoaderFactory?,
    val mediaMetadataExtractor: MediaMetadataExtractor,
    val executorServiceFactory: ExecutorServiceFactory,
) {
  // Not synchronized; each setter writes one field and returns this, so calls chain, as in
  // Builder().setContext(c).setScheduler(s).
  class Builder {
    /**
     * Every field starts null; build rejects any that is still null, except
     * animatedImageLoaderFactory.
     */
    private var videoResizerParams: VideoResizerParams? = null
    private var context: Context? = null
    private var tempFileProvider: TempFileProvider? = null
    private var scheduler: ExecutorService? = null
    private var codecMuxerFactory: CodecMuxerFactory? = null
    private var mediaDemuxerFactory: MediaDemuxerFactory? = null
    private var mediaExtractorFactory: MediaExtractorFactory? = null
    /**
     * The one optional part: build passes it on as it is, and its setter accepts null to clear an
     * earlier value.
     */
    private var animatedImageLoaderFactory: AnimatedImageLoaderFactory? = null
    private var mediaMetadataExtractor: MediaMetadataExtractor? = null
    private var executorServiceFactory: ExecutorServiceFactory? = null

    fun setVideoResizerParams(params: VideoResizerParams) = apply { videoResizerParams = params }

    fun setContext(context: Context) = apply { this.context = context }

    fun setTempFileProvider(provider: TempFileProvider) = apply { tempFileProvider = provider }

    /**
     * The builder only stores this executor; it neither creates nor shuts it down.
     */
    fun setScheduler(scheduler: ExecutorService) = apply { this.scheduler = scheduler }

    fun setCodecMuxerFactory(factory: CodecMuxerFactory) = apply { codecMuxerFactory = factory }

    fun setMediaDemuxerFactory(factory: MediaDemuxerFactory) = apply { mediaDemuxerFactory = factory }

    fun setMediaExtractorFactory(factory: MediaExtractorFactory) = apply { mediaExtractorFactory = factory }

    fun setAnimatedImageLoaderFactory(factory: AnimatedImageLoaderFactory?) = apply {
      animatedImageLoaderFactory = factory
    }

    fun setMediaMetadataExtractor(extractor: MediaMetadataExtractor) = apply { mediaMetadataExtractor = extractor }

    fun setExecutorServiceFactory(factory: ExecutorServiceFactory) = apply { executorServiceFactory = factory }

    /**
     * Throws IllegalStateException at the first unset required part, in constructor order, so with
     * context and scheduler both unset, context is the one reported.
     */
    fun build(): TranscodeUtilsParams =
        TranscodeUtilsParams(
            checkNotNull(videoResizerParams),
            checkNotNull(context),
            checkNotNull(tempFileProvider),
            checkNotNull(scheduler),
            checkNotNull(codecMuxerFactory),
            checkNotNull(mediaDemuxerFactory),
            checkNotNull(mediaExtractorFactory),
            animatedImageLoaderFactory,
            checkNotNull(mediaMetadataExtractor),
            checkNotNull(executorServiceFactory))
  }
}
