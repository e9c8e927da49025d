/*
 * Bundles the overall status, whether submission is allowed, the per-check verdicts and the
 * elapsed time of one validation run. Equality covers every field.
 */
package com.facebook.anna.mediavalidation.model

import com.facebook.kotlin.compilerplugins.dataclassgenerate.annotation.DataClassGenerate
import com.facebook.kotlin.compilerplugins.dataclassgenerate.annotation.Mode
import com.facebook.kotlin.compilerplugins.dataclassgenerate.superclass.DataClassSuper

@DataClassGenerate(
    equalsHashCode=Mode.KEEP,
    toString_uniqueJvmName=Mode.OMIT,
)
data class ValidationResult(
    val overallStatus: Status,
    val canSubmit: Boolean,
    val checkVerdicts: List<CheckVerdict>,
    val processingTimeMs: Long,
) : DataClassSuper() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ValidationResult) return false
        if (overallStatus != other.overallStatus) return false
        if (canSubmit != other.canSubmit) return false
        // List equality is element-by-element and order-sensitive, so the same verdicts in a
        // different order make the results unequal.
        if (checkVerdicts != other.checkVerdicts) return false
        // The timing is part of equality, so two runs with identical verdicts but different
        // durations are not equal.
        if (processingTimeMs != other.processingTimeMs) return false
        return true
    }
    override fun hashCode(): Int {
        var result = overallStatus.hashCode()
        result = 31 * result + canSubmit.hashCode()
        result = 31 * result + checkVerdicts.hashCode()
        result = 31 * result + processingTimeMs.hashCode()
        return result
    }
}
