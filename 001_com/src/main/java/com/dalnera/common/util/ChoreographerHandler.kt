/*
 * Runs a repeating frame loop on the Choreographer. startAnimation posts this handler with
 * animationDelayMs, and each doFrame forwards the frame to the wrapped callback and posts again
 * while isAnimating is set. The callback is held through a WeakReference, so once it has been
 * collected no further frames are posted.
 */
package com.dalnera.common.util

import android.view.Choreographer
import java.lang.ref.WeakReference

class ChoreographerHandler(
    callback: Choreographer.FrameCallback,
    private val animationDelayMs: Long
) : Choreographer.FrameCallback {
    private val frameCallbackWeakRef: WeakReference<Choreographer.FrameCallback> = WeakReference(callback)
    private var isAnimating = false

    fun startAnimation() {
        // This guard keeps repeated start calls from posting a second chain of frame callbacks.
        if (!isAnimating) {
            isAnimating = true
            Choreographer.getInstance().postFrameCallbackDelayed(this, animationDelayMs)
        }
    }

    fun stopAnimation() {
        isAnimating = false
        Choreographer.getInstance().removeFrameCallback(this)
    }

    override fun doFrame(frameTimeNanos: Long) {
        frameCallbackWeakRef.get()?.let {
            it.doFrame(frameTimeNanos)
            if (isAnimating) {
                Choreographer.getInstance().postFrameCallbackDelayed(this, animationDelayMs)
            }
        }
    }
}
