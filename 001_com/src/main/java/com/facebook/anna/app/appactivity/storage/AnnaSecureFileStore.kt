package com.facebook.anna.app.appactivity.storage

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.os.StatFs
import android.util.LruCache
import com.facebook.anna.analytics.AnnaAnalyticsLogger
import com.facebook.anna.analytics.AnnaClientEvent
import com.facebook.anna.app.appactivity.model.AnnaAccessibilitySummaryMap
import com.facebook.common.identifiers.SafeUUIDGenerator
import com.facebook.inject.ScopedOn
import com.facebook.kinject.ApplicationScope
import com.facebook.ultralight.Inject
import com.facebook.ultralight.`UL$id`
import org.json.JSONObject
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

@ScopedOn(Application::class)
@SuppressLint("ContextGetDirUse")
class AnnaSecureFileStore @Inject constructor() : IAnnaPersistentStore {
  /**
   * At most 10 aliases keep an open stream; an alias that is not cached starts a new file on its
   * next append.
   */
  private val openOutputStreams = LruCache<String, FileOutputStream>(10)

  private val analyticsLogger: AnnaAnalyticsLogger by
      lazy(LazyThreadSafetyMode.NONE) {
        ApplicationScope.getEager<AnnaAnalyticsLogger>(
            `UL$id`._UL__ULSEP_com_facebook_anna_analytics_AnnaAnalyticsLogger_ULSEP_BINDING_ID)
      }

  override fun append(context: Context, alias: String, buffer: ByteArray) {
    var os = openOutputStreams[alias]
    if (os == null) {
      // A new randomly named file is created each time an alias has no cached stream, so one alias
      // directory can hold several files; readers sort them by lastModified to restore append
      // order.
      val file = getFile(context, alias)
      try {
        os = FileOutputStream(file, /* append= */ true)
        openOutputStreams.put(alias, os)
      } catch (e: IOException) {
        logError(
            ERROR_VP_APP_ACTIVITY_STORE_APPEND,
            context.getDir(DIRECTORY_NAME, Context.MODE_PRIVATE),
            "alias" to alias,
            "phase" to "open",
            "message" to (e.message ?: "Unknown error"))
        // Closing every cached stream makes each alias's next append open a fresh file.
        clearOpenOutputStreamCache()
        return
      }
    }
    try {
      os!!.write(buffer)
      // Each record ends with a newline
      os.write(10)
    } catch (e: IOException) {
      logError(
          ERROR_VP_APP_ACTIVITY_STORE_APPEND,
          context.getDir(DIRECTORY_NAME, Context.MODE_PRIVATE),
          "alias" to alias,
          "phase" to "write",
          "buffer_size" to buffer.size,
          "message" to (e.message ?: "Unknown error"))
      // A record may be left half written here; summarize counts such lines as malformed instead
      // of failing.
      clearOpenOutputStreamCache()
    }
  }

  override fun read(context: Context, alias: String): String? {
    val dataDirectory = context.getDir(DIRECTORY_NAME, Context.MODE_PRIVATE)
    val aliasDirectory = File(dataDirectory, alias)
    if (!aliasDirectory.exists()) {
      return null
    }
    val aliasData =
        aliasDirectory
            .listFiles()
            ?.sortedBy(File::lastModified)
            ?: return null
    val result = StringBuilder()
    for (dataFile in aliasData) {
      if (dataFile.canRead()) {
        try {
          // Files are joined with nothing in between; every record already ends with a newline, so
          // record boundaries survive.
          result.append(dataFile.readText())
        } catch (io: IOException) {
          // Skip over files we cannot read
        }
      }
    }
    // Returns null rather than an empty string when no readable content was found.
    return if (result.isNotEmpty()) {
      result.toString()
    } else {
      null
    }
  }

  override fun summarize(
      context: Context,
      alias: String,
      searchString: String?
  ): AnnaAccessibilitySummaryMap {
    val dirUnderAnnaDir = context.getDir(DIRECTORY_NAME, Context.MODE_PRIVATE)
    val aliasDir = File(dirUnderAnnaDir, alias)
    if (!aliasDir.exists()) {
      return AnnaAccessibilitySummaryMap()
    }

    val dirListing = aliasDir.listFiles()?.sortedBy(File::lastModified) ?: return AnnaAccessibilitySummaryMap()
    var result = AnnaAccessibilitySummaryMap()

    var malformedJSONErrors = 0
    var readFileErrors = 0
    for (dataFile in dirListing) {
      if (dataFile.canRead()) {
        try {
          FileInputStream(dataFile)
              .use { fileInputStream ->
                InputStreamReader(fileInputStream).use { streamReader ->
                  BufferedReader(streamReader).use { reader ->
                    while (true) {
                      val line: String = reader.readLine() ?: break
                      if (line.isNotBlank()) {
                        try {
                          // Each non-blank line holds one JSON event; a missing "eventParams"
                          // object throws and counts as malformed, while an empty eventType is
                          // skipped without counting.
                          val eventJSON = JSONObject(line)
                          val eventType =
                              eventJSON
                                  .getJSONObject("eventParams")
                                  .optString(
                                      "eventType",
                                      "")
                          if (eventType.isNotEmpty()) {
                            result = result.incrementCount(eventType, searchString)
                          }
                        } catch (exception: Exception) {
                          ++malformedJSONErrors
                        }
                      }
                    }
                  }
                }
              }
        } catch (io: IOException) {
          ++readFileErrors
        }
      }
    }
    // Error totals are added as extra entries with a null search string, e.g. three bad lines give
    // "_errors_malformed_event_json" with 3.
    if (malformedJSONErrors > 0) {
      result =
          result.incrementCount(
              "_errors_malformed_event_json",
              null,
              malformedJSONErrors)
    }
    return if (readFileErrors > 0) {
      result.incrementCount(
          "_errors_unreadable_file",
          null,
          readFileErrors)
    } else {
      result
    }
  }
  override fun clearAll(context: Context) {
    val dataDirectory = context.getDir(DIRECTORY_NAME, Context.MODE_PRIVATE)
    clearOpenOutputStreamCache()
    recursiveDeleteDirectory(dataDirectory)
  }

  override fun clear(context: Context, alias: String) {
    val dataDirectory = context.getDir(DIRECTORY_NAME, Context.MODE_PRIVATE)
    val aliasDirectory = File(dataDirectory, alias)
    if (!aliasDirectory.exists()) {
      return
    }
    // The stream is closed before deleting, so a later append opens a new file instead of writing
    // into a deleted one.
    openOutputStreams[alias]?.close()
    openOutputStreams.remove(alias)
    recursiveDeleteDirectory(aliasDirectory)
  }

  override fun writeAllToZip(context: Context, zipOutputStream: ZipOutputStream) {
    writeAliasesToZip(context, zipOutputStream, aliasFilterFor = null)
  }

  override fun writeAliasesRecordToZip(
      context: Context,
      includeAliases: List<String>,
      zipOutputStream: ZipOutputStream
  ) {
    writeAliasesToZip(context, zipOutputStream, includeAliases.toSet())
  }

  private fun writeAliasesToZip(
      context: Context,
      zipOutputStream: ZipOutputStream,
      aliasFilterFor: Set<String>?,
  ) {
    // Streams are closed first, so appends made during the copy go to new files rather than to
    // ones being copied.
    clearOpenOutputStreamCache()
    val dataDirectory = context.getDir(DIRECTORY_NAME, Context.MODE_PRIVATE)
    // Only subdirectories are aliases; loose files in the data directory are never zipped.
    val aliases = dataDirectory.listFiles()?.filter(File::isDirectory) ?: return
    for (aliasDir in aliases) {
      if (aliasFilterFor != null && !aliasFilterFor.contains(aliasDir.name)) {
        continue
      }
      val dirListing =
          aliasDir.listFiles()?.filter(File::isFile)?.sortedBy(File::lastModified) ?: continue
      if (dirListing.isEmpty()) {
        continue
      }
      try {
        // One entry per alias, e.g. "foo.txt", holding all of its files oldest first.
        zipOutputStream.putNextEntry(ZipEntry(aliasDir.name + ".txt"))
        val writtenAliasToZip = writeOneAliasToZip(dirListing, zipOutputStream, dataDirectory)
        // The entry is closed before checking the result, so a partly copied alias still ends as a
        // finished entry.
        zipOutputStream.closeEntry()
        if (!writtenAliasToZip) {
          // Stop at the first alias that could not be copied completely
          return
        }
      } catch (e: IOException) {
        logError(
            ERROR_VP_APP_ACTIVITY_EVENT_WRITE_ALIASES_TO_ZIP,
            dataDirectory,
            "alias" to aliasDir.name,
            "alias_data_size" to getAliasDirSize(aliasDir),
            "message" to (e.message ?: "Unknown error"),
            "stack" to e.stackTraceToString())
        return
      }
    }
  }

  // Returns true if all files copied successfully, false otherwise
  private fun writeOneAliasToZip(
      sortedFiles: List<File>,
      zipOutputStream: ZipOutputStream,
      rootDir: File
  ): Boolean {
    val buffer = ByteArray(8192)
    for (dataFile in sortedFiles) {
      // Unreadable files are skipped and still count as success; only an I/O error while copying
      // returns false.
      if (dataFile.canRead()) {
        try {
          FileInputStream(dataFile).use { fileInputStream ->
            while (true) {
              val len = fileInputStream.read(buffer)
              if (len < 0) {
                break
              } else {
                zipOutputStream.write(buffer, 0, len)
              }
            }
          }
        } catch (e: IOException) {
          logError(
              ERROR_VP_APP_ACTIVITY_EVENT_WRITE_ONE_ALIAS_TO_ZIP,
              rootDir,
              "file_name" to dataFile.name,
              "file_size" to dataFile.length(),
              "message" to (e.message ?: "Unknown error"),
              "stack" to e.stackTraceToString())
          return false
        }
      }
    }
    return true
  }

  private fun logError(eventName: String, dataDirectory: File, vararg extraMetadata: Pair<String, Any>) {
    var eventBuilder =
              AnnaClientEvent.ClientEventBuilder.newErrorEvent(eventName, "work_unit_ongoing")
                  .addExtra("available_disk_bytes", getAvailableDiskBytes(dataDirectory))
    for ((key, value) in extraMetadata) {
      // Booleans and numbers keep their type; anything else is sent as its string form.
      if (value is Boolean) {
        eventBuilder = eventBuilder.addExtra(key, value)
      } else if (value is Number) {
        eventBuilder = eventBuilder.addExtra(key, value)
      } else {
        eventBuilder = eventBuilder.addExtra(key, value.toString())
      }
    }
    analyticsLogger.logEvent(eventBuilder.build(), true)
  }

  private fun getAvailableDiskBytes(path: File) = try {
        val stat = StatFs(path.canonicalPath)
        // Any failure reports -1 instead of throwing from the error path.
        stat.availableBytes
      } catch (e: Exception) {
        -1L
      }

  private fun getAliasDirSize(aliasDir: File): Long {
    var result = 0L
    for (file in aliasDir.listFiles()?.filter(File::isFile) ?: listOf()) {
      result += file.length()
    }
    return result
  }

  private fun getFile(context: Context, alias: String): File {
    val aliasDirectory: File = context.getDir(DIRECTORY_NAME, Context.MODE_PRIVATE)
    val dir = File(aliasDirectory, alias)
    if (!dir.exists()) {
      // A failed mkdir is not checked here; it shows up as an IOException when append opens the
      // file.
      dir.mkdir()
    }
    // A random name means a reopened stream never appends to an older file of the same alias.
    val fileName = SafeUUIDGenerator.randomUUID().toString()
    return File(dir, fileName)
  }

  /**
   * Returns only whether the top directory was deleted; a leftover child makes that delete fail.
   */
  private fun recursiveDeleteDirectory(directoryToBeDeleted: File): Boolean {
    if (!directoryToBeDeleted.exists()) {
      return true
    }
    val allContents = directoryToBeDeleted.listFiles()
    if (allContents != null) {
      for (file in allContents) {
        if (file.isDirectory) {
          recursiveDeleteDirectory(file)
        } else {
          file.delete()
        }
      }
    }
    return directoryToBeDeleted.delete()
  }

  private fun clearOpenOutputStreamCache() {
    // Iterating over a snapshot, and ignoring each close failure, lets every stream get a close
    // attempt.
    for (outputStream in openOutputStreams.snapshot().values) {
      try {
        outputStream.close()
      } catch (e: IOException) {
        // Do nothing, continue to the next one
      }
    }
    openOutputStreams.evictAll()
  }

  companion object {
    private const val DIRECTORY_NAME = "accessibility"
    private const val ERROR_VP_APP_ACTIVITY_STORE_APPEND = "vp_app_activity_store_append"
    private const val ERROR_VP_APP_ACTIVITY_EVENT_WRITE_ALIASES_TO_ZIP = "vp_app_activity_event_write_aliases_to_zip"
    private const val ERROR_VP_APP_ACTIVITY_EVENT_WRITE_ONE_ALIAS_TO_ZIP = "vp_app_activity_event_write_one_alias_to_zip"
  }
}
