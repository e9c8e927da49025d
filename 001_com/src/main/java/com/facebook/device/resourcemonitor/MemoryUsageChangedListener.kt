package com.facebook.device.resourcemonitor

import com.facebook.common.diagnostics.VMMemoryInfo

/** Told by [ResourceManager] of the heap on each memory callback of the system. */
interface MemoryUsageChangedListener {
  fun onTrimMemory(memoryInfo: VMMemoryInfo, level: Int)

  fun onMemoryUsageChanged(memoryInfo: VMMemoryInfo)
}
