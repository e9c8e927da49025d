// Stand-in for the transcoder engine's resize operation (MediaCodec decoding and encoding, GL
// resizing and effects), which this host cannot run. It does no resizing: it copies the input file
// into the output file (or one segment file from the temp file provider) and reports one result
// built from the source metadata and the params' trim, through the params' progress listener.
package com.facebook.videolite.transcoder.resizer

import android.content.Context
import android.net.Uri
import com.facebook.videocodec.effects.literenderers.AnimatedImageLoaderFactory
import com.facebook.videocodec.effects.literenderers.ImageLoaderFactory
import com.facebook.videocodec.effects.literenderers.MultiImageLoaderFactory
import com.facebook.videolite.base.thread.ExecutorServiceFactory
import com.facebook.videolite.transcoder.AudioTranscoder
import com.facebook.videolite.transcoder.audio.AudioProcessorFactory
import com.facebook.videolite.transcoder.base.MediaMetadata
import com.facebook.videolite.transcoder.base.MediaMetadataExtractor
import com.facebook.videolite.transcoder.base.MediaResizeException
import com.facebook.videolite.transcoder.base.MediaResizeOperation
import com.facebook.videolite.transcoder.base.MediaResizeStatus
import com.facebook.videolite.transcoder.base.TempFileProvider
import com.facebook.videolite.transcoder.base.TrackType
import com.facebook.videolite.transcoder.base.VideoOperationProgressListener
import com.facebook.videolite.transcoder.base.VideoResizeResult
import com.facebook.videolite.transcoder.demuxer.MediaDemuxerFactory
import com.facebook.videolite.transcoder.extract.MediaExtractorFactory
import com.facebook.videolite.transcoder.muxers.CodecMuxerFactory
import java.io.File
import java.io.IOException

open class FBVideoResizeOperation(
    appContext: Context,
    private val mediaMetadataExtractor: MediaMetadataExtractor,
    codecMuxerFactory: CodecMuxerFactory,
    mediaDemuxerFactory: MediaDemuxerFactory,
    mediaExtractorFactory: MediaExtractorFactory,
    videoTranscoderFactory: VideoTranscoderFactory,
    audioProcessorFactory: AudioProcessorFactory,
    audioProcessorListener: AudioTranscoder?,
    private val tempFileProvider: TempFileProvider,
    private val videoResizerParams: VideoResizerParams,
    executorServiceFactory: ExecutorServiceFactory,
    private val mediaMetadata: MediaMetadata?,
    imageLoaderFactory: ImageLoaderFactory?,
    animatedImageLoaderFactory: AnimatedImageLoaderFactory?,
    multiImageLoaderFactory: MultiImageLoaderFactory?,
    private val encodingProgressListener: VideoOperationProgressListener<in Throwable>? = null,
    private val pauseController: TranscodePauseController? = null,
) : MediaResizeOperation {
  @Volatile private var cancelled = false

  override val mediaSegmentCountHint: Int = 1

  override fun cancel(reason: String) {
    cancelled = true
  }

  override fun run() {
    val listener = checkNotNull(videoResizerParams.progressListener)
    val trackType =
        when {
          videoResizerParams.skipVideoTrack -> TrackType.AUDIO
          videoResizerParams.skipAudioTrack -> TrackType.VIDEO
          else -> TrackType.MIXED
        }
    val status =
        MediaResizeStatus(
            when (trackType) {
              TrackType.VIDEO -> MediaResizeStatus.InputMediaType.VIDEO
              TrackType.AUDIO -> MediaResizeStatus.InputMediaType.AUDIO
              TrackType.MIXED -> MediaResizeStatus.InputMediaType.ALL
            })
    if (cancelled) {
      listener.onCancelled(status)
      return
    }
    try {
      val inputFile = checkNotNull(videoResizerParams.inputFile)
      val metadata = mediaMetadata ?: mediaMetadataExtractor.extractMediaMetadata(Uri.fromFile(inputFile))
      listener.onStart()
      val outputFile = videoResizerParams.outputFilePath?.let { File(it) } ?: tempFileProvider.createTempFile("segment", ".mp4")
      listener.onSegmentStart(outputFile, inputFile.length())
      val total = inputFile.length().coerceAtLeast(1)
      var copied = 0L
      inputFile.inputStream().use { input ->
        outputFile.outputStream().use { output ->
          val buffer = ByteArray(64 * 1024)
          var read = input.read(buffer)
          while (read != -1 && !cancelled) {
            output.write(buffer, 0, read)
            copied += read
            status.progress = copied.toDouble() / total
            listener.onProgressChanged(status.progress)
            encodingProgressListener?.onProgressChanged(status.progress)
            pauseController?.waitWhilePaused()
            read = input.read(buffer)
          }
        }
      }
      if (cancelled) {
        listener.onCancelled(status)
        return
      }
      // The copied file always holds the whole input, unlike a real transcode, which applies the
      // trim; only the result reports it. For example, startTimeMs 2000, resumePtsUs 0, endTimeMs
      // 0 and a 10000 ms source give a start of 2,000,000 µs and a duration of 8,000,000 µs. A
      // negative startTimeMs counts as 0, and an endTimeMs past the source's end is cut to the
      // source duration.
      val startUs = videoResizerParams.startTimeMs.coerceAtLeast(0) * 1000 + videoResizerParams.resumePtsUs
      val endMs = if (videoResizerParams.endTimeMs > 0) minOf(videoResizerParams.endTimeMs, metadata.durationMs) else metadata.durationMs
      val result =
          VideoResizeResult(
              trackType,
              true,
              outputFile,
              startUs,
              (endMs * 1000 - startUs).coerceAtLeast(0),
              videoResizerParams.mediaTranscodeParams?.targetWidth ?: metadata.widthPx,
              videoResizerParams.mediaTranscodeParams?.targetHeight ?: metadata.heightPx,
              metadata.colorSpace)
      listener.onSegmentSuccess(result)
      listener.onCompleted(listOf(result))
    } catch (e: IOException) {
      listener.onException(MediaResizeException("Transcode failed", e), status)
    }
  }
}
