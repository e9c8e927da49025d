/*
 * Holds one acquired frame together with its derived forms: grayscale bytes, an RGB thumbnail
 * bitmap, an optional float tensor and a Long phash. Equality and hashing are written by hand so
 * that the array fields compare by content rather than by array identity.
 */
package com.facebook.anna.mediavalidation.model

import android.graphics.Bitmap
import com.facebook.kotlin.compilerplugins.dataclassgenerate.annotation.DataClassGenerate
import com.facebook.kotlin.compilerplugins.dataclassgenerate.annotation.Mode
import com.facebook.kotlin.compilerplugins.dataclassgenerate.superclass.DataClassSuper

@DataClassGenerate(
    equalsHashCode=Mode.KEEP,
    toString_uniqueJvmName=Mode.OMIT,
)
data class PreprocessedFrame(
    val source: AcquiredFrame,
    val grayscale: ByteArray,
    val thumbnailRgb: Bitmap,
    val tensorClip: FloatArray? = null,
    val phash: Long,
) : DataClassSuper() {
    /**
     * Two frames whose arrays hold the same values are equal, whereas the thumbnail uses the
     * Bitmap's own equals, not a pixel comparison.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PreprocessedFrame) return false
        if (
            !(source == other.source) ||
            !(grayscale contentEquals other.grayscale) ||
            !(thumbnailRgb == other.thumbnailRgb) ||
            !(tensorClip contentEquals other.tensorClip) ||
            phash != other.phash
        ) return false
        return true
    }
    override fun hashCode(): Int {
        var result = source.hashCode()
        result = 31 * result + grayscale.contentHashCode()
        result = 31 * result + thumbnailRgb.hashCode()
        // A null tensor adds 0, which matches equals, where two null tensors compare as equal.
        result = 31 * result + (tensorClip?.contentHashCode() ?: 0)
        result = 31 * result + phash.hashCode()
        return result
    }
}
