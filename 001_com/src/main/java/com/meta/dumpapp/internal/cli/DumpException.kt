package com.meta.dumpapp.internal.cli

/** A dump failed; the host reports the message to the caller. */
open class DumpException(message: String?) : Exception(message)
