/*
 * Declares how the engine gets a MediaDemuxer, handing it the metadata extractor, extractor
 * factory and experiment settings it may need.
 */
package com.facebook.videolite.transcoder.demuxer

import com.facebook.videolite.experiment.ExperimentConfiguration
import com.facebook.videolite.transcoder.base.MediaMetadataExtractor
import com.facebook.videolite.transcoder.extract.MediaExtractorFactory

/** Makes the transcoder engine's demuxers. */
interface MediaDemuxerFactory {
  /**
   * Each call makes a demuxer for one named track; trackName and the two flags are passed as
   * given, and what they change depends on the implementing factory.
   */
  fun create(
      metadataExtractor: MediaMetadataExtractor,
      mediaExtractorFactory: MediaExtractorFactory,
      experimentConfiguration: ExperimentConfiguration,
      muteMediaTrackOnDecode: Boolean,
      trackName: String,
      isStrictSyncFrameModeEnabled: Boolean,
  ): MediaDemuxer
}
