package com.facebook.cvat.ctsmartcreation.sdk

/**
 * Identifies the media event detector to use; its name is logged as type_name for each detection.
 */
enum class DetectorIDType {
  VIDEO_HIGHLIGHTS,
}
