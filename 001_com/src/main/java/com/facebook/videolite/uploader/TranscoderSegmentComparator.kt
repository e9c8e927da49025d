package com.facebook.videolite.uploader

/** Orders segments by type, then by id. */
object TranscoderSegmentComparator : Comparator<TranscoderSegment> {
  override fun compare(first: TranscoderSegment, second: TranscoderSegment): Int =
      compareValuesBy(first, second, { it.segmentType }, { it.segmentId })
}
