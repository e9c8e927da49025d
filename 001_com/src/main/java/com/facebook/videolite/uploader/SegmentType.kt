package com.facebook.videolite.uploader

/** The declaration order is the upload order of segment types. */
enum class SegmentType {
  Video,
  Audio,
  Mixed,
}
