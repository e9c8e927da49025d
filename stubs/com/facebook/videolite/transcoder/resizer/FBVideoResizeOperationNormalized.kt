// Stand-in for the transcoder engine's operation that first normalizes a reversed-speed source,
// which this host cannot run. Like the FBVideoResizeOperation stand-in it copies the input without
// resizing or reversing; it reads the source metadata with the extractor.
package com.facebook.videolite.transcoder.resizer

import android.content.Context
import com.facebook.videocodec.effects.literenderers.AnimatedImageLoaderFactory
import com.facebook.videocodec.effects.literenderers.ImageLoaderFactory
import com.facebook.videolite.base.thread.ExecutorServiceFactory
import com.facebook.videolite.transcoder.AudioTranscoder
import com.facebook.videolite.transcoder.audio.AudioProcessorFactory
import com.facebook.videolite.transcoder.base.MediaMetadataExtractor
import com.facebook.videolite.transcoder.base.TempFileProvider
import com.facebook.videolite.transcoder.demuxer.MediaDemuxerFactory
import com.facebook.videolite.transcoder.extract.MediaExtractorFactory
import com.facebook.videolite.transcoder.muxers.CodecMuxerFactory
import java.io.File

class FBVideoResizeOperationNormalized(
    context: Context,
    metadataExtractor: MediaMetadataExtractor,
    codecMuxerFactory: CodecMuxerFactory,
    mediaDemuxerFactory: MediaDemuxerFactory,
    mediaExtractorFactory: MediaExtractorFactory,
    videoTranscoderFactory: VideoTranscoderFactory,
    videoReversalTranscoderFactory: VideoReversalTranscoderFactory,
    audioProcessorFactory: AudioProcessorFactory,
    audioTranscoder: AudioTranscoder?,
    params: VideoResizerParams,
    executorServiceFactory: ExecutorServiceFactory,
    cacheDir: File,
    tempFileProvider: TempFileProvider,
    imageLoaderFactory: ImageLoaderFactory?,
    animatedImageLoaderFactory: AnimatedImageLoaderFactory?
) :
    FBVideoResizeOperation(
        context,
        metadataExtractor,
        codecMuxerFactory,
        mediaDemuxerFactory,
        mediaExtractorFactory,
        videoTranscoderFactory,
        audioProcessorFactory,
        audioTranscoder,
        tempFileProvider,
        params,
        executorServiceFactory,
        null,
        imageLoaderFactory,
        animatedImageLoaderFactory,
        null)
