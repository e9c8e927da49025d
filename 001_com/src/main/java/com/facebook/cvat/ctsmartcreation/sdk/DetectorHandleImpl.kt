package com.facebook.cvat.ctsmartcreation.sdk

// Indicates the handle type for cancelling detection
class DetectorHandleImpl(
    val detectorType: DetectorIDType,
    val detectorParams: CTMediaEventDetector.DetectionParams
) :
    CTSmartCreationSDK.DetectorHandle
