package com.facebook.anna.mediavalidation.model

import com.facebook.kotlin.compilerplugins.dataclassgenerate.annotation.DataClassGenerate
import com.facebook.kotlin.compilerplugins.dataclassgenerate.annotation.Mode

/** The result of a single check evaluated on one frame. */
@DataClassGenerate(toString = Mode.OMIT, equalsHashCode = Mode.KEEP)
data class FrameCheckResult(
    val checkId: String,
    val timestampMs: Long,
    val passed: Boolean,
    val confidence: Float,
    val detections: List<Detection> = emptyList(),
    val metadata: Map<String, Any> = emptyMap(),
)
