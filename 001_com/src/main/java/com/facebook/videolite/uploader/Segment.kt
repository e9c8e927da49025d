package com.facebook.videolite.uploader

import java.io.File

/** A segment file as the upload protocol sends it, at its offset in the whole upload. */
class Segment(
    val file: File,
    val segmentType: SegmentType,
    val mimeType: String,
    val segmentStartOffset: Long,
    val fileSize: Long,
    val segmentId: Int
) {
  /** Names the segment in the protocol's saved state. */
  val key: String
    get() = "${segmentType.name}_$segmentId"
}
