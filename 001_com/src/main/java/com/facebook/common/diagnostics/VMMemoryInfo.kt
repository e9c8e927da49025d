package com.facebook.common.diagnostics

/** The Java heap of this process at one moment: the bytes in use and the most it may grow to. */
class VMMemoryInfo(val usedBytes: Long, val maxBytes: Long) {
  companion object {
    @JvmStatic
    fun current(): VMMemoryInfo {
      val runtime = Runtime.getRuntime()
      return VMMemoryInfo(runtime.totalMemory() - runtime.freeMemory(), runtime.maxMemory())
    }
  }
}
