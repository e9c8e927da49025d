package com.facebook.videolite.uploader

enum class UploadMode {
  /** Audio and video are transcoded into segments of their own. */
  SEGMENTED_TRANSCODE,
  /** The media is transcoded into one file. */
  NON_SEGMENTED_TRANSCODE,
}
