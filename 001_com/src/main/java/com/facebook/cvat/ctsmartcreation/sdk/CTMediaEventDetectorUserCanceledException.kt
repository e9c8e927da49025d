package com.facebook.cvat.ctsmartcreation.sdk

/** Subtype of [CTMediaEventDetectorException] which indicates the detection was cancelled by user. */
open class CTMediaEventDetectorUserCanceledException @JvmOverloads constructor(
    message: String = "User canceled detection",
) : CTMediaEventDetectorException(message) {
    /**
     * Callers check this flag to treat a cancellation apart from real failures.
     */
    override fun userCanceledDetection(): Boolean {
        return true
    }
}
