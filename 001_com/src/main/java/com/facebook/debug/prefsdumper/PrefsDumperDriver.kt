package com.facebook.debug.prefsdumper

import org.apache.commons.cli.Option

/**
 * One preferences store that [CustomSharedPreferencesDumperPlugin] can print, write and remove
 * from. The store is chosen on the command line by [filterOption].
 */
interface PrefsDumperDriver {

  val filterOption: Option

  /** The stored pairs whose keys start with [query]. */
  fun getPrintableCopy(query: String): Map<String, *>

  fun doWrite(key: String, type: CustomSharedPreferencesDumperPlugin.Type, value: String)

  /** Removes the keys that start with [query]. */
  fun doRemove(query: String)
}
