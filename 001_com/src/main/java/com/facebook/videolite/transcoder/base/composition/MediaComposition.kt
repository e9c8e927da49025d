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
}
