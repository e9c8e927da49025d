package com.facebook.anna.mediavalidation.model

import android.graphics.Bitmap
import android.net.Uri
import com.facebook.kotlin.compilerplugins.dataclassgenerate.annotation.DataClassGenerate
import com.facebook.kotlin.compilerplugins.dataclassgenerate.annotation.Mode

/**
 * Describes the media to validate — either a photo or a video clip. An image may optionally
 * carry an already decoded [Bitmap].
 */
sealed class MediaInput {

    /**
     * Equality includes bitmap, so an undecoded and a decoded image of one uri differ.
     */
    @DataClassGenerate(toString = Mode.OMIT, equalsHashCode = Mode.KEEP)
    data class Image(
        val uri: Uri,
        val bitmap: Bitmap? = null,
    ) : MediaInput()

    /**
     * Equality covers durationMs too, not only the uri.
     */
    @DataClassGenerate(toString = Mode.OMIT, equalsHashCode = Mode.KEEP)
    data class Video(val uri: Uri, val durationMs: Long) : MediaInput()
}
