package com.facebook.videolite.transcoder.demuxer

import android.media.MediaFormat
import com.facebook.videolite.transcoder.base.TrackType
import java.io.File
import java.io.IOException

/** Reads the samples of one selected track of a media file. */
interface MediaDemuxer {
  @Throws(IOException::class) fun setDataSource(file: File)

  /** Selects the index-th track of the type; trackName names it in the composition. */
  fun selectTrack(trackType: TrackType, index: Int, trackName: String)

  fun getSampleMediaFormat(): MediaFormat?

  /** The time between key frames of the selected track, averaged over it or the first one. */
  fun getGopMs(computeAverage: Boolean): Int

  /** The mime types of the file's video tracks. */
  fun getContainerVideoTrackMimeTypes(): List<String>

  fun release()
}
