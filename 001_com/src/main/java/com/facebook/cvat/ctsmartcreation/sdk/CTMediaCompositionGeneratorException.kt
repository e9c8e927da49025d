/*
 * Checked exception for composition generation, and the cause-only constructor copies the cause's
 * message, which may be null.
 */
package com.facebook.cvat.ctsmartcreation.sdk

/** Exception thrown by [CTMediaCompositionGenerator]. */
class CTMediaCompositionGeneratorException : Exception {
    constructor(message: String?, cause: Throwable?) : super(message, cause)

    constructor(message: String) : this(message, null)

    constructor(cause: Throwable) : this(cause.message, cause)
}
