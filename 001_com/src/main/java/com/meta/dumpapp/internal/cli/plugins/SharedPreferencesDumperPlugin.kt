/*
 * Exposes the app's SharedPreferences to a dump tool through four named actions and a keyword
 * search, all exchanging JSON objects. handleAction sends each action name to doList, doGet, doSet
 * or doDelete, which read their parameters from the request body and report failures as
 * DumpActionException codes. Listing and search both walk the shared_prefs folder under the app's
 * data directory with collectPrefsFiles, which turns each .xml file into a name without the
 * extension. Every time the class opens a prefs file it does so through getSharedPreferences. The
 * only state kept is the application context.
 */
package com.meta.dumpapp.internal.cli.plugins

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import com.meta.dumpapp.internal.cli.ActionDescriptor
import com.meta.dumpapp.internal.cli.DumpActionException
import com.meta.dumpapp.internal.cli.DumperContext
import com.meta.dumpapp.internal.cli.ParamDescriptor
import com.meta.dumpapp.internal.cli.SearchUtils
import com.meta.dumpapp.internal.cli.StructuredDumperPlugin
import java.io.File
import org.json.JSONArray
import org.json.JSONObject

/**
 * Structured plugin for reading and writing Android SharedPreferences.
 *
 * Actions: list, get, set, delete
 */
class SharedPreferencesDumperPlugin(context: Context) : StructuredDumperPlugin {
  /**
   * The application context lives as long as the process, so dataDir and getSharedPreferences
   * always resolve against the app itself rather than the passed component.
   */
  private val appContext = context.applicationContext

  override val name: String = "prefs"

  override val description: String =
      "Read, write, and manage Android SharedPreferences key-value storage. Use to inspect or modify app configuration, feature flags, and debug settings."

  /**
   * handleAction also reads this list to build its unknown-action hint, so a new entry here shows
   * up in that message, but it still needs its own branch in the dispatch.
   */
  override fun describeActions(): List<ActionDescriptor> =
      listOf(
          ActionDescriptor(
              name = "list",
              description = "List all SharedPreferences files in the app's shared_prefs directory",
              errorCodes = listOf("NOT_FOUND"),
          ),
          ActionDescriptor(
              name = "get",
              description =
                  "Get key-value pairs from a SharedPreferences file. Returns all entries, optionally filtered by key prefix.",
              params =
                  listOf(
                      ParamDescriptor("file", "string", true,
                          "SharedPreferences file name (without .xml extension)"),
                      ParamDescriptor("key_prefix", "string", false,
                          "Optional prefix to filter keys. Only keys starting with this prefix are returned."),
                  ),
              errorCodes = listOf("MISSING_PARAM"),
          ),
          ActionDescriptor(
              name = "set",
              description =
                  "Write a value to a SharedPreferences file. The write is synchronous — the response confirms persistence.",
              params =
                  listOf(
                      ParamDescriptor("file", "string", true, "SharedPreferences file name"),
                      ParamDescriptor("key", "string", true, "The preference key to set"),
                      ParamDescriptor("type", "string", true,
                          "Value type. One of: boolean, int, long, float, string, set"),
                      ParamDescriptor("value", "string", true,
                          "The value to write. For 'set' type, pass a JSON array of strings."),
                  ),
              errorCodes = listOf("MISSING_PARAM", "INVALID_INPUT"),
          ),
          ActionDescriptor(
              name = "delete",
              description = "Remove a key from a SharedPreferences file",
              params =
                  listOf(
                      ParamDescriptor("file", "string", true, "SharedPreferences file name"),
                      ParamDescriptor("key", "string", true, "The preference key to remove"),
                  ),
              errorCodes = listOf("MISSING_PARAM"),
          ),
      )

  /**
   * Any name outside the four branches throws UNKNOWN_ACTION with a hint listing every action
   * name, e.g. "list, get, set, delete".
   */
  override fun handleAction(action: String, requestBody: JSONObject, context: DumperContext): JSONObject =
      when (action) {
        "list" -> doList()
        "get" -> doGet(requestBody)
        "set" -> doSet(requestBody)
        "delete" -> doDelete(requestBody)
        else ->
            throw DumpActionException(
                "UNKNOWN_ACTION",
                "Unknown action: $action",
                "Available actions: ${describeActions().joinToString(", ") { it.name }}",
            )
      }

  override fun describeSearchFilters(): List<ParamDescriptor> =
      listOf(
          ParamDescriptor("query", "string", false, "Search keys and values by substring"),
          ParamDescriptor("file", "string", false, "Restrict search to a specific prefs file name"),
      )

  @SuppressLint("SharedPreferencesUse")
  override fun handleSearch(query: String?, filters: JSONObject?, context: DumperContext): JSONObject {
    // An absent filters object, an absent "file" entry and an empty string all become null, which
    // means no restriction.
    val fileFilter = filters?.optString("file", "")?.ifEmpty { null }

    val prefsDir = File("${appContext.applicationInfo.dataDir}/shared_prefs")
    val files = JSONArray()
    if (prefsDir.isDirectory) {
      collectPrefsFiles(prefsDir, "", files)
    }
    // The filter compares the whole relative name, so "a" keeps only a top-level a.xml and not
    // sub/a.xml, which is listed as "sub/a".
    val fileNames = (0 until files.length()).map { files.getString(it) }
        .let { names -> if (fileFilter != null) names.filter { it == fileFilter } else names }

    // Lowercasing here and on each key and value makes matching case-insensitive. A null or empty
    // query keeps every entry.
    val lowerQuery = query?.lowercase()
    val results =
        fileNames.flatMap { fileName ->
          val prefs = getSharedPreferences(fileName)
          prefs.all.mapNotNull { (key, value) ->
            val strValue = value?.toString() ?: ""
            if (lowerQuery.isNullOrEmpty() ||
                key.lowercase().contains(lowerQuery) ||
                strValue.lowercase().contains(lowerQuery)) {
              // The id joins file and key with a slash. The label cuts the value to 80 characters,
              // while data carries the full value.
              SearchUtils.buildSearchResult(
                  id = "$fileName/$key",
                  label = "$key = ${strValue.take(80)}",
                  data =
                      JSONObject().apply {
                        put("file", fileName)
                        put("key", key)
                        put("value", strValue)
                        // This is the runtime class name of the stored value, e.g. "Integer" for
                        // an int preference. It is "null" when no value is present.
                        put("type", value?.javaClass?.simpleName ?: "null")
                      },
                  availableActions = listOf("get", "set", "delete"),
              )
            } else null
          }
        }

    return SearchUtils.buildSearchResponse(
        results,
        "Use 'get' with file and key to read a value, 'set' to change it, or 'delete' to remove it.")
  }

  // -- list --

  private fun doList(): JSONObject {
    // A missing shared_prefs folder gives an empty "files" array rather than an error.
    val prefsDir = File("${appContext.applicationInfo.dataDir}/shared_prefs")
    val files = JSONArray()

    if (prefsDir.isDirectory) {
      collectPrefsFiles(prefsDir, "", files)
    }

    return JSONObject().apply { put("files", files) }
  }

  /**
   * The walk is depth-first, and names are sorted within each folder, so output order is stable
   * between calls. Nested files keep their folder path relative to shared_prefs.
   */
  private fun collectPrefsFiles(dir: File, prefix: String, files: JSONArray) {
    // File.list returns null when the path is not a readable directory; that folder is then
    // skipped silently.
    val children = dir.list() ?: return
    children.sort()
    for (name in children) {
      val child = File(dir, name)
      // For example, folder "x" holding "y.xml" gives childPath "x/y.xml", and "x/y" is stored.
      val childPath = if (prefix.isEmpty()) name else "$prefix${File.separator}$name"
      if (child.isDirectory) {
        collectPrefsFiles(child, childPath, files)
      } else if (name.endsWith(".xml")) {
        // Strip the .xml extension.
        files.put(childPath.dropLast(4))
      }
    }
  }

  // -- get --

  private fun doGet(requestBody: JSONObject): JSONObject {
    val file =
        requestBody.optString("file", "").ifEmpty {
          throw DumpActionException(
              "MISSING_PARAM",
              "Required parameter 'file' is missing",
              "Provide 'file' in the request body: {\"file\": \"my_prefs\"}",
          )
        }
    // An absent prefix gives an empty string, and every key starts with the empty string, so all
    // entries are returned.
    val keyPrefix = requestBody.optString("key_prefix", "")

    // Asking for a name with no file on disk yields empty prefs, so the response has empty entries
    // instead of an error.
    val prefs = getSharedPreferences(file)
    val allEntries = prefs.all
    val entries = JSONObject()

    for ((key, value) in allEntries.entries
        .filter { it.key.startsWith(keyPrefix) }
        .sortedBy { it.key }) {
      entries.put(key, value)
    }

    return JSONObject().apply {
      put("file", file)
      put("entries", entries)
    }
  }

  // -- set --

  @SuppressLint("CommitPrefEdits")
  private fun doSet(requestBody: JSONObject): JSONObject {
    // requireParam treats an empty string like a missing key, so an empty string can never be
    // written as a value.
    val file = requireParam(requestBody, "file")
    val key = requireParam(requestBody, "key")
    val type = requireParam(requestBody, "type")
    val value = requireParam(requestBody, "value")

    // Matching is exact and case-sensitive, so "Boolean" or "INT" fail with INVALID_INPUT.
    val prefsType =
        Type.of(type)
            ?: throw DumpActionException(
                "INVALID_INPUT",
                "Invalid type: $type",
                "Valid types: boolean, int, long, float, string, set",
            )

    val editor = getSharedPreferences(file).edit()
    when (prefsType) {
      // toBoolean gives true only for "true" in any letter case, and any other text stores false.
      // Non-numeric text for int, long or float makes the parse throw before anything is written.
      Type.BOOLEAN -> editor.putBoolean(key, value.toBoolean())
      Type.INT -> editor.putInt(key, value.toInt())
      Type.LONG -> editor.putLong(key, value.toLong())
      Type.FLOAT -> editor.putFloat(key, value.toFloat())
      Type.STRING -> editor.putString(key, value)
      Type.SET -> {
        // The value must be a JSON array text. Duplicates collapse in the set, so ["a","a","b"]
        // stores two strings.
        val jsonArray = JSONArray(value)
        val set = HashSet<String>()
        for (i in 0 until jsonArray.length()) {
          set.add(jsonArray.getString(i))
        }
        editor.putStringSet(key, set)
      }
    }
    // commit writes synchronously and returns whether it reached disk, and that result is reported
    // as success. The response echoes the raw input string, not the parsed value.
    val committed = editor.commit()

    return JSONObject().apply {
      put("success", committed)
      put("file", file)
      put("key", key)
      put("value", value)
    }
  }

  // -- delete --

  @SuppressLint("CommitPrefEdits")
  private fun doDelete(requestBody: JSONObject): JSONObject {
    val file = requireParam(requestBody, "file")
    val key = requireParam(requestBody, "key")

    // apply writes in the background, so success is reported as true without waiting for the disk.
    // Removing a key that does not exist is not an error.
    getSharedPreferences(file).edit().remove(key).apply()

    return JSONObject().apply {
      put("success", true)
      put("file", file)
      put("key", key)
    }
  }

  /**
   * MODE_MULTI_PROCESS asks the platform to reload the file when another process has changed it,
   * so edits made by the app are seen here.
   */
  @SuppressLint("SharedPreferencesUse")
  private fun getSharedPreferences(name: String): SharedPreferences =
      appContext.getSharedPreferences(name, Context.MODE_MULTI_PROCESS)

  companion object {
    // optString returns the empty default when the key is absent, so both absent and empty values
    // raise MISSING_PARAM naming the parameter.
    private fun requireParam(requestBody: JSONObject, param: String): String =
        requestBody.optString(param, "").ifEmpty {
          throw DumpActionException(
              "MISSING_PARAM",
              "Required parameter '$param' is missing",
              "Provide '$param' in the request body",
          )
        }
  }

  /**
   * Each typeName is the lowercase word accepted in the request's "type" field, and of finds the
   * entry by a linear scan of the enum, returning null when nothing matches.
   */
  private enum class Type(private val typeName: String) {
    BOOLEAN("boolean"),
    INT("int"),
    LONG("long"),
    FLOAT("float"),
    STRING("string"),
    SET("set");

    companion object {
      fun of(name: String): Type? = entries.firstOrNull { it.typeName == name }
    }
  }
}
