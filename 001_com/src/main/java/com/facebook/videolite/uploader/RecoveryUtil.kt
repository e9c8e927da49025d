package com.facebook.videolite.uploader

object RecoveryUtil {
  /** The highest id among the recovered segments of the type, -1 when there are none. */
  @JvmStatic
  fun getMaxSegmentId(segmentType: SegmentType, segments: List<TranscoderSegment?>): Int =
      segments.filterNotNull().filter { it.segmentType == segmentType }.maxOfOrNull { it.segmentId } ?: -1
}
