/*
 * Coalesces bursts of values posted to a Handler. Each accepted value cancels the queued runnable
 * and reposts it, so the listener receives only the latest value once delayMs has passed without a
 * new one. Deduplication compares against lastValue. cancelPending, executePending and
 * updateValueWithoutCallback change the pending state directly, and all calls are assumed to
 * happen on the handler's thread.
 */
package com.dalnera.common.util

import android.os.Handler

open class Debouncer<T : Any?> @JvmOverloads constructor(
    private val handler: Handler,
    private val listener: DebounceListener<T>,
    private val delayMs: Long = DEFAULT_DEBOUNCE_DELAY_MS,
) {
    
    interface DebounceListener<T : Any?> {
        fun onDebouncedValue(value: T)
    }
    
    constructor(
        handler: Handler,
        delayMs: Long,
        shouldDeduplicate: Boolean,
        listener: DebounceListener<T>,
    ) : this(handler, listener, delayMs) {
        // This body runs after the property initializers, so it overrides the default of true set
        // below.
        this.shouldDeduplicate = shouldDeduplicate
    }
    
    var lastValue: T? = null
        private set
    
    private val runnable =
        object : Runnable {
            override fun run() {
                _hasPendingValue = false
                // A null lastValue is never delivered, but the pending flag is still cleared.
                listener.onDebouncedValue(lastValue ?: return)
            }
        }
    
    open fun onNewValue(value: T): Boolean {
        // A value equal to the last accepted one is rejected even if it was already delivered. For
        // example, calling onNewValue(3) twice returns false the second time and does not restart
        // the timer.
        if (shouldDeduplicate && value == lastValue) return false
        return onVerifiedNewValue(value)
    }
    
    protected fun onVerifiedNewValue(value: T): Boolean {
        // Removing the queued runnable first restarts the delay window from this call.
        handler.removeCallbacks(runnable)
        lastValue = value
        // Even with zero delay, delivery is posted rather than made inline, so it happens later on
        // the handler's thread.
        if (delayMs == 0L) {
            handler.post(runnable)
        } else {
            handler.postDelayed(runnable, delayMs)
        }
        _hasPendingValue = true
        return true
    }
    
    private var onCancelledListener: CancellationListener? = null
    
    private var _hasPendingValue: Boolean = false
    private var shouldDeduplicate: Boolean = true
    
    fun hasPendingValue(): Boolean = _hasPendingValue
    
    fun setOnCancelledListener(onCancelledListener: CancellationListener?) {
        this.onCancelledListener = onCancelledListener
    }
    
    /**
     * Because lastValue changes here, later deduplication compares new values against this one.
     */
    fun updateValueWithoutCallback(value: T) {
        cancelPending()
        lastValue = value
    }
    
    /**
     * The cancellation listener is notified on every call, whether or not a value was pending.
     */
    fun cancelPending() {
        handler.removeCallbacks(runnable)
        _hasPendingValue = false
        onCancelledListener?.onCancel()
    }
    
    /**
     * Delivers the pending value synchronously on the calling thread and skips the remaining
     * delay.
     */
    fun executePending() {
        if (_hasPendingValue == false) return
        handler.removeCallbacks(runnable)
        runnable.run()
    }
    
    interface CancellationListener {
        fun onCancel()
    }
    
    companion object {
        const val DEFAULT_DEBOUNCE_DELAY_MS = 300L
    }
}
