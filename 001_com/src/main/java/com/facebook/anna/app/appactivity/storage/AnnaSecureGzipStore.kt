/*
 * Keeps JSON event records per alias in memory and stores them as gzip members appended to a
 * private per-alias data file, alongside a line-per-entry JSON index holding each member's byte
 * range, event count, timestamp span and type counts. append fills the buffers, and flushChunk
 * writes them out after AnnaGzipStoreRepair repairs the alias files, writing data then index with
 * fsync and rolling back on failure. Readers, summaries and zip exports first flush buffered
 * events, then decompress the whole file, tally index counts, or decode only the members whose
 * index span overlaps a time window. The three maps are shared state guarded by the instance
 * monitor.
 */
package com.facebook.anna.app.appactivity.storage

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.os.SystemClock
import androidx.annotation.VisibleForTesting
import com.facebook.anna.analytics.AnnaAnalyticsLogger
import com.facebook.anna.analytics.AnnaClientEvent
import com.facebook.anna.app.appactivity.model.AnnaAccessibilitySummaryMap
import com.facebook.anna.app.appactivity.model.AnnaGzipIndexEntry
import com.facebook.inject.ScopedOn
import com.facebook.kinject.ApplicationScope
import com.facebook.ultralight.Inject
import com.facebook.ultralight.`UL$id`
import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlin.math.max
import kotlin.math.min
import org.json.JSONObject

/**
 * Application-scoped store, so one instance's buffers collect events from every caller; every
 * mutation of the three maps happens while holding this object's monitor.
 */
@ScopedOn(Application::class)
@SuppressLint("ContextGetDirUse")
class AnnaSecureGzipStore
    @Inject
    constructor() : IAnnaPersistentStore {
        // Pending, not yet persisted event payloads per alias, in arrival order; an alias's list
        // is removed only after its chunk is fully written, dropped after retries, or cleared.
        private val buffers: MutableMap<String, MutableList<ByteArray>> = mutableMapOf()
        // Smallest and largest "ts" seen among the pending events of each alias, kept in step with
        // buffers so a flushed chunk's index entry can carry its time span without reparsing.
        private val bufferTimestamps: MutableMap<String, Pair<Long, Long>> = mutableMapOf()
        // Consecutive failed flush attempts per alias; reset whenever the alias's buffer is
        // written, dropped or cleared.
        private val flushRetryCount: MutableMap<String, Int> = mutableMapOf()

        @Synchronized
        override fun append(context: Context, alias: String, buffer: ByteArray) {
            // The payload is stored as given; it is expected to be one JSON object without
            // embedded newlines, because the data file and read() split records on line breaks.
            val list = buffers.getOrPut(alias) { mutableListOf() }
            list.add(buffer)

            // Unparseable payloads count as ts 0, which widens the span down to 0; events 500, 300
            // and garbage give the pair (0, 500).
            val ts = extractTimestamp(buffer)
            val existing = bufferTimestamps[alias]
            bufferTimestamps[alias] =
                if (existing == null) {
                    Pair(ts, ts)
                } else {
                    Pair(min(existing.first, ts), max(existing.second, ts))
                }

            // Flushing at 100 pending events bounds memory per alias; if the flush fails the list
            // stays at 100 or more, so every later append retries until the retry limit drops the
            // batch.
            if (list.size >= 100) {
                flushChunk(context, alias)
            }
        }

        /** Flushes all buffered data to disk. */
        @Synchronized
        fun flush(context: Context) {
            // The keys are copied first because flushChunk removes entries from buffers, which
            // would break iteration over the live key set.
            for (alias in buffers.keys.toList()) {
                val list = buffers[alias]
                if (!list.isNullOrEmpty()) {
                    flushChunk(context, alias)
                }
            }
        }

        // Writes all pending events of one alias as a single gzip member plus one index line.
        // Callers are this class's synchronized paths; it never throws IOException, recording
        // failures in flushRetryCount instead.
        @Synchronized
        private fun flushChunk(context: Context, alias: String) {
            // Nothing to do when the alias has no buffer or no timestamp span; both maps are
            // filled together in append.
            val events = buffers[alias] ?: return
            val timestamps = bufferTimestamps[alias] ?: return
            if (events.isEmpty()) return

            // Context.getDir creates the directory on demand, so this root exists even on the
            // first flush.
            val rootDir = context.getDir("accessibility_gz", Context.MODE_PRIVATE)
            val retries = flushRetryCount[alias] ?: 0

            // Three failed attempts (0, 1, 2 become 3) mean the fourth call discards the whole
            // pending batch instead of trying again, so a persistently failing disk cannot grow
            // memory forever.
            if (retries >= 3) {
                logError(
                    "vp_app_activity_store_append",
                    "alias" to alias,
                    "phase" to "flush_chunk_dropped",
                    "event_count" to events.size,
                    "retries_exhausted" to retries,
                )
                buffers.remove(alias)
                bufferTimestamps.remove(alias)
                flushRetryCount.remove(alias)
                return
            }

            val startTime = SystemClock.elapsedRealtime()
            // Counts one extra byte per event for the newline separator that buildChunk writes;
            // three 10-byte events give 33.
            val rawBytesWritten = events.sumOf { it.size.toLong() + 1 }

            try {
                val aliasDir = getAliasDir(rootDir, alias)
                val repair =
                    AnnaGzipStoreRepair(logError = { phase, extras ->
                        logError(
                            "vp_app_activity_store_append",
                            "alias" to alias,
                            "phase" to phase,
                            *extras.toTypedArray(),
                        )
                    })

                // The files are repaired before appending so a new chunk is never placed after a
                // torn tail; a false result is turned into an IOException and handled as a normal
                // retryable failure.
                if (!repair.repairStoreFiles(aliasDir)) {
                    throw IOException("Failed to repair store for alias=$alias")
                }

                // Compression happens before any file is touched, so a failure here leaves both
                // files unchanged.
                val chunk = buildChunk(events, timestamps)
                val dataFile = File(aliasDir, "events.log.gz")
                // Length before appending becomes the chunk's startByte and is the truncation
                // point used if the write fails.
                val preDataLength = if (dataFile.exists()) dataFile.length() else 0L
                try {
                    // Append mode puts the new gzip member after the existing ones; the
                    // concatenated members still decode as one stream in read() and
                    // writeAliasesToZip. fd.sync forces the bytes to storage before the index is
                    // written to point at them.
                    FileOutputStream(dataFile, true).use { fos ->
                        fos.write(chunk.compressedBytes)
                        fos.fd.sync()
                    }
                } catch (e: IOException) {
                    repair.rollbackFile(dataFile, preDataLength, "flush_chunk_data_write_rollback_failed")
                    throw e
                }
                // endByte is taken from the file length after the synced write, so the entry
                // covers exactly the bytes just appended; with 1000 bytes before and a 240-byte
                // chunk the range is 1000 to 1240.
                val index =
                    AnnaGzipIndexEntry(
                        startByte = preDataLength,
                        endByte = dataFile.length(),
                        eventCount = chunk.eventCount,
                        startTs = chunk.startTs,
                        endTs = chunk.endTs,
                        typeCounts = chunk.typeCounts,
                    )
                // The index is written only after the data is durable, so a crash between the two
                // steps leaves data without an index entry rather than an entry pointing at
                // missing bytes.
                val indexFile = File(aliasDir, "events.idx")
                val preIndexLength = if (indexFile.exists()) indexFile.length() else 0L
                try {
                    FileOutputStream(indexFile, true).use { fos ->
                        fos.write(serializeIndexEntry(index).toByteArray(Charsets.UTF_8))
                        fos.write('\n'.code)
                        fos.fd.sync()
                    }
                } catch (e: IOException) {
                    repair.rollbackFile(indexFile, preIndexLength, "flush_chunk_index_write_rollback_failed")
                    // Roll back the index first, then the data tail it would have pointed to.
                    repair.rollbackFile(dataFile, preDataLength, "flush_chunk_data_after_index_failure_rollback_failed")
                    throw e
                }

                val durationMs = SystemClock.elapsedRealtime() - startTime
                logGeneral(
                    "vp_app_activity_store_append",
                    "phase" to "flush_chunk_ok",
                    "alias" to alias,
                    "event_count" to chunk.eventCount,
                    "raw_bytes" to rawBytesWritten,
                    "compressed_bytes" to chunk.compressedBytes.size,
                    "duration_ms" to durationMs,
                )

                // State is cleared only after both writes succeed, so a failure at any earlier
                // step keeps the events for the next attempt.
                buffers.remove(alias)
                bufferTimestamps.remove(alias)
                flushRetryCount.remove(alias)
            } catch (e: IOException) {
                logError(
                    "vp_app_activity_store_append",
                    "alias" to alias,
                    "phase" to "flush_chunk_failed",
                    "retries" to retries,
                    "message" to (e.message ?: "Unknown error"),
                )
                // The events stay buffered; the next append past the threshold, flush, summary or
                // export retries them with this higher count.
                flushRetryCount[alias] = retries + 1
            }
        }

        @Synchronized
        override fun read(context: Context, alias: String): String? {
            val rootDir = context.getDir("accessibility_gz", Context.MODE_PRIVATE)
            val dataFile = File(File(rootDir, alias), "events.log.gz")
            if (!dataFile.exists()) return null

            val sb = StringBuilder()

            try {
                FileInputStream(dataFile).use { fis ->
                    GZIPInputStream(fis).use { gz ->
                        BufferedReader(InputStreamReader(gz, Charsets.UTF_8)).use { reader ->
                            var line: String?
                            while (reader.readLine().also { line = it } != null) {
                                // readLine drops line terminators, so each record is rejoined with
                                // a single newline.
                                sb.append(line).append('\n')
                            }
                        }
                    }
                }
            } catch (_: IOException) {
                // If we can't read the file, we still want to return buffered events
            }

            // Re-entering the monitor is allowed because the method is already synchronized;
            // buffered events are appended after persisted ones, matching their write order.
            synchronized(this@AnnaSecureGzipStore) {
                val buffered = buffers[alias]
                if (buffered != null) {
                    for (event in buffered) {
                        sb.append(String(event, Charsets.UTF_8)).append('\n')
                    }
                }
            }

            return if (sb.isNotEmpty()) sb.toString() else null
        }

        // Flushes the alias, then builds the summary only from the per-type counts stored in index
        // lines, without decompressing the data file.
        override fun summarize(context: Context, alias: String, searchString: String?): AnnaAccessibilitySummaryMap {
            // Flushing first makes pending events count; if the flush fails they are absent from
            // this summary but stay buffered.
            synchronized(this@AnnaSecureGzipStore) {
                val buffered = buffers[alias]
                if (!buffered.isNullOrEmpty()) {
                    flushChunk(context, alias)
                }
            }

            // incrementCount returns a map that is reassigned here, so the summary is rebuilt on
            // each count.
            var summary = AnnaAccessibilitySummaryMap()
            var malformedIndexEntries = 0

            val rootDir = context.getDir("accessibility_gz", Context.MODE_PRIVATE)
            val aliasDir = File(rootDir, alias)
            val indexFile = File(aliasDir, "events.idx")
            if (!indexFile.exists()) {
                return AnnaAccessibilitySummaryMap()
            }

            try {
                FileInputStream(indexFile).use { fis ->
                    BufferedReader(InputStreamReader(fis, Charsets.UTF_8)).use { reader ->
                        var line: String? = null
                        while (reader.readLine().also { line = it } != null) {
                            val l = line
                            // Blank lines, such as an empty trailing line, are skipped rather than
                            // counted as malformed.
                            if (l.isNullOrBlank()) continue
                            try {
                                val entry = AnnaGzipStoreRepair.deserializeIndexEntry(l)
                                for ((type, count) in entry.typeCounts) {
                                    summary = summary.incrementCount(type, searchString, count)
                                }
                            } catch (_: Exception) {
                                // A line that fails to parse loses all its type counts and adds
                                // one to the malformed tally reported below.
                                malformedIndexEntries++
                            }
                        }
                    }
                }
            } catch (_: IOException) {
                // Index unreadable
            }

            // Malformed index lines are surfaced as a synthetic "_errors_malformed_event_json"
            // type, with null passed in place of the caller's search string.
            if (malformedIndexEntries > 0) {
                summary =
                    summary.incrementCount(
                        "_errors_malformed_event_json",
                        null,
                        malformedIndexEntries,
                    )
            }

            return summary
        }

        @Synchronized
        override fun clearAll(context: Context) {
            buffers.clear()
            bufferTimestamps.clear()
            flushRetryCount.clear()
            val rootDir = context.getDir("accessibility_gz", Context.MODE_PRIVATE)
            rootDir.deleteRecursively()
        }

        @Synchronized
        override fun clear(context: Context, alias: String) {
            buffers.remove(alias)
            bufferTimestamps.remove(alias)
            flushRetryCount.remove(alias)
            val rootDir = context.getDir("accessibility_gz", Context.MODE_PRIVATE)
            val aliasDir = File(rootDir, alias)
            if (aliasDir.exists()) {
                aliasDir.deleteRecursively()
            }
        }

        // A null filter exports every alias directory that has a data file.
        override fun writeAllToZip(context: Context, zipOutputStream: ZipOutputStream) =
            writeAliasesToZip(context, zipOutputStream, aliasFilter = null)

        // The requested aliases become a set, so duplicates in the list produce one zip entry each
        // at most.
        override fun writeAliasesRecordToZip(
            context: Context,
            includeAliases: List<String>,
            zipOutputStream: ZipOutputStream,
        ) = writeAliasesToZip(context, zipOutputStream, aliasFilter = includeAliases.toSet())

        // Flushes all buffers, then writes one zip entry per eligible alias containing the fully
        // decompressed data file, logging per alias and a final run summary. A failed alias is
        // logged and skipped so the rest still export.
        private fun writeAliasesToZip(
            context: Context,
            zipOutputStream: ZipOutputStream,
            aliasFilter: Set<String>?,
        ) {
            val runStartTime = SystemClock.elapsedRealtime()
            var aliasesWritten = 0
            var aliasesFailed = 0
            var eligibleAliasCount = 0
            var totalCompressedDataFileBytesWritten = 0L

            logGeneral(
                "vp_app_activity_event_write_aliases_to_zip",
                "phase" to "start",
                "filter_active" to (aliasFilter != null),
                "filter_size" to (aliasFilter?.size ?: 0),
            )

            // Every alias is flushed, not only the filtered ones; any events still buffered
            // afterwards are not in the export and are reported as pre_upload_flush_failed.
            synchronized(this@AnnaSecureGzipStore) {
                for (alias in buffers.keys.toList()) {
                    val list = buffers[alias]
                    if (!list.isNullOrEmpty()) {
                        flushChunk(context, alias)
                        val remaining = buffers[alias]?.size ?: 0
                        if (remaining > 0) {
                            logError(
                                "vp_app_activity_event_write_one_alias_to_zip",
                                "alias" to alias,
                                "phase" to "pre_upload_flush_failed",
                                "unflushed_event_count" to remaining,
                            )
                        }
                    }
                }
            }

            val rootDir = context.getDir("accessibility_gz", Context.MODE_PRIVATE)
            // listFiles returns null when the root cannot be listed; the run then logs a done
            // phase with zero counts and the root_dir_list_failed flag and returns.
            val aliasDirs = rootDir.listFiles()?.filter { it.isDirectory } ?: run {
                val totalDurationMs = SystemClock.elapsedRealtime() - runStartTime
                logGeneral(
                    "vp_app_activity_event_write_aliases_to_zip",
                    "phase" to "done",
                    "aliases_written" to aliasesWritten,
                    "eligible_alias_count" to eligibleAliasCount,
                    "total_compressed_bytes" to totalCompressedDataFileBytesWritten,
                    "total_duration_ms" to totalDurationMs,
                    "root_dir_list_failed" to true,
                )
                return
            }

            // Counted up front so each failure log can report how many eligible aliases are still
            // to come.
            eligibleAliasCount =
                aliasDirs.count { dir ->
                    (aliasFilter == null || aliasFilter.contains(dir.name)) &&
                        File(dir, "events.log.gz").exists()
                }

            for (aliasDir in aliasDirs) {
                if (aliasFilter != null && !aliasFilter.contains(aliasDir.name)) continue
                val dataFile = File(aliasDir, "events.log.gz")
                if (!dataFile.exists()) continue

                val compressedSize = dataFile.length()
                // Sum of eventCount over the alias's index lines, or -1 when the index is absent
                // or any line fails to parse; used only for logging.
                val eventCount = getEventCountForAlias(aliasDir)
                val aliasStartTime = SystemClock.elapsedRealtime()

                try {
                    // The entry is named after the alias directory and holds plain decompressed
                    // text, not the gzip bytes.
                    val entry = ZipEntry("${aliasDir.name}.txt")
                    zipOutputStream.putNextEntry(entry)
                    // GZIPInputStream reads across the appended gzip members, so one pass copies
                    // every flushed chunk in order.
                    val buffer = ByteArray(AnnaSecureGzipStore.STREAM_BUFFER_SIZE)
                    FileInputStream(dataFile).use { fis ->
                        GZIPInputStream(fis).use { gz ->
                            var bytesRead: Int
                            // read returns -1 at end of stream; zero-length reads are written
                            // harmlessly and the loop continues.
                            while (gz.read(buffer).also { bytesRead = it } >= 0) {
                                zipOutputStream.write(buffer, 0, bytesRead)
                            }
                        }
                    }
                    zipOutputStream.closeEntry()
                    aliasesWritten++
                    totalCompressedDataFileBytesWritten += compressedSize

                    val aliasDurationMs = SystemClock.elapsedRealtime() - aliasStartTime
                    logGeneral(
                        "vp_app_activity_event_write_one_alias_to_zip",
                        "alias" to aliasDir.name,
                        "duration_ms" to aliasDurationMs,
                        "compressed_data_file_size" to compressedSize,
                        "event_count" to eventCount,
                    )
                } catch (e: IOException) {
                    // The entry is closed after a failure so the next alias can start a new entry
                    // on the same zip stream.
                    try {
                        zipOutputStream.closeEntry()
                    } catch (_: IOException) {
                        // Best effort; a failure here must not abort the remaining aliases.
                    }

                    // Excludes the alias that just failed; with 5 eligible, 2 written and 1 failed
                    // before, this failure reports 5 - 2 - 1 - 1 = 1 remaining, floored at 0.
                    val eligibleRemainingAliases = (eligibleAliasCount - aliasesWritten - aliasesFailed - 1).coerceAtLeast(0)
                    logError(
                        "vp_app_activity_event_write_one_alias_to_zip",
                        "alias" to aliasDir.name,
                        "compressed_data_file_size" to compressedSize,
                        "event_count" to eventCount,
                        "aliases_completed" to aliasesWritten,
                        "aliases_failed" to aliasesFailed,
                        "aliases_remaining" to eligibleRemainingAliases,
                        "cumulative_bytes_written" to totalCompressedDataFileBytesWritten,
                        "message" to (e.message ?: "Unknown error"),
                        "stack" to e.stackTraceToString(),
                    )
                    aliasesFailed++
                }
            }

            // Requested aliases without a data file on disk, reported by name; empty when no
            // filter was given.
            val missingAliases =
                aliasFilter?.let { f ->
                    val presentAliases =
                        aliasDirs
                            .filter { File(it, "events.log.gz").exists() }
                            .map { it.name }
                            .toSet()
                    f.minus(presentAliases)
                } ?: emptySet()

            val totalDurationMs = SystemClock.elapsedRealtime() - runStartTime
            // The phase becomes "partial" when at least one alias failed.
            logGeneral(
                "vp_app_activity_event_write_aliases_to_zip",
                "phase" to if (aliasesFailed > 0) "partial" else "done",
                "aliases_written" to aliasesWritten,
                "aliases_failed" to aliasesFailed,
                "eligible_alias_count" to eligibleAliasCount,
                "total_compressed_bytes" to totalCompressedDataFileBytesWritten,
                "total_duration_ms" to totalDurationMs,
                "missing_aliases" to missingAliases.joinToString(","),
                "missing_count" to missingAliases.size,
            )
        }

        // Reads all parseable index entries in file order; malformed lines are skipped, and if
        // reading fails partway, the entries parsed before the failure are still returned.
        private fun parseIndexEntries(indexFile: File): List<AnnaGzipIndexEntry> {
            val entries = mutableListOf<AnnaGzipIndexEntry>()
            try {
                FileInputStream(indexFile).use { fis ->
                    BufferedReader(InputStreamReader(fis, Charsets.UTF_8)).use { reader ->
                        var line: String?
                        while (reader.readLine().also { line = it } != null) {
                            val l = line
                            if (l.isNullOrBlank()) continue
                            try {
                                entries.add(AnnaGzipStoreRepair.deserializeIndexEntry(l))
                            } catch (_: Exception) {
                                // Skip malformed index entries
                            }
                        }
                    }
                }
            } catch (_: IOException) {
                // Index unreadable
            }
            return entries
        }

        // A line that is not a JSON object, or has no numeric "ts", yields 0.
        private fun extractTimestampFromLine(line: String): Long =
            try {
                org.json.JSONObject(line).optLong("ts", 0L)
            } catch (_: Exception) {
                0L
            }

        // Returns the total eventCount across index lines; any exception, including one malformed
        // line, makes the whole result -1, the same value used for a missing index.
        private fun getEventCountForAlias(aliasDir: File): Long {
            val indexFile = File(aliasDir, "events.idx")
            if (!indexFile.exists()) return -1L
            var total = 0L
            try {
                FileInputStream(indexFile).use { fis ->
                    BufferedReader(InputStreamReader(fis, Charsets.UTF_8)).use { reader ->
                        var line: String?
                        while (reader.readLine().also { line = it } != null) {
                            val l = line
                            if (l.isNullOrBlank()) continue
                            total += AnnaGzipStoreRepair.deserializeIndexEntry(l).eventCount
                        }
                    }
                }
            } catch (_: Exception) {
                return -1L
            }
            return total
        }

        // Counts event types among records whose own "ts" lies in [startTs, endTs], decoding only
        // the chunks whose index span overlaps that window. Errors become synthetic "_errors_"
        // entries in the returned map rather than exceptions.
        override fun summarizeInTimeRange(
            context: Context,
            alias: String,
            startTs: Long,
            endTs: Long,
            searchString: String?,
        ): AnnaAccessibilitySummaryMap {
            // Flush unflushed events FIRST so they aren't invisible to this query
            synchronized(this@AnnaSecureGzipStore) {
                val buffered = buffers[alias]
                if (!buffered.isNullOrEmpty()) {
                    flushChunk(context, alias)
                }
            }

            val rootDir = context.getDir("accessibility_gz", Context.MODE_PRIVATE)
            val aliasDir = File(rootDir, alias)
            val dataFile = File(aliasDir, "events.log.gz")
            val indexFile = File(aliasDir, "events.idx")

            // Both files are needed because the index selects the byte ranges read from the data
            // file.
            if (!dataFile.exists() || !indexFile.exists()) {
                return AnnaAccessibilitySummaryMap()
            }

            var summary = AnnaAccessibilitySummaryMap()

            // Repair before reading
            val repair =
                AnnaGzipStoreRepair(logError = { phase, extras ->
                    logError(
                        "vp_app_activity_event_write_one_alias_to_zip",
                        // reuse event name
                        "alias" to alias,
                        "phase" to phase,
                        *extras.toTypedArray(),
                    )
                })

            try {
                // Unlike summarize, this path repairs the alias's files before using index byte
                // offsets, and returns at once with a single "_errors_summarize_repair_failed"
                // count if repair fails or throws.
                if (!repair.repairStoreFiles(aliasDir)) {
                    logError(
                        "vp_app_activity_event_write_one_alias_to_zip",
                        "alias" to alias,
                        "phase" to "summarize_in_time_range_repair_failed",
                        "start_ts" to startTs,
                        "end_ts" to endTs,
                    )
                    return summary.incrementCount("_errors_summarize_repair_failed", null, 1)
                }
            } catch (e: IOException) {
                logError(
                    "vp_app_activity_event_write_one_alias_to_zip",
                    "alias" to alias,
                    "phase" to "summarize_in_time_range_repair_threw",
                    "start_ts" to startTs,
                    "end_ts" to endTs,
                    "message" to (e.message ?: "Unknown error"),
                    "stack" to e.stackTraceToString(),
                )
                return summary.incrementCount("_errors_summarize_repair_failed", null, 1)
            }

            var malformedEvents = 0

            try {
                // Step 1: Parse .idx to find overlapping chunks
                val matchingEntries =
                    parseIndexEntries(indexFile).filter { idx ->
                        idx.endTs >= startTs && idx.startTs <= endTs
                    }

                // Step 2-3: For each matching chunk, extract byte range and decompress
                for (entry in matchingEntries) {
                    // Each index entry covers exactly one gzip member, so the byte range can be
                    // decoded on its own.
                    val chunkLength = (entry.endByte - entry.startByte).toInt()
                    // Empty or inverted ranges and ranges over MAX_CHUNK_READ_SIZE are skipped
                    // silently, without counting as errors.
                    if (chunkLength <= 0 || chunkLength > MAX_CHUNK_READ_SIZE) continue
                    val chunkBytes = ByteArray(chunkLength)

                    // A fresh stream per chunk is opened and skipped forward; skip may move fewer
                    // bytes than asked, so the loop repeats until the offset is reached.
                    FileInputStream(dataFile).use { fis ->
                        var remaining = entry.startByte
                        while (remaining > 0) {
                            val skipped = fis.skip(remaining)
                            if (skipped <= 0) throw IOException("Failed to skip to chunk offset")
                            remaining -= skipped
                        }
                        var bytesRead = 0
                        // read may return fewer bytes than requested, so reading continues until
                        // the array is full or the file ends.
                        while (bytesRead < chunkBytes.size) {
                            val n = fis.read(chunkBytes, bytesRead, chunkBytes.size - bytesRead)
                            if (n < 0) break
                            bytesRead += n
                        }
                    }

                    // Gzip decoding errors raise IOException, which ends processing of the
                    // remaining chunks and is reported once as "_errors_summarize_io_failed",
                    // keeping counts gathered so far.
                    GZIPInputStream(ByteArrayInputStream(chunkBytes)).use { gz ->
                        BufferedReader(InputStreamReader(gz, Charsets.UTF_8)).use { reader ->
                            var line: String?
                            while (reader.readLine().also { line = it } != null) {
                                val l = line
                                if (l.isNullOrBlank()) continue
                                try {
                                    val event = org.json.JSONObject(l)
                                    val ts = event.optLong("ts", 0L)
                                    // The chunk span is only a coarse filter; each event is
                                    // checked again with inclusive bounds, so a ts equal to
                                    // startTs or endTs counts.
                                    if (ts in startTs..endTs) {
                                        // getJSONObject throws when "eventParams" is missing, so
                                        // such an event counts as malformed, while a present but
                                        // empty eventType is skipped without counting.
                                        val eventType = event
                                            .getJSONObject("eventParams")
                                            .optString("eventType", "")
                                        if (eventType.isNotEmpty()) {
                                            summary = summary.incrementCount(eventType, searchString)
                                        }
                                    }
                                } catch (_: Exception) {
                                    malformedEvents++
                                }
                            }
                        }
                    }
                }
            } catch (e: IOException) {
                logError(
                    "vp_app_activity_event_write_one_alias_to_zip",
                    "alias" to alias,
                    "phase" to "summarize_in_time_range_io_failed",
                    "start_ts" to startTs,
                    "end_ts" to endTs,
                    "message" to (e.message ?: "Unknown error"),
                    "stack" to e.stackTraceToString(),
                )
                summary = summary.incrementCount("_errors_summarize_io_failed", null, 1)
            }

            if (malformedEvents > 0) {
                summary = summary.incrementCount("_errors_malformed_event_json", null, malformedEvents)
            }

            return summary
        }

        // For each requested alias, repairs its files, then writes one zip entry containing only
        // the records whose "ts" lies in [startTs, endTs], copied verbatim from the overlapping
        // chunks. Failures are counted per alias and the rest continue.
        override fun writeAliasesToZipInTimeRange(
            context: Context,
            aliases: List<String>,
            zipOutputStream: ZipOutputStream,
            startTs: Long,
            endTs: Long,
        ) {
            val runStartTime = SystemClock.elapsedRealtime()
            var aliasesWritten = 0
            var aliasesFailed = 0

            logGeneral(
                "vp_app_activity_event_write_aliases_to_zip",
                "phase" to "start",
                "path" to "time_range",
                "filter_size" to aliases.size,
                "start_ts" to startTs,
                "end_ts" to endTs,
            )

            // Flush unflushed events FIRST so range-query can include them
            synchronized(this@AnnaSecureGzipStore) {
                // All aliases are flushed, not just the requested ones; events a failed flush
                // leaves buffered are missing from the export.
                for (alias in buffers.keys.toList()) {
                    val list = buffers[alias]
                    if (!list.isNullOrEmpty()) {
                        flushChunk(context, alias)
                        val remaining = buffers[alias]?.size ?: 0
                        if (remaining > 0) {
                            logError(
                                "vp_app_activity_event_write_one_alias_to_zip",
                                "alias" to alias,
                                "phase" to "pre_upload_flush_failed",
                                "unflushed_event_count" to remaining,
                            )
                        }
                    }
                }
            }

            val rootDir = context.getDir("accessibility_gz", Context.MODE_PRIVATE)
            val aliasSet = aliases.toSet()
            // If the root cannot be listed, a done phase is logged with root_dir_list_failed and
            // nothing is written.
            val aliasDirs = rootDir.listFiles()?.filter { it.isDirectory } ?: run {
                val totalDurationMs = SystemClock.elapsedRealtime() - runStartTime
                logGeneral(
                    "vp_app_activity_event_write_aliases_to_zip",
                    "phase" to "done",
                    "path" to "time_range",
                    "aliases_written" to aliasesWritten,
                    "eligible_alias_count" to aliasesWritten,
                    "filter_size" to aliasSet.size,
                    "total_duration_ms" to totalDurationMs,
                    "root_dir_list_failed" to true,
                )
                return
            }

            for (aliasDir in aliasDirs) {
                // Requested names with no directory are never visited; they surface only in the
                // missing-alias log at the end.
                if (aliasDir.name !in aliasSet) continue

                val dataFile = File(aliasDir, "events.log.gz")
                val indexFile = File(aliasDir, "events.idx")
                if (!dataFile.exists() || !indexFile.exists()) continue

                val aliasStartTime = SystemClock.elapsedRealtime()

                // Per-alias repair before reading
                val repair =
                    AnnaGzipStoreRepair(logError = { phase, extras ->
                        logError(
                            "vp_app_activity_event_write_one_alias_to_zip",
                            "alias" to aliasDir.name,
                            "phase" to phase,
                            *extras.toTypedArray(),
                        )
                    })
                try {
                    // A failed or throwing repair skips this alias before any zip entry is opened,
                    // so it adds nothing to the archive.
                    if (!repair.repairStoreFiles(aliasDir)) {
                        logError(
                            "vp_app_activity_event_write_one_alias_to_zip",
                            "alias" to aliasDir.name,
                            "phase" to "time_range_upload_repair_failed",
                        )
                        aliasesFailed++
                        continue
                    }
                } catch (e: IOException) {
                    logError(
                        "vp_app_activity_event_write_one_alias_to_zip",
                        "alias" to aliasDir.name,
                        "phase" to "time_range_upload_repair_threw",
                        "message" to (e.message ?: "Unknown error"),
                        "stack" to e.stackTraceToString(),
                    )
                    aliasesFailed++
                    continue
                }

                try {
                    // The entry is created even when no record falls in the window, giving an
                    // empty text file for that alias.
                    val entry = ZipEntry("${aliasDir.name}.txt")
                    zipOutputStream.putNextEntry(entry)

                    var matchedEventCount = 0
                    val matchingEntries =
                        parseIndexEntries(indexFile).filter { idx ->
                            idx.endTs >= startTs && idx.startTs <= endTs
                        }

                    for (idxEntry in matchingEntries) {
                        val chunkLength = (idxEntry.endByte - idxEntry.startByte).toInt()
                        // Oversized or empty byte ranges are skipped without failing the alias.
                        if (chunkLength <= 0 || chunkLength > MAX_CHUNK_READ_SIZE) continue
                        val chunkBytes = ByteArray(chunkLength)

                        FileInputStream(dataFile).use { fis ->
                            var remaining = idxEntry.startByte
                            while (remaining > 0) {
                                val skipped = fis.skip(remaining)
                                if (skipped <= 0) throw IOException("Failed to skip to chunk offset")
                                remaining -= skipped
                            }
                            var bytesRead = 0
                            while (bytesRead < chunkBytes.size) {
                                val n = fis.read(chunkBytes, bytesRead, chunkBytes.size - bytesRead)
                                if (n < 0) break
                                bytesRead += n
                            }
                        }

                        GZIPInputStream(ByteArrayInputStream(chunkBytes)).use { gz ->
                            BufferedReader(InputStreamReader(gz, Charsets.UTF_8)).use { reader ->
                                var line: String?
                                while (reader.readLine().also { line = it } != null) {
                                    val l = line
                                    if (l.isNullOrBlank()) continue
                                    // Records whose ts cannot be read count as 0 and are only
                                    // included when the window contains 0.
                                    val ts = extractTimestampFromLine(l)
                                    if (ts in startTs..endTs) {
                                        // The line is written as read, re-encoded in UTF-8 with a
                                        // newline, so the output matches the stored record text.
                                        zipOutputStream.write(l.toByteArray(Charsets.UTF_8))
                                        zipOutputStream.write('\n'.code)
                                        matchedEventCount++
                                    }
                                }
                            }
                        }
                    }

                    zipOutputStream.closeEntry()
                    aliasesWritten++

                    val aliasDurationMs = SystemClock.elapsedRealtime() - aliasStartTime
                    logGeneral(
                        "vp_app_activity_event_write_one_alias_to_zip",
                        "alias" to aliasDir.name,
                        "phase" to "time_range_filter",
                        "duration_ms" to aliasDurationMs,
                        "matched_event_count" to matchedEventCount,
                        "start_ts" to startTs,
                        "end_ts" to endTs,
                    )
                } catch (e: Exception) {
                    // Any exception, not only IOException, closes the current entry and marks the
                    // alias failed; bytes already written to the entry remain in it.
                    try {
                        zipOutputStream.closeEntry()
                    } catch (_: Exception) {
                        /* Ignored */
                    }
                    aliasesFailed++

                    logError(
                        "vp_app_activity_event_write_one_alias_to_zip",
                        "alias" to aliasDir.name,
                        "phase" to "time_range_filter_failed",
                        "message" to (e.message ?: "Unknown error"),
                        "stack" to e.stackTraceToString(),
                    )
                }
            }

            // Counted after the loop, since here it only feeds the final log: aliases that were
            // requested and have both a data and an index file.
            val eligibleAliasCount =
                aliasDirs.count { aliasSet.contains(it.name) && File(it, "events.log.gz").exists() && File(it, "events.idx").exists() }

            // Requested aliases that lack a data file or an index file
            val pathAMissingAliases =
                aliasSet.minus(
                    aliasDirs
                        .filter { aliasDir ->
                            aliasSet.contains(aliasDir.name) &&
                                File(aliasDir, "events.log.gz").exists() &&
                                File(aliasDir, "events.idx").exists()
                        }.map { it.name }
                        .toSet(),
                )

            // Missing aliases are those requested without both files, whether or not their
            // directory exists.
            val totalDurationMs = SystemClock.elapsedRealtime() - runStartTime
            logGeneral(
                "vp_app_activity_event_write_aliases_to_zip",
                "phase" to if (aliasesFailed > 0) "partial" else "done",
                "path" to "time_range",
                "aliases_written" to aliasesWritten,
                "aliases_failed" to aliasesFailed,
                "eligible_alias_count" to eligibleAliasCount,
                "filter_size" to aliasSet.size,
                "total_duration_ms" to totalDurationMs,
                "missing_aliases" to pathAMissingAliases.joinToString(","),
                "missing_count" to pathAMissingAliases.size,
            )
        }

        // --- Internal types and helpers ---

        @VisibleForTesting
        class PreparedChunk(
            val compressedBytes: ByteArray,
            val eventCount: Int,
            val startTs: Long,
            val endTs: Long,
            val typeCounts: Map<String, Int>,
        )

        // Packs a batch into one complete gzip member of newline-separated payloads and tallies
        // event types; the caller supplies the timestamp span tracked during append rather than
        // having it recomputed here.
        @VisibleForTesting
        @Throws(IOException::class)
        fun buildChunk(events: List<ByteArray>, timestamps: Pair<Long, Long>): PreparedChunk {
            /**
             * Events with no readable eventType are still compressed and counted in eventCount but
             * not in typeCounts.
             */
            val typeCounts = mutableMapOf<String, Int>()
            for (event in events) {
                val eventType = extractEventType(event)
                if (eventType.isNotEmpty()) {
                    typeCounts[eventType] = (typeCounts[eventType] ?: 0) + 1
                }
            }

            /**
             * The inner use closes the gzip stream before toByteArray, which writes the gzip
             * trailer; without that order the member would be truncated.
             */
            val compressed =
                ByteArrayOutputStream().use { baos ->
                    GZIPOutputStream(baos).use { gzo ->
                        for (event in events) {
                            gzo.write(event)
                            gzo.write('\n'.code)
                        }
                    }
                    baos.toByteArray()
                }

            return PreparedChunk(
                compressedBytes = compressed,
                eventCount = events.size,
                startTs = timestamps.first,
                endTs = timestamps.second,
                typeCounts = typeCounts,
            )
        }

        @VisibleForTesting
        fun extractTimestamp(eventBytes: ByteArray): Long = try {
            val json = org.json.JSONObject(String(eventBytes, Charsets.UTF_8))
            json.optLong("ts", 0L)
        } catch (_: Exception) {
            0L
        }

        @VisibleForTesting
        fun extractEventType(eventBytes: ByteArray): String = try {
            val json = org.json.JSONObject(String(eventBytes, Charsets.UTF_8))
            val eventParams = json.optJSONObject("eventParams") ?: return ""
            eventParams.optString("eventType", "")
        } catch (_: Exception) {
            ""
        }

        @VisibleForTesting
        fun serializeIndexEntry(entry: AnnaGzipIndexEntry): String {
            val json = org.json.JSONObject()
            json.put("startByte", entry.startByte)
            json.put("endByte", entry.endByte)
            json.put("eventCount", entry.eventCount)
            json.put("startTs", entry.startTs)
            json.put("endTs", entry.endTs)
            val typeCountsJson = org.json.JSONObject()
            for ((key, value) in entry.typeCounts) {
                typeCountsJson.put(key, value)
            }
            json.put("typeCounts", typeCountsJson)
            return json.toString()
        }

        @Throws(IOException::class)
        private fun getAliasDir(rootDir: File, alias: String): File {
            val aliasDir = File(rootDir, alias)
            if (!aliasDir.exists()) {
                if (!aliasDir.mkdirs() && !aliasDir.isDirectory) {
                    throw IOException("Failed to create directory: ${aliasDir.path}")
                }
            }
            return aliasDir
        }

        // Sends an error event tagged store_type=gzip; Boolean is matched before Number so flags
        // stay booleans, and any other value, including null, is added as its string form.
        private fun logError(eventName: String, vararg extras: Pair<String, Any?>) {
            var builder =
                AnnaClientEvent.ClientEventBuilder
                    .newErrorEvent(eventName, "work_unit_ongoing")
                    .addExtra("store_type", "gzip")
            for ((key, value) in extras) {
                builder =
                    when (value) {
                        is Boolean -> builder.addExtra(key, value)
                        is Number -> builder.addExtra(key, value)
                        else -> builder.addExtra(key, value.toString())
                    }
            }
            analyticsLogger.logEvent(builder.build(), true)
        }

        // Same conversion as logError, but builds a general rather than an error event.
        private fun logGeneral(eventName: String, vararg extras: Pair<String, Any?>) {
            var builder =
                AnnaClientEvent.ClientEventBuilder
                    .newGeneralEvent(eventName, "work_unit_ongoing")
                    .addExtra("store_type", "gzip")
            for ((key, value) in extras) {
                builder =
                    when (value) {
                        is Boolean -> builder.addExtra(key, value)
                        is Number -> builder.addExtra(key, value)
                        else -> builder.addExtra(key, value.toString())
                    }
            }
            analyticsLogger.logEvent(builder.build(), true)
        }

        // Resolved through a property delegate, so the logger is obtained from the application
        // scope rather than passed to the constructor.
        private val analyticsLogger: AnnaAnalyticsLogger by
            ApplicationScope.get(`UL$id`._UL__ULSEP_com_facebook_anna_analytics_AnnaAnalyticsLogger_ULSEP_BINDING_ID)

        companion object {
            // Size of the copy buffer used when streaming decompressed data into a zip entry.
            const val STREAM_BUFFER_SIZE = 8192

            // Safety ceiling on per-chunk read size; index entries describing a
            // larger byte range are skipped instead of being read into memory.
            private const val MAX_CHUNK_READ_SIZE = 10 * 1024 * 1024 // 10 MiB
        }
    }
