/*
 * Holds one text-recognition requirement as plain values, with companion defaults filling any
 * limit the caller omits.
 */
package com.facebook.anna.mediavalidation.claims

import com.facebook.kotlin.compilerplugins.dataclassgenerate.annotation.DataClassGenerate
import com.facebook.kotlin.compilerplugins.dataclassgenerate.annotation.Mode

/**
 * A text-recognition constraint: text in `requiredLanguage`, with
 * `minConfidence` and `minTextBlocks` as its limits.
 */
@DataClassGenerate(toString_uniqueJvmName = Mode.OMIT, equalsHashCode = Mode.KEEP)
data class TextConstraint(
    val id: String,
    val requiredLanguage: String,
    val minConfidence: Float = DEFAULT_MIN_CONFIDENCE,
    val minTextBlocks: Int = DEFAULT_MIN_TEXT_BLOCKS,
) {
  /**
   * These constants are the constructor defaults, so changing one changes every TextConstraint
   * built without that argument.
   */
  companion object {
    const val DEFAULT_MIN_CONFIDENCE = 0.7f
    const val DEFAULT_MIN_TEXT_BLOCKS = 1
  }
}
