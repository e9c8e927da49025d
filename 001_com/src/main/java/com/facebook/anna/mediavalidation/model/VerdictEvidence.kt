/*
 * Records how many frames a check evaluated and passed, with an optional best-frame timestamp, its
 * confidence, the threshold applied and a free-form metadata map. Equality and hashing are written
 * by hand over all six fields.
 */
package com.facebook.anna.mediavalidation.model

import com.facebook.kotlin.compilerplugins.dataclassgenerate.annotation.DataClassGenerate
import com.facebook.kotlin.compilerplugins.dataclassgenerate.annotation.Mode
import com.facebook.kotlin.compilerplugins.dataclassgenerate.superclass.DataClassSuper

@DataClassGenerate(
    equalsHashCode=Mode.KEEP,
    toString_uniqueJvmName=Mode.OMIT,
)
data class VerdictEvidence(
    val framesEvaluated: Int,
    val framesPassed: Int,
    val topFrameTimestampMs: Long? = null,
    val topConfidence: Float? = null,
    val requiredThreshold: Float? = null,
    val metadata: Map<String, Any> = emptyMap(),
) : DataClassSuper() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VerdictEvidence) return false
        if (framesEvaluated != other.framesEvaluated) return false
        if (framesPassed != other.framesPassed) return false
        if (topFrameTimestampMs != other.topFrameTimestampMs) return false
        if (topConfidence != other.topConfidence) return false
        if (requiredThreshold != other.requiredThreshold) return false
        // Map equality depends on each value's own equals, so array values compare by reference,
        // not by content.
        if (metadata != other.metadata) return false
        return true
    }
    override fun hashCode(): Int {
        // The hash starts from the raw frame count, and each later field is folded in as 31 times
        // the running result plus that field's hash.
        var result = framesEvaluated
        result = 31 * result + framesPassed
        // Each null optional adds 0, so evidence with all optionals null and empty metadata hashes
        // from the two counts alone.
        result = 31 * result + (topFrameTimestampMs?.hashCode() ?: 0)
        result = 31 * result + (topConfidence?.hashCode() ?: 0)
        result = 31 * result + (requiredThreshold?.hashCode() ?: 0)
        result = 31 * result + metadata.hashCode()
        return result
    }
}
