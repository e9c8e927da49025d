/*
 * Filters repeated clicks per view. A click is forwarded to onDebouncedClick only if that view's
 * previous click was more than debounceDelayMs earlier. The WeakHashMap does not keep views alive.
 */
package com.dalnera.common.util

import android.os.SystemClock
import android.view.View
import java.util.WeakHashMap
import kotlin.math.abs

abstract class DebouncedOnClickListener(private val debounceDelayMs: Long = 500L) :
    View.OnClickListener {
    private val lastClickMap: MutableMap<View, Long> = WeakHashMap()

    override fun onClick(clickedView: View) {
        val previousClickTimestamp = lastClickMap[clickedView]
        val currentTimestamp = SystemClock.uptimeMillis()

        // The timestamp is updated even for suppressed clicks. With a delay of 500 ms, clicks at
        // 0, 400 and 800 ms fire only the first. A gap of exactly 500 ms is also suppressed.
        lastClickMap[clickedView] = currentTimestamp

        if (previousClickTimestamp == null || abs(currentTimestamp - previousClickTimestamp) > debounceDelayMs) {
            onDebouncedClick(clickedView)
        }
    }

    abstract fun onDebouncedClick(v: View)
}
