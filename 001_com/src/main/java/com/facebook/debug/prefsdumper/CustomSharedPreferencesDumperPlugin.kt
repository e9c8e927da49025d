/*
 * Provides a "prefs" dumpapp command that prints, writes or removes shared preference values
 * through PrefsDumperDriver instances, each chosen by its own command-line filter option.
 * handleAction serves structured requests. It rebuilds a legacy argument list from the action name
 * followed by the request's "args" strings, runs executeLegacy with stdout redirected into a
 * buffer, and returns the captured text as JSON. executeLegacy takes the first argument as the
 * command and parses the rest against options built from every driver. It then dispatches to
 * print, write or remove with the drivers whose flags were given. Write and remove need exactly
 * one selected driver, while print uses all drivers when none is selected.
 */
package com.facebook.debug.prefsdumper

import com.facebook.common.stringformat.StringFormatUtil
import com.meta.dumpapp.internal.cli.ActionDescriptor
import com.meta.dumpapp.internal.cli.ArgsHelper
import com.meta.dumpapp.internal.cli.DumpActionException
import com.meta.dumpapp.internal.cli.DumpUsageException
import com.meta.dumpapp.internal.cli.DumperContext
import com.meta.dumpapp.internal.cli.ParamDescriptor
import com.meta.dumpapp.internal.cli.StructuredDumperPlugin
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.util.LinkedList
import org.apache.commons.cli.CommandLine
import org.apache.commons.cli.Options
import org.apache.commons.cli.ParseException
import org.json.JSONObject

/**
 * Dump app plugin that can read, write, and remove preference values from SharedPreferences.
 */
class CustomSharedPreferencesDumperPlugin(
    private val drivers: Iterable<PrefsDumperDriver>,
) : StructuredDumperPlugin {

  override val name: String = NAME

  override val description: String =
      "Read, write, and remove values from shared preferences." +
          " Supports FbSharedPreferences and LightSharedPreferences drivers."

  /**
   * Rebuilt on every call; handleAction uses it both to accept an action name and to list the
   * valid names in its error.
   */
  override fun describeActions(): List<ActionDescriptor> =
      listOf(
          ActionDescriptor(
              name = "print",
              description = "Print matching key-value pairs from shared preferences.",
              params =
                  listOf(
                      ParamDescriptor(
                          name = "prefix",
                          type = "string",
                          required = false,
                          description = "Filter keys by prefix."),
                  )),
          ActionDescriptor(
              name = "write",
              description = "Write a value to shared preferences.",
              params =
                  listOf(
                      ParamDescriptor(
                          name = "key",
                          type = "string",
                          required = true,
                          description = "The preference key."),
                      ParamDescriptor(
                          name = "type",
                          type = "string",
                          required = true,
                          description = "Value type: ${Type.getNamesAsString(", ")}."),
                      ParamDescriptor(
                          name = "value",
                          type = "string",
                          required = true,
                          description = "The value to write."),
                  ),
              errorCodes = listOf("INVALID_INPUT")),
          ActionDescriptor(
              name = "remove",
              description = "Remove keys matching a query from shared preferences.",
              params =
                  listOf(
                      ParamDescriptor(
                          name = "query",
                          type = "string",
                          required = true,
                          description = "Key or prefix to remove."),
                  ),
              errorCodes = listOf("INVALID_INPUT")),
      )

  override fun handleAction(action: String, requestBody: JSONObject, context: DumperContext): JSONObject {
    // Only the three declared names get through; anything else falls to the UNKNOWN_ACTION throw
    // below.
    val descriptor = describeActions().find { it.name == action }
    if (descriptor != null) {
      // Build args in the same format as the legacy command-line interface
      val legacyArgs = mutableListOf(action)
      val argsArray = requestBody.optJSONArray("args")
      if (argsArray != null) {
        for (i in 0 until argsArray.length()) {
          legacyArgs.add(argsArray.getString(i))
        }
      }

      val capturedOutput = ByteArrayOutputStream()
      // Only stdout is replaced; stdin, stderr and the parser are the caller's own.
      val legacyContext =
          DumperContext(
              stdin = context.stdin,
              stdout = PrintStream(capturedOutput),
              stderr = context.stderr,
              parser = context.parser,
              argsAsList = legacyArgs)

      try {
        executeLegacy(legacyContext)
      } catch (e: DumpUsageException) {
        // Only usage errors are turned into INVALID_INPUT; other exceptions from drivers propagate
        // unchanged.
        throw DumpActionException(code = "INVALID_INPUT", message = e.message ?: "Invalid input")
      }

      return JSONObject().apply {
        put("action", action)
        // trimEnd drops the newline that println leaves after the last line.
        put("output", capturedOutput.toString().trimEnd())
      }
    }

    throw DumpActionException(
        code = "UNKNOWN_ACTION",
        message = "Unknown action: $action",
        details = "Available actions: " +
            describeActions().joinToString(", ") { it.name })
  }

  private fun executeLegacy(dumpContext: DumperContext) {
    val writer = dumpContext.stdout
    val argsList = dumpContext.argsAsList as List<String>
    val it = argsList.iterator()
    // With no command, the usage text is printed and nothing else runs; from handleAction the
    // action name is always present here.
    val arg = ArgsHelper.nextOptionalArg(it, "")
    if (arg.isNullOrEmpty()) {
      doUsage(writer)
      return
    }
    // The iterator is already past the command, so only the remaining arguments are parsed.
    val commandLine = parseCommandLineArgs(it, dumpContext)
    val matchedDrivers = getMatchedDrivers(commandLine)
    // Non-option arguments keep their order, so "write <flag> k int 5" leaves ["k", "int", "5"]
    // here.
    val args = commandLine.argList.iterator() as Iterator<String>
    when (arg) {
      "remove" -> doRemove(writer, args, matchedDrivers)
      "print" -> doPrint(writer, args, matchedDrivers)
      "write" -> doWrite(writer, args, matchedDrivers)
      else -> {
        // The usage text goes into the captured buffer, but handleAction never returns that buffer
        // once this throws.
        doUsage(writer)
        throw DumpUsageException("Invaild command: $arg")
      }
    }
  }

  private fun doWrite(
      writer: PrintStream,
      args: Iterator<String>,
      drivers: List<PrefsDumperDriver>,
  ) {
    val driver = getExactlyOneDriverOrThrow(drivers)
    val key = ArgsHelper.nextArg(args, "Expected <key>")
    val typeName = ArgsHelper.nextArg(args, "Expected <type>")
    // The type is looked up before the value is read but checked after it, so "k bogus" with no
    // value reports "Expected <value>" rather than the unknown type.
    val type = Type.of(typeName)
    val value = ArgsHelper.nextArg(args, "Expected <value>")
    if (type == null) {
      throw DumpUsageException("Unknown type '$typeName', must be one of ${Type.getNamesAsString(", ")}")
    }
    driver.doWrite(key, type, value)
  }

  private fun doRemove(
      writer: PrintStream,
      args: Iterator<String>,
      drivers: List<PrefsDumperDriver>,
  ) {
    val driver = getExactlyOneDriverOrThrow(drivers)
    val query = ArgsHelper.nextArg(args, "Missing <query>")
    // How the query is matched against keys is left to the driver.
    driver.doRemove(query)
  }

  private fun doPrint(
      writer: PrintStream,
      args: Iterator<String>,
      drivers: List<PrefsDumperDriver>,
  ) {
    val query = ArgsHelper.nextOptionalArg(args, "")
    // With no driver flag given, every driver is printed; otherwise only the flagged ones are.
    val filteredDrivers = if (drivers.isEmpty()) this.drivers else drivers

    doPrint(writer, query ?: "", filteredDrivers)
  }

  private fun getMatchedDrivers(showLogLine: CommandLine): List<PrefsDumperDriver> {
    val found = LinkedList<PrefsDumperDriver>()
    for (driver in this.drivers) {
      // Drivers are collected in the order this.drivers yields them, which fixes the order of
      // print output and of the names in the error messages.
      if (showLogLine.hasOption(driver.filterOption.opt)) {
        found.add(driver)
      }
    }
    return found
  }

  private fun parseCommandLineArgs(args: Iterator<String>, dumpContext: DumperContext): CommandLine {
    // Every driver's flag is registered, so any of them is accepted whichever command is being
    // run.
    val options = Options()
    for (driver in this.drivers) {
      options.addOption(driver.filterOption)
    }

    try {
      return dumpContext.parser.parse(options, ArgsHelper.drainToArray(args))
    } catch (exception: ParseException) {
      // For example, an unknown flag becomes a usage error, which reaches a structured caller as
      // INVALID_INPUT.
      throw DumpUsageException(exception.message)
    }
  }

  private fun doUsage(writer: PrintStream) {
    val usage = "Usage: dumpapp prefs "
    // "Usage: " is seven characters, so the padded lines line up under "dumpapp".
    val indentedUsage = " ".repeat("Usage: ".length) + "dumpapp prefs "
    writer.println(usage + "<command> [command-options]")
    writer.println(indentedUsage + "print [option] [prefix]")
    writer.println(indentedUsage + "remove <option> [prefix]")
    writer.println(indentedUsage + "write <option> <key> <${Type.getNamesAsString("|")}> <value>")
    writer.println()
    writer.println("options:")
    for (driver in this.drivers) {
      val option = driver.filterOption
      // The long option name is left-aligned and padded to nine characters so the descriptions
      // form a column.
      writer.println(
          StringFormatUtil.formatStrLocaleSafe(
              " -%s --%-9s %s", option.opt, option.longOpt, option.description))
    }
    writer.println()
    writer.println("dumpapp prefs print: Print all matching values from the shared preferences")
    writer.println()
    writer.println("dumpapp prefs write: Writes a value to the shared preferences")
    writer.println()
    writer.println("dumpapp prefs remove: Removes all keys stored in the shared preferences which")
  }

  /** The supported types for 'prefs write'. */
  enum class Type(val typeName: String) {
    BOOLEAN("boolean"),
    INT("int"),
    LONG("long"),
    FLOAT("float"),
    DOUBLE("double"),
    STRING("string"),
    ;

    companion object {
      @JvmStatic
      fun of(name: String): Type? {
        // Matching is exact and case-sensitive, so "Int" returns null.
        return Type.values().firstOrNull { it.typeName == name }
      }

      @JvmStatic
      fun getNamesAsString(separator: String): String {
        // With "|" this gives "boolean|int|long|float|double|string".
        return Type.values().joinToString(separator) { it.typeName }
      }
    }
  }

  companion object {

    /** The command name. */
    private const val NAME = "prefs"

    private fun getExactlyOneDriverOrThrow(drivers: List<PrefsDumperDriver>): PrefsDumperDriver {
      // With drivers whose options are a and b, the message ends "got: -a, -b"; with none selected
      // it ends "[none]".
      if (drivers.size != 1) {
        val driverNames = if (drivers.isNotEmpty()) {
          val sb = StringBuilder()
          for (i in drivers.indices) {
            val driver = drivers[i]
            if (i > 0) sb.append(", ")
            sb.append("-")
            sb.append(driver.filterOption.opt)
          }
          sb.toString()
        } else {
          "[none]"
        }

        throw DumpUsageException("Expected exactly one driver, got: $driverNames")
      }

      return drivers[0]
    }

    /** Prints matching key value pairs. */
    private fun doPrint(
        writer: PrintStream,
        query: String,
        drivers: Iterable<PrefsDumperDriver>,
    ) {
      for (driver in drivers) {
        // Keys are sorted within each driver, and drivers are printed one after another with no
        // header, so a key held by two drivers appears twice.
        val printableCopy = driver.getPrintableCopy(query) as Map<String, Any?>
        val keys = printableCopy.keys.sorted()
        for (key in keys) {
          writer.println("$key = ${printableCopy[key]}")
        }
      }
    }
  }
}
