package com.facebook.videolite.transcoder.base

import java.util.Arrays

/** The target of a transcode. */
class MediaTranscodeParams
@JvmOverloads
constructor(val targetWidth: Int, val targetHeight: Int, val baselineBitRate: Int = 0, val iFrameInterval: Int = 0) {
  /** Equal targets give equal hashes, so a saved upload matches only the same target. */
  fun calculateHashForParams(): String =
      Arrays.toString(arrayOf(targetWidth, targetHeight, baselineBitRate, iFrameInterval))

  override fun toString(): String = "MediaTranscodeParams(${targetWidth}x$targetHeight, $baselineBitRate bps)"
}
