package com.facebook.anna.mediavalidation.model

import android.graphics.Bitmap
import com.facebook.kotlin.compilerplugins.dataclassgenerate.annotation.DataClassGenerate
import com.facebook.kotlin.compilerplugins.dataclassgenerate.annotation.Mode

/** A single frame acquired from the media, with its position in the sequence. */
@DataClassGenerate(toString = Mode.OMIT, equalsHashCode = Mode.KEEP)
data class AcquiredFrame(
    val bitmap: Bitmap,
    val timestampMs: Long,
    val isKeyframe: Boolean,
    val frameIndex: Int,
    val totalFrames: Int,
)
