package com.meta.dumpapp.internal.cli

/** Reads positional arguments off an iterator. */
object ArgsHelper {

    /** The next argument; without one, a [DumpUsageException] with [errorIfMissing]. */
    @JvmStatic
    @Throws(DumpUsageException::class)
    fun nextArg(args: Iterator<String>, errorIfMissing: String): String {
        if (!args.hasNext()) {
            throw DumpUsageException(errorIfMissing)
        }
        return args.next()
    }

    @JvmStatic
    fun nextOptionalArg(args: Iterator<String>, defaultValue: String?): String? =
        if (args.hasNext()) args.next() else defaultValue

    /** The arguments left on the iterator, which is used up. */
    @JvmStatic
    fun drainToArray(args: Iterator<String>): Array<String> {
        val rest = ArrayList<String>()
        args.forEachRemaining { rest.add(it) }
        return rest.toTypedArray()
    }
}
