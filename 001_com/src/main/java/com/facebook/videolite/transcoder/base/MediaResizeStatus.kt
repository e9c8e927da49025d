package com.facebook.videolite.transcoder.base

/** Which input a transcode worked on and how far it got. */
class MediaResizeStatus @JvmOverloads constructor(val inputMediaType: InputMediaType = InputMediaType.ALL) {
  @Volatile var progress: Double = 0.0

  enum class InputMediaType {
    VIDEO,
    AUDIO,
    ALL,
  }

  override fun toString(): String = "MediaResizeStatus($inputMediaType, progress=$progress)"
}
