/*
 * Detector exception for audio extraction failures, and the cause-only constructor reuses the
 * cause's message.
 */
package com.facebook.cvat.ctsmartcreation.sdk

/** Exception thrown by [CTAudioExtractor]. */
open class CTAudioExtractorException : CTMediaEventDetectorException {
    constructor(message: String?, cause: Throwable?) : super(message, cause)

    constructor(message: String) : this(message, null)

    constructor(cause: Throwable) : this(cause.message, cause)
}
