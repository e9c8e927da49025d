package com.facebook.codecmanagement

/** Use cases whose codecs can stand in for each other; a pool keeps the codecs of one family at a time. */
enum class Family {
  VIDEO_RECORDING,
  VIDEO_EDITING,
}
