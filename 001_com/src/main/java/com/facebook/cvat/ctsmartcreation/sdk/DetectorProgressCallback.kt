package com.facebook.cvat.ctsmartcreation.sdk

/**
 * To indicate media event detection progress updates, there is an optional callback:
 * override fun onProgressUpdated(
 * detectorID: DetectorIDType,
 * detectionParams: CTMediaEventDetector.DetectionParams,
 * progress: Float)
 */
interface DetectorProgressCallback {

  /**
   * DetectorCallback overrides this with an empty body, so implementing it is optional.
   */
  fun onProgressUpdated(
      detectorIDType: DetectorIDType,
      detectionParams: CTMediaEventDetector.DetectionParams,
      progress: Float
  )
}
