package com.meta.dumpapp.internal.cli

/**
 * A [DumpActionException] on its way to the host, which answers with an error response carrying
 * [errorCode], [reason] and [suggestion].
 */
class StructuredDumpException(
    val errorCode: String,
    val reason: String,
    val suggestion: String?,
) : DumpException(reason) {

    companion object {
        @JvmStatic
        fun from(e: DumpActionException): StructuredDumpException =
            StructuredDumpException(e.code, e.message, e.details).apply { initCause(e) }
    }
}
