package com.meta.dumpapp.internal.cli

/** The arguments did not fit the command's usage. */
class DumpUsageException(message: String?) : DumpException(message)
