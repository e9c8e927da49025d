/*
 * Keeps the demux-decode wrappers that are pending or ready in a two-level map, first by track
 * type and then by track name, with concurrent maps at both levels so callers on different threads
 * can add, look up and drop entries.
 */
package com.facebook.videolite.transcoder.resizer

import com.facebook.videolite.transcoder.base.TrackType
import com.facebook.videolite.transcoder.resizer.demuxdecode.DemuxDecodeWrapper
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Future

/** The demux-decode wrappers being prepared or in use, by track type and track name. */
class DemuxDecodeWrapperManager {
  private val wrappers = ConcurrentHashMap<TrackType, MutableMap<String, Future<DemuxDecodeWrapper>>>()

  operator fun get(trackType: TrackType, trackName: String): Future<DemuxDecodeWrapper>? =
      wrappers[trackType]?.get(trackName)

  fun put(trackType: TrackType, trackName: String, wrapper: Future<DemuxDecodeWrapper>) {
    // A put for a name that is already present replaces its future.
    wrappers.getOrPut(trackType) { ConcurrentHashMap() }[trackName] = wrapper
  }

  fun remove(trackType: TrackType, trackName: String): Future<DemuxDecodeWrapper>? =
      wrappers[trackType]?.remove(trackName)

  /**
   * Returns a copy, so a caller can iterate over it while other threads add or remove names.
   */
  fun getTrackNames(trackType: TrackType): Set<String> = wrappers[trackType]?.keys?.toSet() ?: emptySet()

  fun clear(trackType: TrackType) {
    // Drops every name of the type at once, without cancelling their futures.
    wrappers.remove(trackType)
  }
}
