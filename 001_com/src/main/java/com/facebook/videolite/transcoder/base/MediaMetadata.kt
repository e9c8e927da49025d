package com.facebook.videolite.transcoder.base

/**
 * What a media file holds. For a composition, typeToMediaMetadataMap gives each track type's
 * tracks by name, with the metadata of each track's sources.
 */
class MediaMetadata
@JvmOverloads
constructor(
    val widthPx: Int = 0,
    val heightPx: Int = 0,
    val durationMs: Long = 0,
    val hasAudioTrack: Boolean = false,
    val colorSpace: Int = 0,
    val typeToMediaMetadataMap: Map<TrackType, Map<String, List<MediaMetadata>>>? = null
) {
  override fun toString(): String =
      "MediaMetadata(${widthPx}x$heightPx, ${durationMs}ms, audio=$hasAudioTrack)"
}
