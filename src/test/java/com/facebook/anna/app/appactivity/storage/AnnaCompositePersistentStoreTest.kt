/*
 * Checks the accessibility event stores on time-range queries and on routing by a stored flag. Two
 * JSON events at timestamps 5 and 50 are appended under alias a, and a range of 0 to 10 must
 * summarize and zip only the first. The same check runs on the file store and on the composite
 * store. With the gzip flag set, the composite must write a gzip log file.
 */
package com.facebook.anna.app.appactivity.storage

import android.app.Application
import com.facebook.anna.app.appactivity.model.AnnaAccessibilitySummaryKey
import com.facebook.anna.storage.SharedPrefsManager
import com.meta.common.appcontext.AppContext
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.zip.ZipInputStream
import java.util.zip.ZipOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnnaCompositePersistentStoreTest {
  private val app: Application = RuntimeEnvironment.getApplication()
  /**
   * A ts of 5 falls inside the 0 to 10 range used below, and 50 falls outside it.
   */
  private val early = """{"ts":5,"eventParams":{"eventType":"TYPE_VIEW_CLICKED"}}"""
  private val late = """{"ts":50,"eventParams":{"eventType":"TYPE_VIEW_FOCUSED"}}"""

  @Before
  fun setUp() {
    AppContext.set(app)
  }

  private fun IAnnaPersistentStore.appendBoth() {
    append(app, "a", early.toByteArray())
    append(app, "a", late.toByteArray())
  }

  /** The zip's entries by name, with their text. */
  private fun IAnnaPersistentStore.zipInTimeRange(startTs: Long, endTs: Long): Map<String, String> {
    val bytes = ByteArrayOutputStream()
    // Closing the zip stream through use finishes the archive before its bytes are read back.
    ZipOutputStream(bytes).use { writeAliasesToZipInTimeRange(app, listOf("a"), it, startTs, endTs) }
    val entries = mutableMapOf<String, String>()
    ZipInputStream(ByteArrayInputStream(bytes.toByteArray())).use { zip ->
      while (true) {
        // nextEntry returns null after the last entry, which ends the loop.
        val entry = zip.nextEntry ?: break
        entries[entry.name] = zip.readBytes().decodeToString()
      }
    }
    return entries
  }

  private fun assertOnlyTheEarlyEventIsInTheRange(store: IAnnaPersistentStore) {
    store.appendBoth()

    assertEquals(
        mapOf(AnnaAccessibilitySummaryKey("TYPE_VIEW_CLICKED") to 1),
        store.summarizeInTimeRange(app, "a", 0, 10, null).summaries)
    // Each alias becomes an entry named after it with .txt, holding one event per line.
    assertEquals(mapOf("a.txt" to early + "\n"), store.zipInTimeRange(0, 10))
  }

  @Test
  fun theFileStoreAndTheCompositeOverItKeepOnlyTheEventsInTheRange() {
    val fileStore = AnnaSecureFileStore()
    assertOnlyTheEarlyEventIsInTheRange(fileStore)
    // Clearing the file store means the composite check starts without its events.
    fileStore.clearAll(app)

    assertOnlyTheEarlyEventIsInTheRange(AnnaCompositePersistentStore())
  }

  @Test
  fun withTheGzipFlagOnAndNoLegacyFilesTheCompositeRoutesToTheGzipStore() {
    SharedPrefsManager().edit().putString("AN_GZIP_STORE_ENABLED", "true").commit()
    val store = AnnaCompositePersistentStore()
    store.appendBoth()
    // Flushing writes out buffered events so the gzip file exists before its path is checked.
    store.flush(app)

    assertTrue(File(app.getDir("accessibility_gz", 0), "a/events.log.gz").exists())
    assertEquals(mapOf("a.txt" to early + "\n"), store.zipInTimeRange(0, 10))
  }
}
