package com.dalnera.common.viewpoint.core

/**
 * Tells a watcher when to scan. The host calls [startScan] when it resumes and [stopScan] when it
 * pauses; scanning starts only while [readyToScan] holds.
 */
open class ViewpointLifecycleController {

    private var listener: OnLifecycleEventListener? = null

    /** Set by [startScan] and cleared by [stopScan]. */
    protected var isResumed: Boolean = false
        private set

    fun setOnLifecycleEventListener(listener: OnLifecycleEventListener?) {
        this.listener = listener
    }

    open fun readyToScan(): Boolean = isResumed

    fun startScan() {
        isResumed = true
        if (readyToScan()) {
            listener?.onStart()
        }
    }

    fun stopScan() {
        isResumed = false
        listener?.onStop()
    }

    interface OnLifecycleEventListener {
        fun onStart()

        fun onStop()
    }
}
