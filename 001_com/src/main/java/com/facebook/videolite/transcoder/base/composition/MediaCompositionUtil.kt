package com.facebook.videolite.transcoder.base.composition

import android.net.Uri
import com.facebook.videolite.transcoder.base.MediaMetadata
import com.facebook.videolite.transcoder.base.MediaMetadataExtractor
import com.facebook.videolite.transcoder.base.TrackType
import com.facebook.videolite.transcoder.base.composition.effects.audio.FadeEffect
import com.facebook.videolite.transcoder.base.composition.effects.audio.PitchEffect
import com.facebook.videolite.transcoder.base.composition.effects.audio.VolumeEffect
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit

object MediaCompositionUtil {

  @JvmStatic
  fun hasAudioTrack(mediaMetadata: MediaMetadata): Boolean =
      mediaMetadata.hasAudioTrack ||
          mediaMetadata.typeToMediaMetadataMap?.get(TrackType.AUDIO)?.isNotEmpty() == true

  /**
   * True when the media has audio that the composition leaves audible: the global volume is above
   * 0 and, if there are audio tracks, one of them is.
   */
  @JvmStatic
  @Throws(IOException::class)
  fun hasAudioVolume(mediaComposition: MediaComposition, mediaMetadata: MediaMetadata): Boolean {
    if (!hasAudioTrack(mediaMetadata) ||
        getVolume(mediaComposition.getTimelineEffects(TrackType.AUDIO)) == 0f) {
      return false
    }
    val audioTracks = mediaComposition.getAllTracks(TrackType.AUDIO)
    return audioTracks.isNullOrEmpty() || audioTracks.values.any { getVolume(it.timelineEffects) > 0f }
  }

  /**
   * True when an audio effect is set on the composition or an audio track. With skipRedundant, a
   * volume of 1, which changes nothing, does not count.
   */
  @JvmStatic
  fun isAudioRendererEffectProvided(mediaComposition: MediaComposition, skipRedundant: Boolean): Boolean {
    val effects =
        (mediaComposition.getTimelineEffects(TrackType.AUDIO) ?: emptyList()) +
            (mediaComposition.getAllTracks(TrackType.AUDIO)?.values?.flatMap { it.timelineEffects }
                ?: emptyList())
    return effects.any {
      val effect = it.mediaEffect
      effect is FadeEffect ||
          effect is PitchEffect ||
          (effect is VolumeEffect && !(skipRedundant && effect.amplitude == 1f))
    }
  }

  @JvmStatic
  fun isAudioSpeedAdjusted(mediaComposition: MediaComposition): Boolean =
      speeds(mediaComposition).any { it != 1f }

  @JvmStatic
  fun isSpeedReversed(mediaComposition: MediaComposition): Boolean =
      speeds(mediaComposition).any { it < 0f }

  /**
   * The longest track of the type, each track measured with its sources' metadata from the map,
   * the i-th entry of a track's list for its i-th segment. Long.MIN_VALUE when the composition has
   * no such track.
   */
  @JvmStatic
  fun getDurationUs(
      mediaComposition: MediaComposition,
      trackType: TrackType,
      trackMetadataMap: Map<String, List<MediaMetadata>>?
  ): Long =
      mediaComposition.getAllTracks(trackType)?.values?.maxOfOrNull { track ->
        getTrackDurationUs(track) { trackMetadataMap?.get(track.name)?.getOrNull(it) }
      } ?: Long.MIN_VALUE

  /** As below, with the one metadata's duration for every segment that has no end. */
  @JvmStatic
  fun getTrackDurationUs(trackComposition: MediaTrackComposition, mediaMetadata: MediaMetadata?): Long =
      getTrackDurationUs(trackComposition) { mediaMetadata }

  /**
   * The track's start plus its segments' lengths. A segment with an unknown start begins at 0; one
   * with an unknown end runs to its source's duration, or adds nothing without metadata.
   */
  private fun getTrackDurationUs(
      trackComposition: MediaTrackComposition,
      segmentMetadata: (Int) -> MediaMetadata?
  ): Long {
    var durationUs = trackComposition.startAtTimeUs
    for ((index, segment) in trackComposition.segments.withIndex()) {
      val startUs = segment.sourceTimeRange.getStartTime(TimeUnit.MICROSECONDS).takeIf { it != -1L } ?: 0L
      val endUs =
          segment.sourceTimeRange.getEndTime(TimeUnit.MICROSECONDS).takeIf { it != -1L }
              ?: segmentMetadata(index)?.let { TimeUnit.MILLISECONDS.toMicros(it.durationMs) }
              ?: startUs
      durationUs += endUs - startUs
    }
    return durationUs
  }

  /**
   * The length of the track's segments, without its start, each source's duration read through
   * the extractor where a segment has no end.
   */
  @JvmStatic
  @Throws(IOException::class)
  fun getTrackDurationUs(
      trackComposition: MediaTrackComposition,
      mediaMetadataExtractor: MediaMetadataExtractor
  ): Long {
    var durationUs = 0L
    for (segment in trackComposition.segments) {
      val startUs = segment.sourceTimeRange.getStartTime(TimeUnit.MICROSECONDS).takeIf { it != -1L } ?: 0L
      val endUs =
          segment.sourceTimeRange.getEndTime(TimeUnit.MICROSECONDS).takeIf { it != -1L }
              ?: segment.sourceFile
                  ?.let { mediaMetadataExtractor.extractMediaMetadata(Uri.fromFile(it)) }
                  ?.let { TimeUnit.MILLISECONDS.toMicros(it.durationMs) }
              ?: startUs
      durationUs += endUs - startUs
    }
    return durationUs
  }

  /** The source file of the named video track's first segment. */
  @JvmStatic
  fun getSourceVideoFile(mediaComposition: MediaComposition, trackName: String): File? =
      mediaComposition.getTrack(TrackType.VIDEO, trackName)?.segments?.firstOrNull()?.sourceFile

  private fun speeds(mediaComposition: MediaComposition): List<Float> =
      TrackType.values().flatMap { type ->
        mediaComposition.getAllTracks(type)?.values?.flatMap { track ->
          track.timelineSpeedList.map { it.speed }
        } ?: emptyList()
      }

  /** The last volume effect's amplitude, 1 without one. */
  private fun getVolume(effects: List<TimelineEffect>?): Float =
      effects?.mapNotNull { it.mediaEffect as? VolumeEffect }?.lastOrNull()?.amplitude ?: 1f
}
