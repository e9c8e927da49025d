/*
 * Identifies a recently seen unit by its item id and ad flag, with value equality so that entries
 * can be compared and used as hash keys.
 */
package com.facebook.userjourneylogger.sequentiallearninglogger

import com.facebook.kotlin.compilerplugins.dataclassgenerate.annotation.DataClassGenerate
import com.facebook.kotlin.compilerplugins.dataclassgenerate.annotation.Mode
import com.facebook.kotlin.compilerplugins.dataclassgenerate.superclass.DataClassSuper

@DataClassGenerate(
    toString_uniqueJvmName = Mode.OMIT,
    equalsHashCode = Mode.KEEP)
data class RecentUnitsEntry internal constructor(
  val itemId: String,
  val isAd: Boolean,
) : DataClassSuper() {
  /**
   * Entries are equal only when both fields match, so the same itemId with a different isAd value
   * is a different entry; hashCode mixes these same two fields.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is RecentUnitsEntry) return false

    if (itemId != other.itemId) return false
    if (isAd != other.isAd) return false

    return true
  }

  override fun hashCode(): Int {
    var result = itemId.hashCode()
    result = 31 * result + isAd.hashCode()
    return result
  }
}
