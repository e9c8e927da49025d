/*
 * Base detector exception whose userCanceledDetection returns false, while the user-canceled
 * subtype overrides it to return true.
 */
package com.facebook.cvat.ctsmartcreation.sdk

/** Exception thrown by [CTMediaEventDetector]. */
open class CTMediaEventDetectorException : Exception {
    constructor(message: String?, cause: Throwable?) : super(message, cause)

    constructor(message: String) : this(message, null)

    constructor(cause: Throwable) : this(cause.message, cause)

    open fun userCanceledDetection(): Boolean {
        return false
    }
}
