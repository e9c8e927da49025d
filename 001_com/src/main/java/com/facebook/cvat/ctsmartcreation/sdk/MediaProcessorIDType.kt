package com.facebook.cvat.ctsmartcreation.sdk

/**
 * Identifies the media processor to use. A processor whose processInBgThread is false runs on the
 * caller's thread.
 */
enum class MediaProcessorIDType(val processInBgThread: Boolean) {
  AUTO_ENHANCE(true),
  SMART_CROP(false),
}
