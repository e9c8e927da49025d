/*
 * Collects transcode settings through chained setters, each of which returns this builder, and
 * turns them into a VideoResizerParams in build. Unset values keep their defaults: the times are
 * -1, the resume and segment durations 0, the flags false, the nullable fields null, and the
 * experiment configuration is a default-built one. Nothing is checked; build can be called more
 * than once, and each call captures the values current at that moment.
 */
package com.facebook.videolite.transcoder.resizer

import com.facebook.videolite.experiment.ExperimentConfiguration
import com.facebook.videolite.transcoder.base.MediaTranscodeParams
import com.facebook.videolite.transcoder.base.VideoOperationProgressListener
import com.facebook.videolite.transcoder.base.composition.MediaComposition
import com.facebook.videolite.transcoder.stub.AudioTranscodeParams
import java.io.File

/**
 * The fields are plain vars with no locking, so one builder belongs to one thread at a time.
 */
class VideoResizerParamsBuilder {
  private var inputFile: File? = null
  private var outputFilePath: String? = null
  private var mediaComposition: MediaComposition? = null
  /**
   * -1 means no start time, which is how VideoResizerParams reads it.
   */
  private var startTimeMs: Long = -1
  /**
   * -1 means no end time.
   */
  private var endTimeMs: Long = -1
  private var mediaTranscodeParams: MediaTranscodeParams? = null
  private var progressListener: VideoOperationProgressListener<in Throwable>? = null
  private var isStreamingTranscode = false
  /**
   * In microseconds; stays 0 unless a resume point is set.
   */
  private var resumePtsUs: Long = 0
  private var isVideoSegmentedMode = false
  /**
   * Microseconds; stays 0 if never set.
   */
  private var targetSegmentDurationUs: Long = 0
  private var minSegmentDurationUs: Long = 0
  private var shouldReverseFullFileInNormalization = false
  /**
   * Built once for each builder; setExperimentConfiguration replaces it.
   */
  private var experimentConfiguration: ExperimentConfiguration = ExperimentConfiguration.builder.build()
  private var audioTranscodeParams: AudioTranscodeParams? = null
  private var skipVideoTrack = false
  private var skipAudioTrack = false
  private var useCaseCode: String? = null

  /**
   * Takes a non-null file, but inputFile stays null if this is never called, so build can give
   * params with no input.
   */
  fun setInputFile(inputFile: File) = apply { this.inputFile = inputFile }

  fun setOutputFilePath(outputFilePath: String?) = apply { this.outputFilePath = outputFilePath }

  fun setMediaComposition(mediaComposition: MediaComposition?) = apply { this.mediaComposition = mediaComposition }

  fun setStartTimeMs(startTimeMs: Long) = apply { this.startTimeMs = startTimeMs }

  fun setEndTimeMs(endTimeMs: Long) = apply { this.endTimeMs = endTimeMs }

  fun setMediaTranscodeParams(mediaTranscodeParams: MediaTranscodeParams?) = apply {
    this.mediaTranscodeParams = mediaTranscodeParams
  }

  /**
   * Takes a non-null listener; if this is never called, the params' listener is null.
   */
  fun setProgressListener(progressListener: VideoOperationProgressListener<in Throwable>) = apply {
    this.progressListener = progressListener
  }

  fun setStreamingTranscode(isStreamingTranscode: Boolean) = apply { this.isStreamingTranscode = isStreamingTranscode }

  fun setResumePtsUs(resumePtsUs: Long) = apply { this.resumePtsUs = resumePtsUs }

  fun setVideoSegmentedMode(isVideoSegmentedMode: Boolean) = apply { this.isVideoSegmentedMode = isVideoSegmentedMode }

  fun setTargetSegmentDurationUs(targetSegmentDurationUs: Long) = apply {
    this.targetSegmentDurationUs = targetSegmentDurationUs
  }

  fun setMinSegmentDurationUs(minSegmentDurationUs: Long) = apply { this.minSegmentDurationUs = minSegmentDurationUs }

  fun setShouldReverseFullFileInNormalization(shouldReverse: Boolean) = apply {
    this.shouldReverseFullFileInNormalization = shouldReverse
  }

  fun setExperimentConfiguration(experimentConfiguration: ExperimentConfiguration) = apply {
    this.experimentConfiguration = experimentConfiguration
  }

  fun setAudioTranscodeParams(audioTranscodeParams: AudioTranscodeParams?) = apply {
    this.audioTranscodeParams = audioTranscodeParams
  }

  fun setSkipVideoTrack(skipVideoTrack: Boolean) = apply { this.skipVideoTrack = skipVideoTrack }

  fun setSkipAudioTrack(skipAudioTrack: Boolean) = apply { this.skipAudioTrack = skipAudioTrack }

  /**
   * Non-null here, yet the field stays null if this is never called.
   */
  fun setUseCaseCode(useCaseCode: String) = apply { this.useCaseCode = useCaseCode }

  /**
   * Arguments are passed by position, so their order must match the constructor's.
   */
  fun build(): VideoResizerParams =
      VideoResizerParams(
          inputFile,
          outputFilePath,
          mediaComposition,
          startTimeMs,
          endTimeMs,
          mediaTranscodeParams,
          progressListener,
          isStreamingTranscode,
          resumePtsUs,
          isVideoSegmentedMode,
          targetSegmentDurationUs,
          minSegmentDurationUs,
          shouldReverseFullFileInNormalization,
          experimentConfiguration,
          audioTranscodeParams,
          skipVideoTrack,
          skipAudioTrack,
          useCaseCode)
}
