package com.facebook.videolite.transcoder.base.composition

import com.facebook.videolite.transcoder.base.TrackType

/** A timeline: tracks of each type by index, and effects over the whole composition. */
class MediaComposition
@JvmOverloads
constructor(
    private val tracks: Map<TrackType, HashMap<Int, MediaTrackComposition>>,
    private val timelineEffects: Map<TrackType, List<TimelineEffect>> = emptyMap()
) {
  fun getAllTracks(trackType: TrackType): HashMap<Int, MediaTrackComposition>? = tracks[trackType]

  fun getTimelineEffects(trackType: TrackType): List<TimelineEffect>? = timelineEffects[trackType]

  fun getTrack(trackType: TrackType, trackName: String): MediaTrackComposition? =
      tracks[trackType]?.values?.firstOrNull { it.name == trackName }

  fun getTrackIndexNameMap(trackType: TrackType): Map<Int, String>? =
      tracks[trackType]?.mapValues { it.value.name }

  fun getTrackNameIndexMap(trackType: TrackType): Map<String, Int>? =
      tracks[trackType]?.entries?.associate { it.value.name to it.key }

  /** Each track's timeline effects by effect id, by track name. */
  fun getAllTimelineEffectsWithEffectId(trackType: TrackType): Map<String, Map<String, TimelineEffect>> =
      tracks[trackType]?.values?.associate { it.name to it.idToTimelineEffectMap } ?: emptyMap()
}
