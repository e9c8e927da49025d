/*
 * Holds the settings of one transcode operation as read-only values. Instances are made through
 * VideoResizerParamsBuilder, whose defaults fill anything not set.
 */
package com.facebook.videolite.transcoder.resizer

import com.facebook.videolite.experiment.ExperimentConfiguration
import com.facebook.videolite.experiment.VideoTranscodeExperiment
import com.facebook.videolite.transcoder.base.MediaTranscodeParams
import com.facebook.videolite.transcoder.base.VideoOperationProgressListener
import com.facebook.videolite.transcoder.base.composition.MediaComposition
import com.facebook.videolite.transcoder.stub.AudioTranscodeParams
import java.io.File

/**
 * What one transcode operation does. Times are in ms, -1 for none; a null output path makes the
 * operation write segment files.
 */
class VideoResizerParams
/**
 * Internal, so other modules go through newBuilder; build() passes every field by position in this
 * order, so adding or reordering parameters means changing build() too.
 */
internal constructor(
    val inputFile: File?,
    val outputFilePath: String?,
    val mediaComposition: MediaComposition?,
    val startTimeMs: Long,
    val endTimeMs: Long,
    val mediaTranscodeParams: MediaTranscodeParams?,
    val progressListener: VideoOperationProgressListener<in Throwable>?,
    val isStreamingTranscode: Boolean,
    val resumePtsUs: Long,
    val isVideoSegmentedMode: Boolean,
    val targetSegmentDurationUs: Long,
    val minSegmentDurationUs: Long,
    val shouldReverseFullFileInNormalization: Boolean,
    val experimentConfiguration: ExperimentConfiguration,
    val audioTranscodeParams: AudioTranscodeParams?,
    val skipVideoTrack: Boolean,
    val skipAudioTrack: Boolean,
    val useCaseCode: String?
) {
  // Read from the configuration on each access, not stored.
  val videoTranscodeExperiment: VideoTranscodeExperiment
    get() = experimentConfiguration.videoTranscode

  companion object {
    @JvmStatic fun newBuilder(): VideoResizerParamsBuilder = VideoResizerParamsBuilder()
  }
}
