package com.facebook.cvat.ctsmartcreation.sdk

/** Factory class for creating [CTMediaEventDetector] instances. */
interface CTMediaEventDetectorFactory {
    /**
     * Lets callers know the detector type without creating a detector.
     */
    val detectorID: DetectorIDType

    /** Create an instance of [CTMediaEventDetector] on demand. */
    fun createMediaEventDetector(): CTMediaEventDetector
}
