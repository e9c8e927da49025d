package com.facebook.userjourneylogger.partitionedlrucache

/**
 * A fixed-capacity cache that keeps the most recently added objects. The newest object is at index
 * 0 and the oldest at the end; adding to a full cache first evicts.
 */
open class LRUArrayCache<T>(
    private val capacity: Int,
) : Iterable<T> {
  protected val buffer: MutableList<T> = ArrayList(capacity)

  open fun addObject(obj: T) {
    if (buffer.size >= capacity) {
      evictItemForNewAddition()
    }
    buffer.add(0, obj)
  }

  /** Removes the oldest object. */
  protected open fun evictItemForNewAddition() {
    if (buffer.isNotEmpty()) {
      buffer.removeAt(buffer.size - 1)
    }
  }

  open fun objectAtIndex(index: Int): T? = buffer.getOrNull(index)

  override operator fun iterator(): Iterator<T> = buffer.iterator()
}
