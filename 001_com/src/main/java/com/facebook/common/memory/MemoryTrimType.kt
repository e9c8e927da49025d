package com.facebook.common.memory

/** Why memory is being trimmed; trimmables free more for the more severe causes. */
enum class MemoryTrimType {
  OnAppBackgrounded,
  OnSystemModerateMemory,
  OnSystemLowMemoryWhileAppInForeground,
  OnSystemLowMemoryWhileAppInBackgroundLowSeverity,
  OnSystemMemoryCriticallyLowWhileAppInForeground,
  OnCloseToDalvikHeapLimit,
}
