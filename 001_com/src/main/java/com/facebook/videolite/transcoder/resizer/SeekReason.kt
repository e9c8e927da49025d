package com.facebook.videolite.transcoder.resizer

/** Reason why a seek was triggered. */
enum class SeekReason {
  /**
   * Ordinals follow declaration order, so add new values at the end.
   */
  UNSPECIFIED,
  SCRUBBING,
  TRIMMING,
  FRAME_RETRIEVER,
  DEBUG_ONE_STEP_SEEK,
  SET_PLAY_TIME_RANGE,
  PREPARE,
  LOOP,
  STOP,
  SELECT_TRACK,

  /** Seek triggered at the end of a scrub. */
  SCRUB_FINALIZE
}
