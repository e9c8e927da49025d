package com.facebook.anna.mediavalidation.model

import android.graphics.PointF
import android.graphics.RectF
import com.facebook.kotlin.compilerplugins.dataclassgenerate.annotation.DataClassGenerate
import com.facebook.kotlin.compilerplugins.dataclassgenerate.annotation.Mode

/** A single detection from an ML model. */
@DataClassGenerate(toString = Mode.OMIT, equalsHashCode = Mode.KEEP)
data class Detection(
    val label: String,
    val confidence: Float,
    val boundingBox: RectF? = null,
    val landmarks: List<PointF>? = null,
)
