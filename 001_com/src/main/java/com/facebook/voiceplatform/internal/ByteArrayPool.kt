package com.facebook.voiceplatform.internal

import java.util.LinkedList
import kotlin.math.max

/**
 * Very simple byte array store. Makes no assumptions about the length of the byte
 * arrays. However, recycles buffers of a size larger than or equal to the requested size.
 */
object ByteArrayPool {
  private const val MIN_BYTE_ARRAY_LENGTH = 4096
  private const val MAX_BYTE_ARRAYS = 20
  @JvmStatic private val byteArrays = LinkedList<ByteArray>()

  @Synchronized
  @JvmStatic
  fun acquire(minSize: Int): ByteArray {
    val i = byteArrays.iterator()
    while (i.hasNext()) {
      val byteArray = i.next()
      // First fit, so the returned array may be longer than minSize and callers must track their
      // own length.
      if (byteArray.size >= minSize) {
        i.remove()
        return byteArray
      }
    }
    // For example, acquire(100) yields a 4096-byte array.
    return ByteArray(max(MIN_BYTE_ARRAY_LENGTH, minSize))
  }

  @Synchronized
  @JvmStatic
  fun release(byteArray: ByteArray) {
    // Once 20 arrays are held, further releases are dropped.
    if (byteArrays.size < MAX_BYTE_ARRAYS) {
      byteArrays.add(byteArray)
    }
  }
}
