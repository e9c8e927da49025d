package com.facebook.anna.app.appactivity.storage

import android.content.Context
import com.facebook.anna.app.appactivity.model.AnnaAccessibilitySummaryMap
import java.util.zip.ZipOutputStream

/** Abstraction for the persistent, on-disk event store. */
internal interface IAnnaPersistentStore {
  /**
   * Append bytes to the data for an alias.
   *
   * @param alias The session alias to append to
   * @param buffer The serialized data to append
   */
  fun append(context: Context, alias: String, buffer: ByteArray)

  /** Read the persisted data for [alias]. */
  fun read(context: Context, alias: String): String?

  /** Returns rolled up summary of logs persisted for a given provided alias. */
  fun summarize(context: Context, alias: String, searchString: String?): AnnaAccessibilitySummaryMap

  /** Returns summary of logs within timestamps [startTs] and [endTs], for a specific alias. */
  fun summarizeInTimeRange(
      context: Context,
      alias: String,
      startTs: Long,
      endTs: Long,
      searchString: String?,
  ): AnnaAccessibilitySummaryMap

  /** Write data for [includeAliases] to [zipOutputStream]. */
  fun writeAliasesRecordToZip(
      context: Context,
      includeAliases: List<String>,
      zipOutputStream: ZipOutputStream,
  )

  /** Write all alias data to a ZIP stream. */
  fun writeAllToZip(context: Context, zipOutputStream: ZipOutputStream)

  /** Write data for [aliases], filtered for timestamps between [startTs] and [endTs], to a ZIP stream. */
  fun writeAliasesToZipInTimeRange(
      context: Context,
      aliases: List<String>,
      zipOutputStream: ZipOutputStream,
      startTs: Long,
      endTs: Long,
  )

  /** Clear the data for [alias]. */
  fun clear(context: Context, alias: String)

  /** Clear the data for all aliases. */
  fun clearAll(context: Context)
}
