/*
 * Holds every setting of one upload in read-only properties, each with a default, so callers pass
 * only what they need. Transcode factories and the metadata extractor are null unless given.
 * Executors default to DefaultExecutorServiceFactory, and the lifecycle listener defaults to an
 * object that overrides nothing. DataSource wraps the composition made of the media, when there is
 * one.
 */
package com.facebook.videolite.uploader

import com.facebook.videocodec.effects.literenderers.AnimatedImageLoaderFactory
import com.facebook.videocodec.effects.literenderers.ImageLoaderFactory
import com.facebook.videocodec.effects.literenderers.MultiImageLoaderFactory
import com.facebook.videolite.base.thread.DefaultExecutorServiceFactory
import com.facebook.videolite.base.thread.ExecutorServiceFactory
import com.facebook.videolite.experiment.MediaAccuracyExperiment
import com.facebook.videolite.experiment.VideoUploadExperiment
import com.facebook.videolite.logView.LogViewReporter
import com.facebook.videolite.transcoder.base.MediaMetadataExtractor
import com.facebook.videolite.transcoder.base.composition.MediaComposition
import com.facebook.videolite.transcoder.stub.AudioTranscodeParams

/** How one file is transcoded and uploaded. Trim times are in ms, -1 for none. */
class MediaUploadParams
/**
 * Generates Java constructors for each leading run of parameters, so Java callers can leave out
 * trailing arguments but not ones in the middle.
 */
@JvmOverloads
constructor(
    val videoTranscodeOperationFactory: TranscodeOperationFactory? = null,
    val photoTranscodeOperationFactory: TranscodeOperationFactory? = null,
    val videoMetadataExtractor: MediaMetadataExtractor? = null,
    val executorServiceFactory: ExecutorServiceFactory = DefaultExecutorServiceFactory(),
    val videoUploadLifecycleListener: VideoUploadLifecycleListener = object : VideoUploadLifecycleListener {},
    val videoUploadExperiment: VideoUploadExperiment = VideoUploadExperiment(),
    val mediaAccuracyExperiment: MediaAccuracyExperiment = MediaAccuracyExperiment(),
    val isMuteAudio: Boolean = false,
    val trimStartMs: Long = -1,
    val trimEndMs: Long = -1,
    val outputFilePath: String? = null,
    val shouldReverseFullFileInNormalization: Boolean = false,
    val audioTranscodeParams: AudioTranscodeParams? = null,
    val dataSource: DataSource? = null,
    val logViewReporter: LogViewReporter? = null,
    val imageLoaderFactory: ImageLoaderFactory? = null,
    val animatedImageLoaderFactory: AnimatedImageLoaderFactory? = null,
    val multiImageLoaderFactory: MultiImageLoaderFactory? = null
) {
  /** Where the media comes from: the composition that the editor made of it, if any. */
  class DataSource(val mediaComposition: MediaComposition?)
}
