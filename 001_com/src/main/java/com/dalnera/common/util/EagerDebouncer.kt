/*
 * Hands each new value to the listener at once, via the handler, and drops repeats of the same
 * value inside the threshold window; the companion function applies the same gating to any action
 * under a string key.
 */
package com.dalnera.common.util

import android.os.Handler
import android.os.Looper
import java.util.HashMap

/**
 * Delivers a new value to the listener right away and ignores the same value
 * again until the threshold has passed.
 */
open class EagerDebouncer<T : Any>(
    private val handler: Handler = Handler(Looper.myLooper() ?: Looper.getMainLooper()),
    private val thresholdMs: Long = 300L,
    private val listener: Debouncer.DebounceListener<T>,
) {
    private var lastValue: T? = null
    private var ts = 0L

    fun onNewValue(value: T) {
        // A different value always passes, while an equal one passes only once more than
        // thresholdMs has elapsed since the last delivery, e.g. 301 ms with the default 300.
        if (value != lastValue || System.currentTimeMillis() - ts > thresholdMs) {
            ts = System.currentTimeMillis()
            lastValue = value

            handler.post {
                listener.onDebouncedValue(value)
            }

            handler.postDelayed({ lastValue = null }, thresholdMs)
        }
    }

    companion object {
        private val debounceMap by lazy { HashMap<String, Long>() }

        fun debounce(key: String, thresholdMs: Long = 300L, onDebouncedValue: () -> Unit) {
            val lastCallTime: Long = debounceMap[key] ?: 0L
            // Skips the call if this key ran within thresholdMs; an unknown key reads as time
            // zero, so it runs.
            if (lastCallTime + thresholdMs > System.currentTimeMillis()) {
                return
            }
            onDebouncedValue()
            debounceMap[key] = System.currentTimeMillis()

            Handler(Looper.getMainLooper()).postDelayed({ debounceMap.remove(key) }, thresholdMs)
        }
    }
}
