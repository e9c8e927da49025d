/*
 * Appends one JSON line per call, describing a sequence of ad and organic entries, to a file in
 * the app's files directory, and only does so when a system property is on. log checks that gate
 * and builds the line on the caller's thread, then hands it to a single daemon worker thread. The
 * worker opens the stream lazily, writes, and deletes the file once it passes the byte cap. The
 * open stream and the Application found by reflection are shared volatile state, and openOutput,
 * closeOutput and truncateIfOverCap synchronize on the object. Write failures are logged and close
 * the stream, so the next write reopens it.
 */
package com.facebook.userjourneylogger.sequentiallearninglogger

import android.annotation.SuppressLint
import android.app.Application
import com.facebook.androidinternals.android.os.SystemPropertiesInternal
import com.facebook.debug.log.BLog
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory
import org.json.JSONArray
import org.json.JSONObject

/**
 * Writes are gated on the `debug.fb4a.xsl_e2e.harness` system property being set to `1`.
 * Dumps to {context.filesDir}/xsl_e2e/events.jsonl.
 */
object XslE2eDebugLogger {
  private const val FILE_NAME = "events.jsonl"
  /**
   * 10 MiB, that is 10,485,760 bytes, checked after every write.
   */
  private const val MAX_FILE_BYTES = 10L * 1024 * 1024
  private const val DUMP_DIR_NAME = "xsl_e2e"
  private const val TAG = "SequentialLearningLogger"
  private const val HARNESS_PROP_NAME = "debug.fb4a.xsl_e2e.harness"
  private const val HARNESS_PROP_ON = "1"

  /**
   * Null means no stream is open; openOutput sets it and closeOutput clears it.
   */
  @Volatile private var output: FileOutputStream? = null
  @Volatile private var cachedApp: Application? = null

  // Reuse one daemon worker thread across writes so file writes never run on the caller's thread.
  @SuppressLint("BadMethodUse-java.util.concurrent.Executors.newSingleThreadExecutor")
  private val executor: ExecutorService =
      Executors.newSingleThreadExecutor(
          ThreadFactory { Thread(it, "xsl-e2e-writer").apply { isDaemon = true } })

  fun log(
      point: String,
      appSessionId: String,
      globalOaSeq: String?,
      globalGapToLastAd: Long?,
      entries: List<OaSequenceEntry>,
  ) {
    // The gate is checked first, so when it is off the call only reads the property.
    if (!isHarnessActive()) return
    // The JSON is built before the handoff, so entries are read at call time rather than later on
    // the worker.
    val line = buildLine(point, appSessionId, globalOaSeq, globalGapToLastAd, entries)
    executor.execute { writeLine(line) }
  }

  private fun isHarnessActive(): Boolean =
      SystemPropertiesInternal.get(HARNESS_PROP_NAME) == HARNESS_PROP_ON

  private fun buildLine(
      point: String,
      appSessionId: String,
      globalOaSeq: String?,
      globalGapToLastAd: Long?,
      entries: List<OaSequenceEntry>,
  ): String {
    val obj =
        JSONObject().apply {
          put("point", point)
          put("app_session_id", appSessionId)
          // Missing values are written as JSON null, so every key is always present.
          put("global_session_imp_oa_seq", globalOaSeq ?: JSONObject.NULL)
          put("global_gap_to_last_ad", globalGapToLastAd ?: JSONObject.NULL)
          put("oa_sequence_entries", entries.toJsonArray())
        }
    // The trailing newline keeps each event on its own line of the JSON Lines file.
    return obj.toString() + "\n"
  }

  internal fun writeLine(line: String) {
    // If no stream can be opened, the line is dropped.
    val out = openOutput() ?: return
    try {
      out.write(line.toByteArray(Charsets.UTF_8))
      // The size is checked after the write, so the file is deleted only once it is already over
      // the cap.
      truncateIfOverCap()
    } catch (e: Exception) {
      BLog.d(TAG, "[XSL_E2E_ERROR] write failed: ${e.message}")
      // Clearing the stream makes the next writeLine reopen the file.
      closeOutput()
    }
  }

  @Synchronized
  private fun truncateIfOverCap() {
    val app = cachedApp ?: return
    val f = File(File(app.filesDir, DUMP_DIR_NAME), FILE_NAME)
    // A file of 10,485,761 bytes is deleted; one of exactly 10,485,760 bytes is kept.
    if (f.length() <= MAX_FILE_BYTES) return
    // Truncate by deleting; the events already in the file are lost on overflow.
    closeOutput()
    f.delete()
  }

  @Synchronized
  private fun openOutput(): FileOutputStream? {
    val existing = output
    if (existing != null) return existing
    val app = currentApplication() ?: return null
    val dir = File(app.filesDir, DUMP_DIR_NAME)
    // On failure nothing is cached, so each later write tries again.
    if (!dir.exists() && !dir.mkdirs()) {
      BLog.d(TAG, "[XSL_E2E_ERROR] mkdirs failed: $dir")
      return null
    }
    return try {
      // Append mode keeps earlier events in the file across new streams until the cap is hit.
      FileOutputStream(File(dir, FILE_NAME), /* append= */ true).also { output = it }
    } catch (e: Exception) {
      BLog.d(TAG, "[XSL_E2E_ERROR] open failed: ${e.message}")
      null
    }
  }

  @Synchronized
  private fun closeOutput() {
    try {
      // Close errors are ignored, and finally clears the field either way.
      output?.close()
    } catch (_: Exception) {
    } finally {
      output = null
    }
  }

  @SuppressLint("PrivateApi")
  private fun currentApplication(): Application? {
    cachedApp?.let { return it }
    return try {
      val cls = Class.forName("android.app.ActivityThread")
      val app = cls.getMethod("currentApplication").invoke(null) as? Application
      // A null result is stored too, but the check above skips null, so the lookup repeats on
      // later calls.
      cachedApp = app
      app
    } catch (e: Exception) {
      BLog.d(TAG, "[XSL_E2E_ERROR] reflection failed: ${e.message}")
      null
    }
  }

  private fun List<OaSequenceEntry>.toJsonArray(): JSONArray {
    val arr = JSONArray()
    forEach { arr.put(it.toJson()) }
    return arr
  }

  private fun OaSequenceEntry.toJson(): JSONObject =
      JSONObject().apply {
        put("is_ad", isAd)
        put("cache_id", cacheId ?: JSONObject.NULL)
        put("timestamp", timestamp ?: JSONObject.NULL)
        put("rendering_position", renderingPosition ?: JSONObject.NULL)
        put("ad_id", adId?.toString() ?: JSONObject.NULL)
        put("organic_id", organicId ?: JSONObject.NULL)
        put("ad_page_type", adPageType ?: JSONObject.NULL)
        put("ad_pivot_type", adPivotType ?: JSONObject.NULL)
        put("surfaces_seen", surfacesSeen.toSurfacesJson())
      }

  private fun List<SurfaceSeen>.toSurfacesJson(): JSONArray {
    val arr = JSONArray()
    forEach { arr.put(it.toJson()) }
    return arr
  }

  private fun SurfaceSeen.toJson(): JSONObject =
      JSONObject().apply {
        put("surface_session_id", surfaceSessionId)
        put("surface_module", surfaceModule)
        put("rendering_position", renderingPosition ?: JSONObject.NULL)
        put("timestamp", timestamp ?: JSONObject.NULL)
      }
}
