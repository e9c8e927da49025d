package com.facebook.cvat.ctsmartcreation.sdk

/**
 * Interface for detecting media events on a given media asset (e.g. a local video or image).
 */
interface CTMediaEventDetector {
    /**
     * [CTMediaEventDetector] implementations may have special logging terms which clients should
     * include for building experiments.
     */
    interface DetectionParams {
        /**
         * Serializes these params for logging. numProgressUpdateSteps defaults to 10, so
         * implementations need override only toJSON.
         */
        fun toJSON(): String

        /**
         * Specifies number of times progress is provided to callback through [detectMediaEvents].
         */
        val numProgressUpdateSteps: Int
            get() = 10
    }

    /**
     * [CTMediaEventDetector] implementations should provide Army config/experiment information. This
     * may consist of:
     * - config id(s)
     * - config header(s)
     * - config flags
     *
     * @return a key+value map containing any additional Army params.
     */
    val loggingParams: Map<String, String?>

    /**
     * This method is responsible for detecting media events. It will use the provided
     * [DetectionParams] to do so. The [DetectorProgressCallback] callback can optionally be passed
     * down to the underlying media event detection (implementations are not required to call it).
     *
     * @param detectionParams Detection params.
     * @return The detected media events.
     */
    @Throws(CTMediaEventDetectorException::class)
    fun detectMediaEvents(
        detectionParams: DetectionParams,
        progressCallback: DetectorProgressCallback
    ): CTMediaEvents

    /** Call to cancel any in-progress media event detection operations. */
    fun cancelDetection()

    /**
     * [CTMediaEventDetector] implementations should return an error code if one applies.
     *
     * @return an error code as a string or null if no error code applies.
     */
    fun getErrorCode(): String? {
        // The default means no error code applies; implementations override it only when a failure
        // carries one.
        return null
    }
}
