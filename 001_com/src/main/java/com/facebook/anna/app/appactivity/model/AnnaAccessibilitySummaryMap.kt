/*
 * Keeps counts per key in an immutable map, and incrementCount returns a new instance with one
 * count raised while the receiver stays unchanged, so callers must keep the returned value.
 */
package com.facebook.anna.app.appactivity.model

import com.facebook.kotlin.compilerplugins.dataclassgenerate.annotation.DataClassGenerate
import com.facebook.kotlin.compilerplugins.dataclassgenerate.annotation.Mode
import com.facebook.kotlin.compilerplugins.dataclassgenerate.superclass.DataClassSuper

@DataClassGenerate(toString_uniqueJvmName = Mode.KEEP, equalsHashCode = Mode.KEEP)
data class AnnaAccessibilitySummaryMap(
    val summaries: Map<AnnaAccessibilitySummaryKey, Int> = emptyMap()
) : DataClassSuper() {
  fun incrementCount(
      type: String,
      searchString: String? = null,
      increment: Int = 1
  ): AnnaAccessibilitySummaryMap {
    val key = AnnaAccessibilitySummaryKey(type, searchString)
    // A key not yet in the map starts from 0, so a first increment of 1 stores 1.
    val currentCount = summaries[key] ?: 0
    // The added pair replaces any existing entry for the key; for example, a count of 2 with
    // increment 3 becomes 5.
    return copy(summaries = summaries + (key to (currentCount + increment)))
  }
}
