package com.facebook.videolite.transcoder.base.composition

/** One named track: its segments in order, from startAtTimeUs on, with its speeds and effects. */
class MediaTrackComposition
@JvmOverloads
constructor(
    val name: String,
    val segments: List<MediaTrackSegment>,
    val startAtTimeUs: Long = 0,
    val timelineSpeedList: List<TimelineSpeed> = emptyList(),
    val idToTimelineEffectMap: Map<String, TimelineEffect> = emptyMap()
) {
  val timelineEffects: List<TimelineEffect>
    get() = idToTimelineEffectMap.values.toList()
}
