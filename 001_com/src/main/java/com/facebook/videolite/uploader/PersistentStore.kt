/*
 * Every call reads the whole file, changes at most one key, and writes the whole file back. Calls
 * are synchronized on the store, so they don't interleave within one instance. Nothing here
 * coordinates two instances using the same file. A missing file reads as empty, and read, parse
 * and write errors surface as PersistentStoreException.
 */
package com.facebook.videolite.uploader

import java.io.File
import java.io.IOException
import org.json.JSONException
import org.json.JSONObject

/** Upload records that outlive the process: one JSON record per key, all kept in one file. */
class PersistentStore(private val file: File) {

  /**
   * Null when the key is absent or its value is not a JSON object.
   */
  @Synchronized
  @Throws(PersistentStoreException::class)
  fun getStrategyData(key: String): JSONObject? = readAll().optJSONObject(key)

  @Synchronized
  @Throws(PersistentStoreException::class)
  fun updateStrategyData(key: String, data: JSONObject) {
    // An existing record under the key is replaced.
    write(readAll().put(key, data))
  }

  @Synchronized
  @Throws(PersistentStoreException::class)
  fun removeStrategyData(key: String) {
    val records = readAll()
    // The file is rewritten only when a record was actually removed.
    if (records.remove(key) != null) {
      write(records)
    }
  }

  private fun readAll(): JSONObject =
      try {
        // A missing file counts as no records. An empty or malformed file throws JSONException,
        // reported as a parse error.
        if (file.exists()) JSONObject(file.readText()) else JSONObject()
      } catch (e: IOException) {
        throw PersistentStoreException("Cannot read ${file.path}", e)
      } catch (e: JSONException) {
        throw PersistentStoreException("Cannot parse ${file.path}", e)
      }

  private fun write(records: JSONObject) {
    try {
      // Creates missing parent folders. The result of mkdirs is ignored, and a failure shows up as
      // an IOException from writeText.
      file.parentFile?.mkdirs()
      file.writeText(records.toString())
    } catch (e: IOException) {
      throw PersistentStoreException("Cannot write ${file.path}", e)
    }
  }
}
