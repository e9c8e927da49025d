package com.facebook.codecmanagement

/** What a codec is fetched for. */
enum class UseCase(val family: Family) {
  VIDEO_RECORDING(Family.VIDEO_RECORDING),
  VIDEO_TRANSCODING(Family.VIDEO_EDITING),
}
