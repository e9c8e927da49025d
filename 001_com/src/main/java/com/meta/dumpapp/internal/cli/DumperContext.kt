package com.meta.dumpapp.internal.cli

import java.io.InputStream
import java.io.PrintStream
import org.apache.commons.cli.CommandLineParser

/**
 * One dumpapp invocation as a plugin sees it: the caller's streams, the parser for option
 * arguments and the arguments after the plugin's name.
 */
class DumperContext(
    val stdin: InputStream,
    val stdout: PrintStream,
    val stderr: PrintStream,
    val parser: CommandLineParser,
    val argsAsList: List<String>,
)
