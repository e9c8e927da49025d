package com.meta.dumpapp.internal.cli

/**
 * A dumpapp command. The host picks the plugin whose [name] is the command's first word and hands
 * it the remaining arguments and the caller's streams.
 */
interface DumperPlugin {

    val name: String

    @Throws(DumpException::class)
    fun dump(dumpContext: DumperContext)
}
