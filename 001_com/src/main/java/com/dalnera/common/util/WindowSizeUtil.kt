package com.dalnera.common.util

import android.content.Context
import android.view.WindowManager

object WindowSizeUtil {
    private var windowHeight: Int? = null

    /** The window's height in pixels, measured on the first call and kept for the process. */
    @JvmStatic
    fun getWindowHeightCached(context: Context): Int =
        windowHeight ?: checkNotNull(context.getSystemService(WindowManager::class.java))
            .currentWindowMetrics.bounds.height().also { windowHeight = it }
}
