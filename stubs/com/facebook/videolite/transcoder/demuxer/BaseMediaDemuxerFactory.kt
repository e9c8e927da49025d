// Stand-in for the transcoder engine's demuxer factory (MediaExtractor-based demuxing), which this
// host cannot run; the stand-in operations copy their input without demuxing. Its demuxers read
// track formats and key-frame times through Android's MediaExtractor.
package com.facebook.videolite.transcoder.demuxer

import android.media.MediaExtractor
import android.media.MediaFormat
import com.facebook.videolite.experiment.ExperimentConfiguration
import com.facebook.videolite.transcoder.base.MediaMetadataExtractor
import com.facebook.videolite.transcoder.base.TrackType
import com.facebook.videolite.transcoder.extract.MediaExtractorFactory
import java.io.File

class BaseMediaDemuxerFactory : MediaDemuxerFactory {
  override fun create(
      metadataExtractor: MediaMetadataExtractor,
      mediaExtractorFactory: MediaExtractorFactory,
      experimentConfiguration: ExperimentConfiguration,
      muteMediaTrackOnDecode: Boolean,
      trackName: String,
      isStrictSyncFrameModeEnabled: Boolean,
  ): MediaDemuxer = ExtractorDemuxer()

  private class ExtractorDemuxer : MediaDemuxer {
    private val extractor = MediaExtractor()
    private var selected = -1

    override fun setDataSource(file: File) = extractor.setDataSource(file.path)

    override fun selectTrack(trackType: TrackType, index: Int, trackName: String) {
      val prefix = if (trackType == TrackType.AUDIO) "audio/" else "video/"
      selected =
          (0 until extractor.trackCount)
              .filter { mimeOf(it).startsWith(prefix) }
              .getOrElse(index) { throw IllegalArgumentException("No $prefix track $index in $trackName") }
      extractor.selectTrack(selected)
    }

    override fun getSampleMediaFormat(): MediaFormat? =
        if (selected < 0) null else extractor.getTrackFormat(selected)

    override fun getGopMs(computeAverage: Boolean): Int {
      val keyFrameTimesUs = ArrayList<Long>()
      extractor.seekTo(0, MediaExtractor.SEEK_TO_PREVIOUS_SYNC)
      while (extractor.sampleTime >= 0 && (computeAverage || keyFrameTimesUs.size < 2)) {
        if (extractor.sampleFlags and MediaExtractor.SAMPLE_FLAG_SYNC != 0) {
          keyFrameTimesUs.add(extractor.sampleTime)
        }
        extractor.advance()
      }
      if (keyFrameTimesUs.size < 2) return -1
      return ((keyFrameTimesUs.last() - keyFrameTimesUs.first()) / (keyFrameTimesUs.size - 1) / 1000).toInt()
    }

    override fun getContainerVideoTrackMimeTypes(): List<String> =
        (0 until extractor.trackCount).map { mimeOf(it) }.filter { it.startsWith("video/") }

    override fun release() = extractor.release()

    private fun mimeOf(track: Int): String = extractor.getTrackFormat(track).getString(MediaFormat.KEY_MIME) ?: ""
  }
}
