package com.facebook.common.mediacodec.tracker

/** The lifecycle stages of a codec that [MediaCodecInternalState] records. */
enum class CodecLifecycleStage {
  CREATE,
  RESET,
  RELEASE,
}
