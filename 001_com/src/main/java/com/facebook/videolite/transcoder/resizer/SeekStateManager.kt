package com.facebook.videolite.transcoder.resizer

/** The state of the seek in progress, as the tolerance decisions read it. */
internal class SeekStateManager {
  var isSeekInProgress: Boolean = false
  var isBackwardSeeking: Boolean = false
  /** Where the next seek goes, when one was asked for while this one ran. */
  var nextSeekPositionPtsUs: Long? = null
  /** The time of the last rendered frame; -1 until one is rendered. */
  var lastFrameRenderPtsUs: Long = -1L
  var seekInterrupted: Boolean = false
  var seekFromPtsUs: Long = 0L
  var seekToPtsUs: Long = 0L

  fun wasSeekInterrupted(): Boolean = seekInterrupted

  /** How far the seek goes, either way. */
  fun getSeekDeltaUs(): Long = Math.abs(seekToPtsUs - seekFromPtsUs)
}
