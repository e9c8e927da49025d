package com.facebook.common.memory

/** Where trimmables register to be trimmed when memory runs low. */
interface MemoryTrimmableRegistry {
  fun registerMemoryTrimmable(trimmable: MemoryTrimmable)

  fun unregisterMemoryTrimmable(trimmable: MemoryTrimmable)
}
