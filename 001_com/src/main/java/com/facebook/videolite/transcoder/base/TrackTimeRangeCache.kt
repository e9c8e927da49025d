package com.facebook.videolite.transcoder.base

import java.util.concurrent.TimeUnit

/** The target time range of each track, by track name, in the order given or sorted by start. */
class TrackTimeRangeCache private constructor(private val entries: List<Pair<String, TimeRange>>) :
    Iterable<Pair<String, TimeRange>> {

  val ranges: List<TimeRange>
    get() = entries.map { it.second }

  operator fun get(trackName: String): TimeRange? = entries.firstOrNull { it.first == trackName }?.second

  fun asMap(): Map<String, TimeRange> = entries.toMap()

  override fun iterator(): Iterator<Pair<String, TimeRange>> = entries.iterator()

  companion object {
    @JvmStatic fun empty(): TrackTimeRangeCache = TrackTimeRangeCache(emptyList())

    /** presort orders the tracks by their start time. */
    @JvmStatic
    fun fromList(tracks: List<Pair<String, TimeRange>>, presort: Boolean): TrackTimeRangeCache =
        TrackTimeRangeCache(
            if (presort) tracks.sortedBy { it.second.getStartTime(TimeUnit.MICROSECONDS) } else tracks)
  }
}
