/*
 * Builds the media resize operations for one upload, choosing which tracks still need transcoding
 * from recovery data and from whether the input has audible audio. createTranscodeOperations folds
 * recovered results into per-track resume points and finished flags and seeds the segment
 * counters. It then creates one operation per pending track, going through createResizeOperation,
 * getResizerParams and createTranscodeOperation. Each operation gets an inner listener that
 * forwards events to the SegmentedTranscodeListener, tagged with the segment type and a per-type
 * id held in mutable factory fields. A later call overwrites the stored composition and the audio
 * and video counters.
 */
package com.facebook.videolite.fb

import android.content.Context

import com.facebook.debug.log.BLog
import com.facebook.videolite.experiment.ExperimentConfiguration
import com.facebook.videolite.experiment.VideoTranscodeExperiment
import com.facebook.videolite.transcoder.AudioTranscoder
import com.facebook.videolite.transcoder.TranscodeUtil
import com.facebook.videolite.transcoder.audio.AudioProcessorFactory
import com.facebook.videolite.transcoder.audio.DefaultAudioProcessorFactory
import com.facebook.videolite.transcoder.base.MediaMetadata
import com.facebook.videolite.transcoder.base.MediaResizeException
import com.facebook.videolite.transcoder.base.MediaResizeOperation
import com.facebook.videolite.transcoder.base.MediaResizeStatus
import com.facebook.videolite.transcoder.base.MediaTranscodeParams
import com.facebook.videolite.transcoder.base.TempFileProvider
import com.facebook.videolite.transcoder.base.TrackType
import com.facebook.videolite.transcoder.base.VideoOperationProgressListener
import com.facebook.videolite.transcoder.base.VideoResizeResult
import com.facebook.videolite.transcoder.base.composition.MediaComposition
import com.facebook.videolite.transcoder.base.composition.MediaCompositionUtil
import com.facebook.videolite.transcoder.demuxer.BaseMediaDemuxerFactory
import com.facebook.videolite.transcoder.demuxer.MediaDemuxerFactory
import com.facebook.videolite.transcoder.extract.AndroidMediaExtractorFactory
import com.facebook.videolite.transcoder.extract.Media3ExtractorFactory
import com.facebook.videolite.transcoder.extract.MediaExtractorFactory
import com.facebook.videolite.transcoder.muxers.CodecMuxerFactory
import com.facebook.videolite.transcoder.resizer.FBVideoResizeOperation
import com.facebook.videolite.transcoder.resizer.FBVideoResizeOperationNormalized
import com.facebook.videolite.transcoder.resizer.VideoResizerParams
import com.facebook.videolite.transcoder.resizer.VideoReversalTranscoderFactory
import com.facebook.videolite.transcoder.resizer.VideoTranscoderFactory
import com.facebook.videolite.transcoder.stub.AudioTranscodeParams
import com.facebook.videolite.uploader.MediaUploadParams
import com.facebook.videolite.uploader.RecoveryUtil
import com.facebook.videolite.uploader.SegmentType
import com.facebook.videolite.uploader.SegmentedTranscodeListener
import com.facebook.videolite.uploader.TranscodeOperationFactory
import com.facebook.videolite.uploader.TranscoderSegment
import com.facebook.videolite.uploader.UploadMode

import java.io.File
import java.io.IOException
import java.util.ArrayList

class VideoResizeOperationFactory(
    private val context: Context,
    private val tempFileProvider: TempFileProvider,
    private val codecMuxerFactory: CodecMuxerFactory,
    private val mediaDemuxerFactory: MediaDemuxerFactory,
    private val mediaExtractorFactory: MediaExtractorFactory,
    private val videoTranscoderFactory: VideoTranscoderFactory,
    private val videoTranscodeExperiment: VideoTranscodeExperiment?,
    private val audioTranscoder: AudioTranscoder?,
    audioProcessorFactory: AudioProcessorFactory?,
    private val videoReversalTranscoderFactory: VideoReversalTranscoderFactory?,
    private var media3ExtractorFactory: Media3ExtractorFactory?
) : TranscodeOperationFactory {
  /**
   * A null factory from the caller is replaced by DefaultAudioProcessorFactory, so the operations
   * built below always receive a non-null audio processor factory.
   */
  private val audioProcessorFactory: AudioProcessorFactory =
      audioProcessorFactory ?: DefaultAudioProcessorFactory()
  /**
   * Next id to report for audio segments; stays -1 until createTranscodeOperations seeds it from
   * the recovery data, and the progress listener increments it after each successful segment.
   */
  private var audioSegmentId = -1
  private var videoSegmentId = -1
  /**
   * Unlike the audio and video counters, this one is not seeded from recovery data in
   * createTranscodeOperations; it only changes through the listener's reset and increments.
   */
  private var mixedSegmentId = 0

  /**
   * Set on every createTranscodeOperations call and read later by getResizerParams, so resizer
   * params always use the composition from the most recent call.
   */
  private var mediaComposition: MediaComposition? = null

  /**
   * Delegates to the six-argument constructor with an AndroidMediaExtractorFactory and no
   * experiment, which in turn fills in the demuxer factory and the nullable collaborators.
   */
  constructor(
      context: Context,
      tempFileProvider: TempFileProvider,
      codecMuxerFactory: CodecMuxerFactory,
      videoTranscoderFactory: VideoTranscoderFactory
  ) : this(
      context,
      tempFileProvider,
      codecMuxerFactory,
      AndroidMediaExtractorFactory(),
      videoTranscoderFactory,
      null)

  /**
   * Uses BaseMediaDemuxerFactory and passes null for the audio transcoder, audio processor
   * factory, reversal factory and Media3 factory. With no reversal factory,
   * createTranscodeOperation never builds the normalized operation.
   */
  constructor(
      context: Context,
      tempFileProvider: TempFileProvider,
      codecMuxerFactory: CodecMuxerFactory,
      mediaExtractorFactory: MediaExtractorFactory,
      videoTranscoderFactory: VideoTranscoderFactory,
      videoTranscodeExperiment: VideoTranscodeExperiment?
  ) : this(
      context,
      tempFileProvider,
      codecMuxerFactory,
      BaseMediaDemuxerFactory(),
      mediaExtractorFactory,
      videoTranscoderFactory,
      videoTranscodeExperiment,
      null,
      null,
      null,
      null)

  /**
   * Same defaults as the constructor above, except that the caller supplies the demuxer factory.
   */
  constructor(
      context: Context,
      tempFileProvider: TempFileProvider,
      codecMuxerFactory: CodecMuxerFactory,
      mediaDemuxerFactory: MediaDemuxerFactory,
      mediaExtractorFactory: MediaExtractorFactory,
      videoTranscoderFactory: VideoTranscoderFactory,
      videoTranscodeExperiment: VideoTranscodeExperiment?
  ) : this(
      context,
      tempFileProvider,
      codecMuxerFactory,
      mediaDemuxerFactory,
      mediaExtractorFactory,
      videoTranscoderFactory,
      videoTranscodeExperiment,
      null,
      null,
      null,
      null)

  /**
   * Returns the operations still needed: none if every relevant track has already delivered its
   * last segment, one in non-segmented mode, and up to two (audio, then video) otherwise. Throws
   * IllegalStateException when mediaMetadata is null.
   */
  override fun createTranscodeOperations(
      inputFile: File,
      mediaMetadata: MediaMetadata?,
      mediaUploadParams: MediaUploadParams,
      transcodeParams: MediaTranscodeParams?,
      segmentedTranscodeListener: SegmentedTranscodeListener,
      transcoderSegmentsRecoveryData: List<TranscoderSegment?>,
      videoResizeResultsRecoveryData: List<VideoResizeResult>,
      uploadMode: UploadMode,
      mediaComposition: MediaComposition?,
      isStreamingMode: Boolean,
      isVideoSegmentationMode: Boolean,
      targetSegmentDurationUs: Long,
      minSegmentDurationUs: Long,
      shouldUpdateAspectRatioToConform916: Boolean
  ): List<MediaResizeOperation> {
    this.mediaComposition = mediaComposition
    var videoResumePtsUs: Long = 0
    var audioResumePtsUs: Long = 0
    var mixedResumePtsUs: Long = 0
    var videoHasLastSegment = false
    var audioHasLastSegment = false
    var mixedHasLastSegment = false
    // Recovered results are summed per track type to find where each track resumes. For example,
    // two VIDEO results with videoTime 2000000 and 3000000 give videoResumePtsUs 5000000. A single
    // result flagged as the last segment marks that track as finished.
    for (videoResizeResult in videoResizeResultsRecoveryData) {
      when (videoResizeResult.mTrackType) {
        TrackType.VIDEO -> {
          videoResumePtsUs += videoResizeResult.videoTime
          videoHasLastSegment = videoHasLastSegment or videoResizeResult.mIsLastSegment
        }
        TrackType.AUDIO -> {
          audioResumePtsUs += videoResizeResult.videoTime
          audioHasLastSegment = audioHasLastSegment or videoResizeResult.mIsLastSegment
        }
        TrackType.MIXED -> {
          mixedResumePtsUs += videoResizeResult.videoTime
          mixedHasLastSegment = mixedHasLastSegment or videoResizeResult.mIsLastSegment
        }
        else -> {}
      }
    }
    // Numbering continues after the highest recovered id of each type, so a recovered maximum of 4
    // makes the next reported segment 5. The mixed counter is left untouched here.
    audioSegmentId =
        RecoveryUtil.getMaxSegmentId(SegmentType.Audio, transcoderSegmentsRecoveryData) + 1
    videoSegmentId =
        RecoveryUtil.getMaxSegmentId(SegmentType.Video, transcoderSegmentsRecoveryData) + 1
    checkNotNull(mediaMetadata)
    val dataSource = mediaUploadParams.dataSource
    // The audio check reads the composition from the upload's data source, not the
    // mediaComposition argument stored above.
    val composition = dataSource?.mediaComposition
    val hasAudioVolume: Boolean
    if (composition != null) {
      // When the experiment enables it, the composition is checked for audible volume. An
      // IOException from that check falls back to the plain audio-track test, as does the case
      // with the flag off.
      hasAudioVolume =
          if (videoTranscodeExperiment?.enableHasAudioVolume == true) {
            try {
              MediaCompositionUtil.hasAudioVolume(composition, mediaMetadata)
            } catch (e: IOException) {
              BLog.d(TAG, "Failed to run hasAudioVolume: %s", e)
              MediaCompositionUtil.hasAudioTrack(mediaMetadata)
            }
          } else {
            MediaCompositionUtil.hasAudioTrack(mediaMetadata)
          }
    } else {
      hasAudioVolume = mediaMetadata.hasAudioTrack
    }
    val operations: MutableList<MediaResizeOperation> = ArrayList()
    if (uploadMode == UploadMode.NON_SEGMENTED_TRANSCODE) {
      val mediaSegmentType: SegmentType
      val resumePtsUs: Long
      val hasLastSegment: Boolean
      // A muted upload or an input without audible audio is transcoded video-only. Otherwise one
      // mixed operation carries both tracks, and its resume point and finished flag come from the
      // MIXED results.
      if (mediaUploadParams.isMuteAudio || !hasAudioVolume) {
        mediaSegmentType = SegmentType.Video
        resumePtsUs = videoResumePtsUs
        hasLastSegment = videoHasLastSegment
      } else {
        mediaSegmentType = SegmentType.Mixed
        resumePtsUs = mixedResumePtsUs
        hasLastSegment = mixedHasLastSegment
      }
      if (!hasLastSegment) {
        operations.add(
            createResizeOperation(
                inputFile,
                mediaSegmentType,
                mediaUploadParams,
                transcodeParams,
                segmentedTranscodeListener,
                resumePtsUs,
                uploadMode,
                false,
                isStreamingMode,
                targetSegmentDurationUs,
                minSegmentDurationUs,
                mediaMetadata))
      }
    } else {
      // In segmented modes audio and video get separate operations. Audio is added only if it is
      // audible, not muted and not yet finished, and its operation always runs with video
      // segmentation off.
      if (hasAudioVolume && !mediaUploadParams.isMuteAudio && !audioHasLastSegment) {
        operations.add(
            createResizeOperation(
                inputFile,
                SegmentType.Audio,
                mediaUploadParams,
                transcodeParams,
                segmentedTranscodeListener,
                audioResumePtsUs,
                uploadMode,
                false,
                isStreamingMode,
                targetSegmentDurationUs,
                minSegmentDurationUs,
                mediaMetadata))
      }
      // Only the video operation honours isVideoSegmentationMode; it is skipped once a recovered
      // VIDEO result carried the last-segment flag.
      if (!videoHasLastSegment) {
        operations.add(
            createResizeOperation(
                inputFile,
                SegmentType.Video,
                mediaUploadParams,
                transcodeParams,
                segmentedTranscodeListener,
                videoResumePtsUs,
                uploadMode,
                isVideoSegmentationMode,
                isStreamingMode,
                targetSegmentDurationUs,
                minSegmentDurationUs,
                mediaMetadata))
      }
    }
    return operations
  }

  /**
   * Pass-through needs support from both the muxer factory and the extractor factory; either one
   * refusing disables it.
   */
  override fun canSupportPassThroughMode(): Boolean {
    return codecMuxerFactory.canSupportPassThroughMode() &&
        mediaExtractorFactory.canSupportPassThroughMode()
  }

  override fun canSupportStreamingMode(): Boolean {
    return codecMuxerFactory.canSupportStreamingMode()
  }

  /**
   * Wraps the caller's listener so that events from this operation are tagged with segmentType,
   * then builds the resizer params and the concrete operation.
   */
  private fun createResizeOperation(
      inputFile: File,
      segmentType: SegmentType,
      mediaUploadParams: MediaUploadParams,
      videoTranscodeParams: MediaTranscodeParams?,
      segmentedTranscodeListener: SegmentedTranscodeListener,
      resumePtsUs: Long,
      uploadMode: UploadMode,
      enableSegmentedMode: Boolean,
      isStreamingMode: Boolean,
      targetSegmentDuration: Long,
      minSegmentDuration: Long,
      mediaMetadata: MediaMetadata
  ): MediaResizeOperation {
    val videoResizerParams =
        getResizerParams(
            inputFile,
            if (uploadMode == UploadMode.NON_SEGMENTED_TRANSCODE) mediaUploadParams.outputFilePath
            else null,
            segmentType,
            mediaUploadParams,
            videoTranscodeParams,
            VideoResizeOperationProgressListener(segmentType, segmentedTranscodeListener),
            resumePtsUs,
            enableSegmentedMode,
            isStreamingMode,
            targetSegmentDuration,
            minSegmentDuration)
    return createTranscodeOperation(videoResizerParams, mediaUploadParams, mediaMetadata)
  }

  /**
   * Builds the resizer params from upload trim bounds, the stored composition and the streaming
   * and segmentation settings.
   */
  private fun getResizerParams(
      inputFile: File,
      outputFile: String?,
      segmentType: SegmentType,
      mediaUploadParams: MediaUploadParams,
      videoTranscodeParams: MediaTranscodeParams?,
      progressListener: VideoOperationProgressListener<in Throwable>,
      resumePtsUs: Long,
      enableSegmentedMode: Boolean,
      isStreamingMode: Boolean,
      targetSegmentDuration: Long,
      minSegmentDuration: Long
  ): VideoResizerParams {
    val videoResizerParamsBuilder =
        VideoResizerParams.newBuilder()
            .setOutputFilePath(outputFile)
            .setInputFile(inputFile)
            .setMediaComposition(mediaComposition)
            .setStartTimeMs(mediaUploadParams.trimStartMs)
            .setEndTimeMs(mediaUploadParams.trimEndMs)
            .setMediaTranscodeParams(videoTranscodeParams)
            .setProgressListener(progressListener)
            .setStreamingTranscode(isStreamingMode)
            .setResumePtsUs(resumePtsUs)
            .setVideoSegmentedMode(enableSegmentedMode)
            .setTargetSegmentDurationUs(targetSegmentDuration)
            .setMinSegmentDurationUs(minSegmentDuration)
            .setShouldReverseFullFileInNormalization(
                mediaUploadParams.shouldReverseFullFileInNormalization)
    // The experiment configuration is attached only when an experiment exists;
    // createTranscodeOperation then reads the experiment flags back from the built params.
    if (videoTranscodeExperiment != null) {
      videoResizerParamsBuilder.setExperimentConfiguration(
          ExperimentConfiguration.builder.setVideoTranscode(videoTranscodeExperiment).build())
    }
    // Audio transcode settings are configured here unless the experiment turns on
    // enableRedundantAudioTranscodingFix. Without an experiment they are always configured.
    if (videoTranscodeExperiment == null ||
        !videoTranscodeExperiment.enableRedundantAudioTranscodingFix) {
      TranscodeUtil.maybeConfigAudioTranscode(
          mediaComposition,
          videoResizerParamsBuilder,
          createOrGetAudioTranscoderParams(mediaUploadParams))
    }
    // For a single-track segment the other track is skipped: a Video segment skips audio, an Audio
    // segment skips video. Mixed keeps both tracks and no use-case code is set.
    if (segmentType != SegmentType.Mixed) {
      videoResizerParamsBuilder
          .setSkipVideoTrack(segmentType != SegmentType.Video)
          .setUseCaseCode("g")
          .setSkipAudioTrack(segmentType != SegmentType.Audio)
    }
    return videoResizerParamsBuilder.build()
  }

  /**
   * Falls back to a default-built AudioTranscodeParams when the upload supplies none, so the
   * result is never null in practice.
   */
  private fun createOrGetAudioTranscoderParams(
      mediaUploadParams: MediaUploadParams
  ): AudioTranscodeParams? {
    var audioTranscodeParams = mediaUploadParams.audioTranscodeParams
    if (audioTranscodeParams == null) {
      audioTranscodeParams = AudioTranscodeParams.Builder().build()
    }
    return audioTranscodeParams
  }

  private fun createTranscodeOperation(
      videoResizerParams: VideoResizerParams,
      mediaUploadParams: MediaUploadParams,
      mediaMetadata: MediaMetadata
  ): MediaResizeOperation {
    // The factory's audio transcoder is handed on only when the composition adds an audio renderer
    // effect or changes audio speed. Otherwise the operation receives null.
    var audioTranscoder: AudioTranscoder? = null
    val mediaComposition = videoResizerParams.mediaComposition
    val enableSkipAudioTranscodeOnRedundantAudioEffect =
        videoResizerParams.videoTranscodeExperiment.enableAudioTranscodingSkipOnRedundantEffect
    if (mediaComposition != null &&
        (MediaCompositionUtil.isAudioRendererEffectProvided(
            mediaComposition, enableSkipAudioTranscodeOnRedundantAudioEffect) ||
            MediaCompositionUtil.isAudioSpeedAdjusted(mediaComposition))) {
      audioTranscoder = this.audioTranscoder
    }
    // The normalized operation is used only when all four conditions hold: a composition, an
    // experiment, reversed speed and a reversal factory. Every other case gets the plain
    // operation. Both paths throw if the upload has no videoMetadataExtractor.
    return if (mediaComposition != null &&
        videoTranscodeExperiment != null &&
        MediaCompositionUtil.isSpeedReversed(mediaComposition) &&
        videoReversalTranscoderFactory != null) {
      // Works under a fixed transcodeCache folder inside the app cache directory, and unlike the
      // plain operation it gets no MediaMetadata or multi-image loader.
      FBVideoResizeOperationNormalized(
          context,
          checkNotNull(mediaUploadParams.videoMetadataExtractor),
          codecMuxerFactory,
          mediaDemuxerFactory,
          TranscodeUtil.getOrCreateMediaExtractorFactory(
              videoResizerParams, mediaExtractorFactory, media3ExtractorFactory),
          videoTranscoderFactory,
          videoReversalTranscoderFactory,
          audioProcessorFactory,
          audioTranscoder,
          videoResizerParams,
          mediaUploadParams.executorServiceFactory,
          File(context.cacheDir, "transcodeCache"),
          tempFileProvider,
          mediaUploadParams.imageLoaderFactory,
          mediaUploadParams.animatedImageLoaderFactory)
    } else
        FBVideoResizeOperation(
            context,
            checkNotNull(mediaUploadParams.videoMetadataExtractor),
            codecMuxerFactory,
            mediaDemuxerFactory,
            TranscodeUtil.getOrCreateMediaExtractorFactory(
                videoResizerParams, mediaExtractorFactory, media3ExtractorFactory),
            videoTranscoderFactory,
            audioProcessorFactory,
            audioTranscoder,
            tempFileProvider,
            videoResizerParams,
            mediaUploadParams.executorServiceFactory,
            mediaMetadata,
            mediaUploadParams.imageLoaderFactory,
            mediaUploadParams.animatedImageLoaderFactory,
            mediaUploadParams.multiImageLoaderFactory)
  }

  /**
   * An inner class so that it can read and update the factory's segment counters. Listeners of the
   * same segment type therefore share one counter.
   */
  private inner class VideoResizeOperationProgressListener(
      private val segmentType: SegmentType,
      private val listener: SegmentedTranscodeListener
  ) : VideoOperationProgressListener<Throwable> {
    /**
     * When the experiment enables segment ID reset, the counter for this type restarts at 0 before
     * the caller is told the operation started. This overrides the value seeded from recovery
     * data.
     */
    override fun onStart() {
      // Before starting each type of segment we need to reset the corresponding segment counter.
      this@VideoResizeOperationFactory.videoTranscodeExperiment?.let {
        if (it.enableSegmentIDReset) {
          if (segmentType == SegmentType.Video) {
            videoSegmentId = 0
          } else if (segmentType == SegmentType.Audio) {
            audioSegmentId = 0
          } else if (segmentType == SegmentType.Mixed) {
            mixedSegmentId = 0
          }
        }
      }
      listener.onStart()
    }

    override fun onProgressChanged(progress: Double) {
      // Progress is narrowed from Double to Float and reported together with this listener's
      // segment type.
      listener.onSegmentProgress(segmentType, progress.toFloat())
    }

    override fun onCompleted(results: List<VideoResizeResult>) {
      // The results list is not forwarded; per-segment results reach the caller through
      // onSegmentSuccess.
      listener.onSuccess()
    }

    override fun onCancelled(mediaResizeStatus: MediaResizeStatus) {
      listener.onCancelled(mediaResizeStatus)
    }

    /**
     * Errors that are not already MediaResizeException are wrapped as its optionalError, so the
     * caller always receives a MediaResizeException.
     */
    override fun onException(ex: Throwable, mediaResizeStatus: MediaResizeStatus) {
      val optionalError =
          if (ex is MediaResizeException) ex else MediaResizeException(optionalError = ex)
      listener.onException(optionalError, mediaResizeStatus)
    }

    /**
     * Reports the current counter value without changing it. A segment's start and its later
     * success therefore carry the same id, provided no other listener of this type advances the
     * counter in between.
     */
    override fun onSegmentStart(file: File, estimatedOutputFileSize: Long) {
      if (segmentType == SegmentType.Video) {
        listener.onSegmentStart(file, SegmentType.Video, videoSegmentId, estimatedOutputFileSize)
      } else if (segmentType == SegmentType.Audio) {
        listener.onSegmentStart(file, SegmentType.Audio, audioSegmentId, estimatedOutputFileSize)
      } else if (segmentType == SegmentType.Mixed) {
        listener.onSegmentStart(file, SegmentType.Mixed, mixedSegmentId, estimatedOutputFileSize)
      }
    }

    /**
     * The id is reported before it is incremented, so with the counter at 5 this segment succeeds
     * as 5 and the next one starts as 6.
     */
    override fun onSegmentSuccess(videoResizeResult: VideoResizeResult) {
      if (segmentType == SegmentType.Video) {
        listener.onSegmentSuccess(segmentType, videoSegmentId, videoResizeResult)
        videoSegmentId++
      } else if (segmentType == SegmentType.Audio) {
        listener.onSegmentSuccess(segmentType, audioSegmentId, videoResizeResult)
        audioSegmentId++
      } else if (segmentType == SegmentType.Mixed) {
        listener.onSegmentSuccess(segmentType, mixedSegmentId, videoResizeResult)
        mixedSegmentId++
      }
    }
  }

  companion object {
    /**
     * Log tag used when the audio-volume check fails.
     */
    private const val TAG = "VideoResizeOperationFactory"
  }
}
