package com.facebook.common.memory

/** Holds memory that it can free when asked. */
interface MemoryTrimmable {
  fun trim(trimType: MemoryTrimType)
}
