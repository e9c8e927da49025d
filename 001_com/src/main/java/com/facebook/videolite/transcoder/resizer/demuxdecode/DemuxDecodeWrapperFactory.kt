/*
 * Declares how the engine builds the demux-decode wrapper for one track segment from the
 * operation's params, its status, the video transcoder and an executor.
 */
package com.facebook.videolite.transcoder.resizer.demuxdecode

import com.facebook.videolite.transcoder.base.MediaResizeStatus
import com.facebook.videolite.transcoder.base.composition.MediaTrackSegment
import com.facebook.videolite.transcoder.resizer.VideoResizerParams
import com.facebook.videolite.transcoder.resizer.VideoTranscoder
import java.util.concurrent.ExecutorService

/** Makes the engine's demux-decode wrapper of a track segment. */
interface DemuxDecodeWrapperFactory {
  /**
   * jitterScoreTracker may be null; the other arguments, including the realtime, last-timestamp
   * and proxy flags and the target frame interval in microseconds, are handed to the
   * implementation as given.
   */
  fun createDemuxDecodeWrapper(
      mediaTrackSegment: MediaTrackSegment,
      executorService: ExecutorService,
      videoResizerParams: VideoResizerParams,
      mediaResizeStatus: MediaResizeStatus,
      videoTranscoder: VideoTranscoder,
      isRealtimeMode: Boolean,
      shouldIncludeLastTimeStamp: Boolean,
      targetFrameIntervalUs: Long,
      useProxyMedia: Boolean,
      jitterScoreTracker: JitterScoreTracker?,
  ): DemuxDecodeWrapper
}
