package com.facebook.anna.mediavalidation.model

import com.facebook.kotlin.compilerplugins.dataclassgenerate.annotation.DataClassGenerate
import com.facebook.kotlin.compilerplugins.dataclassgenerate.annotation.Mode

/** The verdict for a single check. */
@DataClassGenerate(toString = Mode.OMIT, equalsHashCode = Mode.KEEP)
data class CheckVerdict(
    val checkId: String,
    val claimId: String? = null,
    val pass: Boolean,
    val failureType: FailureType? = null,
    val guidance: String? = null,
    val evidence: VerdictEvidence? = null,
)
