package com.facebook.fresco.animation.bitmap.preparation

import android.graphics.Bitmap
import com.facebook.common.references.CloseableReference
import com.facebook.fresco.animation.backend.AnimationBackend
import com.facebook.fresco.animation.bitmap.BitmapFrameCache

/**
 * Interface for preparing frames in advance. Implementations can be created for advanced frame preparation such as caching of frames.
 */
interface BitmapFramePreparationStrategy {
    /**
     * Prepares frames in advance.
     *
     * @param bitmapFramePreparer implementation to use to prepare frames
     * @param bitmapFrameCache    cache to store and retrieve frames
     * @param animationBackend    the animation backend
     * @param lastDrawnFrameNumber the last drawn frame number
     */
    fun prepareFrames(
        bitmapFramePreparer: BitmapFramePreparer,
        bitmapFrameCache: BitmapFrameCache,
        animationBackend: AnimationBackend,
        lastDrawnFrameNumber: Int,
        onAnimationLoaded: (() -> Unit)? = null,
    ) {}

    /**
     * Prepares frames in advance.
     *
     * @param canvasWidth  the canvas width
     * @param canvasHeight the canvas height
     */
    fun prepareFrames(canvasWidth: Int, canvasHeight: Int, onAnimationLoaded: (() -> Unit)?) {}

    /**
     * Tries to get the bitmap of the given frame. Returns null if the frame is not available.
     *
     * @param frameNumber  the frame number
     * @param canvasWidth  the canvas width
     * @param canvasHeight the canvas height
     * @return the bitmap frame if it is available
     */
    fun getBitmapFrame(
        frameNumber: Int,
        canvasWidth: Int,
        canvasHeight: Int,
    ): CloseableReference<Bitmap?>? = null

    /**
     * Empty by default like every member here, so an implementation overrides only the hooks it
     * needs; with getBitmapFrame defaulting to null, a strategy that overrides nothing never
     * returns a frame.
     */
    fun clearFrames() {}

    /**
     * Also a no-op by default and a separate hook from clearFrames; neither default calls the
     * other.
     */
    fun onStop() {}
}
