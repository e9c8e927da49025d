package com.facebook.common.memory.manager

import android.content.ComponentCallbacks2

/** Told of each memory trim, before the trimmables run. */
fun interface TrimListener {
  fun onTrim(trimType: TrimType)

  /** The system's trim levels, and the heap running close to its limit. */
  enum class TrimType {
    RUNNING_MODERATE,
    RUNNING_LOW,
    RUNNING_CRITICAL,
    UI_HIDDEN,
    BACKGROUND,
    MODERATE,
    COMPLETE,
    JAVA_HEAP_ALMOST_FULL;

    companion object {
      /** The type of a ComponentCallbacks2 trim level; null for a level it doesn't know. */
      @JvmStatic
      fun fromComponentCallbacksLevel(level: Int): TrimType? =
          when (level) {
            ComponentCallbacks2.TRIM_MEMORY_RUNNING_MODERATE -> RUNNING_MODERATE
            ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW -> RUNNING_LOW
            ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL -> RUNNING_CRITICAL
            ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN -> UI_HIDDEN
            ComponentCallbacks2.TRIM_MEMORY_BACKGROUND -> BACKGROUND
            ComponentCallbacks2.TRIM_MEMORY_MODERATE -> MODERATE
            ComponentCallbacks2.TRIM_MEMORY_COMPLETE -> COMPLETE
            else -> null
          }
    }
  }
}
