package com.facebook.videolite.transcoder.resizer.proxymedia

import com.facebook.kotlin.compilerplugins.dataclassgenerate.annotation.DataClassGenerate
import com.facebook.kotlin.compilerplugins.dataclassgenerate.annotation.Mode
import com.facebook.kotlin.compilerplugins.dataclassgenerate.superclass.DataClassSuper

/** Cached eligibility decision together with the source analysis it was based on. */
@DataClassGenerate(
    toString = Mode.OMIT,
    equalsHashCode = Mode.KEEP,
)
/**
 * Equality covers both fields, so entries with the same decision but different analyses are not
 * equal.
 */
internal data class EligibilityCacheEntry(
    val isEligible: Boolean,
    val sourceAnalysis: SourceAnalysis,
) : DataClassSuper()
