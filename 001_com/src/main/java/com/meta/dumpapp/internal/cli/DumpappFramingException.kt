package com.meta.dumpapp.internal.cli

/** The dumpapp stream did not follow its framing. */
open class DumpappFramingException(message: String) : DumpException(message)
