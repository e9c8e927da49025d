package com.meta.dumpapp.internal.cli

/**
 * A structured action failed with an error [code] (such as MISSING_PARAM), a message and, when
 * known, [details] that tell the caller what to do instead.
 */
class DumpActionException(
    val code: String,
    override val message: String,
    val details: String? = null,
) : Exception(message)
