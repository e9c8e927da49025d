package com.dalnera.common.bloks

import android.view.View
import androidx.core.view.ViewCompat
import com.dalnera.common.viewpoint.core.ViewpointLifecycleController

/**
 * Lifecycle controller that ties viewpoint scanning to a View's attachment to the window.
 */
class UnifiedViewpointLifecycleController : ViewpointLifecycleController(), View.OnAttachStateChangeListener {

    private var view: View? = null

    /**
     * Associates this controller with a specific View and listens for its
     * attach/detach events.
     *
     * @param view The View to monitor for attachment state changes
     */
    fun setView(view: View) {
        this.view = view
        view.addOnAttachStateChangeListener(this)
    }

    /**
     * Starts scanning if the associated view is already attached to the window.
     */
    fun check() {
        // The attach listener only fires on later attach events, so this covers a view that was
        // already attached when setView was called.
        view?.let { v ->
            if (ViewCompat.isAttachedToWindow(v)) {
                startScan()
            }
        }
    }

    /**
     * Starts scanning when the view becomes attached.
     *
     * @param v The view that was attached
     */
    override fun onViewAttachedToWindow(v: View) {
        startScan()
    }

    /**
     * Stops scanning when the view is detached.
     *
     * @param v The view that was detached
     */
    override fun onViewDetachedFromWindow(v: View) {
        // Scanning resumes through onViewAttachedToWindow if the same view is attached again.
        stopScan()
    }

    /**
     * Checks if the component is ready to start scanning.
     *
     * This requires both:
     * 1. The component is resumed
     * 2. The view is attached to the window (or no view is associated yet)
     *
     * @return true if the component can start scanning, false otherwise
     */
    override fun readyToScan(): Boolean {
        // With no view set, attachment is treated as satisfied, so only isResumed decides.
        val isAttached = view?.let { ViewCompat.isAttachedToWindow(it) } ?: true
        return isResumed && isAttached
    }
}
