/*
 * Repairs an alias's gzip data file and its line-based JSON index by cutting both back to the last
 * consistent point. loadIndexRepairState parses the index into entries plus the byte offset where
 * each entry's line ends. findCommittedOffset picks the longest prefix of entries that start at
 * byte 0, chain end to start and lie within the data file. repairStoreFiles then truncates the
 * data file and the index to that prefix, and reports failures and trims through the logError
 * callback.
 */
package com.facebook.anna.app.appactivity.storage

import com.facebook.anna.app.appactivity.model.AnnaGzipIndexEntry
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import org.json.JSONObject

internal class AnnaGzipStoreRepair(
    private val logError: (event: String, fields: List<Pair<String, Any?>>) -> Unit,
) {
    /**
     * A missing file counts as length 0. The data file is cut before the index is examined, so a
     * failed data trim returns false with the index untouched.
     */
    fun repairStoreFiles(aliasDir: File): Boolean {
        val dataFile = File(aliasDir, DATA_FILE_NAME)
        val indexFile = File(aliasDir, INDEX_FILE_NAME)
        val indexRepairState = loadIndexRepairState(indexFile)
        val currentDataLength = if (dataFile.exists()) dataFile.length() else 0L
        // Example: entries [0,100), [100,250) and [250,400) with a 300-byte data file keep two
        // entries, so data is cut to 250 and the index to the end of the second line.
        val (committedDataLength, committedIndexLength) = findCommittedOffset(indexRepairState, currentDataLength)
        var trimmedDataBytes = 0L
        var trimmedIndexBytes = 0L

        if (currentDataLength > committedDataLength) {
            trimmedDataBytes = currentDataLength - committedDataLength
            if (!truncateFile(dataFile, committedDataLength)) {
                logError(
                    "repair_data_tail_failed",
                    listOf(
                        "current_data_length" to currentDataLength,
                        "committed_end_byte" to committedDataLength,
                    ),
                )
                return false
            }
        }

        val currentIndexLength = if (indexFile.exists()) indexFile.length() else 0L
        // Any length equal to the committed one passes the second clause, so this trims only when
        // the index is longer than its committed prefix: unparseable tails, trailing blank lines,
        // or entries dropped for missing data.
        if (!(!indexRepairState.hasTrailingGarbage &&
                currentIndexLength == committedIndexLength ||
                currentIndexLength <= committedIndexLength)
        ) {
            trimmedIndexBytes = currentIndexLength - committedIndexLength
            val reverted = truncateFile(indexFile, committedIndexLength)
            if (!reverted) {
                logError(
                    "repair_index_tail_failed",
                    listOf(
                        "current_index_length" to currentIndexLength,
                        "index_length_to_keep" to committedIndexLength,
                    ),
                )
                return false
            }
        }

        // Sent through the same callback, and only when something was actually removed.
        if (trimmedDataBytes > 0 || trimmedIndexBytes > 0) {
            logError(
                "repair_store_tail",
                listOf(
                    "trimmed_data_bytes" to trimmedDataBytes,
                    "trimmed_index_bytes" to trimmedIndexBytes,
                ),
            )
        }

        return true
    }

    /**
     * Sets the file to targetLength and, on failure, logs with the caller's phase as the event
     * name.
     */
    fun rollbackFile(file: File, targetLength: Long, phase: String): Boolean {
        val reverted = truncateFile(file, targetLength)
        if (!reverted) {
            logError(
                phase,
                listOf(
                    "file" to file.name,
                    "target_length" to targetLength,
                ),
            )
        }
        return reverted
    }

    // Keeps the longest contiguous run of index entries whose data is fully present.
    private fun findCommittedOffset(
        indexRepairState: IndexRepairState,
        currentDataLength: Long,
    ): Pair<Long, Long> {
        // A count of 0 cuts both files to zero bytes, including any blank lines before the first
        // entry.
        val lastValidIndex =
            indexRepairState.entries.run {
                val contiguousCount =
                    indexOfFirsNonContiguousEntry(indexRepairState.entries)
                retainEntriesUntil(indexRepairState.entries, contiguousCount, currentDataLength)
            }
        val committedDataLength = if (lastValidIndex == 0) 0L else indexRepairState.entries[lastValidIndex - 1].endByte
        val committedIndexLength = if (lastValidIndex == 0) 0L else indexRepairState.entryEndOffsets[lastValidIndex - 1]
        return committedDataLength to committedIndexLength
    }

    private fun indexOfFirsNonContiguousEntry(entries: List<AnnaGzipIndexEntry>): Int {
        var expectedStartByte = 0L
        for (i in entries.indices) {
            // The first entry must start at 0 and each later one where the previous ended, with a
            // non-negative range; entries after a break are ignored even if valid.
            if (entries[i].startByte != expectedStartByte || entries[i].endByte < entries[i].startByte) {
                return i
            }
            expectedStartByte = entries[i].endByte
        }
        return entries.size
    }

    private fun retainEntriesUntil(
        entries: List<AnnaGzipIndexEntry>,
        entryCount: Int,
        currentDataLength: Long,
    ): Int {
        var retainedEntryCount = entryCount
        // Walks back from the end, since only the newest entries can point past the data written
        // so far.
        while (retainedEntryCount > 0 && entries[retainedEntryCount - 1].endByte > currentDataLength) {
            retainedEntryCount--
        }
        return retainedEntryCount
    }

    private fun loadIndexRepairState(indexFile: File): IndexRepairState {
        if (!indexFile.exists()) {
            return IndexRepairState(emptyList(), emptyList())
        }

        // Offsets are counted in UTF-8 bytes so they match File.length and can be passed to
        // truncateFile.
        val contents = indexFile.readText()
        val entries = ArrayList<AnnaGzipIndexEntry>()
        val entryEndOffsets = ArrayList<Long>()
        var consumedBytes = 0L
        var cursor = 0
        var hasTrailingGarbage = false

        while (cursor < contents.length) {
            val nextNewline = contents.indexOf('\n', cursor)
            val lineEnd = if (nextNewline >= 0) nextNewline else contents.length
            val line = contents.substring(cursor, lineEnd)
            val consumedLineBytes =
                line.toByteArray(Charsets.UTF_8).size.toLong() +
                    if (nextNewline >= 0) 1L else 0L

            if (nextNewline >= 0) {
                cursor = lineEnd + 1
            } else {
                cursor = contents.length
            }

            // Blank lines advance the byte count without producing an entry, so they fall inside
            // the next entry's offset.
            if (line.isBlank()) {
                consumedBytes += consumedLineBytes
                continue
            }

            val entry =
                try {
                    deserializeIndexEntry(line)
                } catch (_: Exception) {
                    // Parsing stops at the first unreadable line; nothing after it is kept.
                    hasTrailingGarbage = true
                    break
                }

            entries.add(entry)
            consumedBytes += consumedLineBytes
            // The byte just past this line, newline included: two 40-byte lines give offsets 40
            // and 80.
            entryEndOffsets.add(consumedBytes)
        }

        // Bytes left unread after a parse failure also mark trailing garbage.
        if (consumedBytes < indexFile.length()) {
            hasTrailingGarbage = true
        }

        return IndexRepairState(
            entries = entries,
            entryEndOffsets = entryEndOffsets,
            hasTrailingGarbage = hasTrailingGarbage,
        )
    }

    /**
     * Opening in rw mode creates an absent file; sync forces the new length to disk. Only
     * IOException becomes false.
     */
    private fun truncateFile(file: File, targetLength: Long): Boolean =
        try {
            RandomAccessFile(file, "rw").use { raf ->
                raf.setLength(targetLength)
                raf.fd.sync()
            }
            true
        } catch (_: IOException) {
            false
        }

    /**
     * entryEndOffsets[i] is the index length that keeps entries 0..i, so both lists have the same
     * size.
     */
    private class IndexRepairState(
        val entries: List<AnnaGzipIndexEntry>,
        val entryEndOffsets: List<Long>,
        val hasTrailingGarbage: Boolean = false,
    )

    companion object {
        const val DATA_FILE_NAME = "events.log.gz"
        const val INDEX_FILE_NAME = "events.idx"

        /**
         * The five numeric fields are required and a missing one throws, which the loader treats
         * as garbage; typeCounts is optional and a non-integer count becomes 0.
         */
        internal fun deserializeIndexEntry(line: String): AnnaGzipIndexEntry {
            val json = JSONObject(line)
            val typeCountsObj = json.optJSONObject("typeCounts")
            val typeCounts = mutableMapOf<String, Int>()
            typeCountsObj?.let { obj ->
                for (key in obj.keys()) {
                    typeCounts[key] = obj.optInt(key, 0)
                }
            }

            return AnnaGzipIndexEntry(
                startByte = json.getLong("startByte"),
                endByte = json.getLong("endByte"),
                eventCount = json.getInt("eventCount"),
                startTs = json.getLong("startTs"),
                endTs = json.getLong("endTs"),
                typeCounts = typeCounts,
            )
        }
    }
}
