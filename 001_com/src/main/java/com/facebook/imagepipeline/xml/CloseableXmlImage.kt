package com.facebook.imagepipeline.xml

import android.graphics.drawable.Drawable
import com.facebook.imagepipeline.image.DefaultCloseableImage

/**
 * This is an image backed by an Xml object, represented by a Drawable.
 */
class CloseableXmlImage(
        private var drawable: Drawable?
) : DefaultCloseableImage() {
    /**
     * Returns the number of bytes taken by the image contents.
     *
     * @return approximate bitmap size in bytes
     */
    override val sizeInBytes: Int
        get() = width * height * BITMAP_BYTES_PER_PIXEL

    /**
     * Returns whether the image has been closed and its resources freed.
     */
    override var closed: Boolean = false
        private set

    override fun close() {
        // Only the reference to the drawable is dropped; the drawable itself is left untouched.
        drawable = null
        this.closed = true
    }

    /**
     * A negative intrinsic width, as for drawables without one, and a closed image both count as
     * 0, so sizeInBytes is then 0.
     */
    override val width: Int
        get() = (if ((drawable != null) && (drawable!!.intrinsicWidth >= 0)) drawable!!.intrinsicWidth else 0)

    override val height: Int
        get() = (if ((drawable != null) && (drawable!!.intrinsicHeight >= 0)) drawable!!.intrinsicHeight else 0)

    companion object {
      // Sized as if drawn into a bitmap at 4 bytes per pixel: 24 x 24 gives 2304 bytes.
      private const val BITMAP_BYTES_PER_PIXEL: Int = 4
    }
}
