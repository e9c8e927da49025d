package com.facebook.videolite.transcoder.base

/** One transcode, run by a Transcoder; it reports through its params' progress listener. */
interface MediaResizeOperation {
  /** Segments this operation expects to write; 0 when it cannot tell. */
  val mediaSegmentCountHint: Int

  fun run()

  fun cancel(reason: String)
}
