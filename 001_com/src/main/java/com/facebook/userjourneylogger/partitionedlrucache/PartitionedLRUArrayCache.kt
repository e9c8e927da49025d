package com.facebook.userjourneylogger.partitionedlrucache

/**
 * A Least Recently Used (LRU) cache that allows for "partitioned" minimums.  Items can be
 * added and flagged with an opaque `partitionKey` and eviction avoids evicting a partitioned
 * item if the number of items in that `partitionKey` set is less than or equal to the configured
 * minimum.  Leaving the `partitionKey` unset or using a `partitionKey` that is not in the
 * `partitionMinimums` means that the items are plain LRU items and can be evicted with just
 * the `capacity` size constraint.
 *
 * Example: A user can see 5 ads.  Use the `adId` as the partition key and have a minimum of
 * 1 item stored:
 * ```
 *     ad-1: 3
 *     ad-2: 4
 *     ad-3: 1
 *     ad-4: 0
 *     ad-5: 2
 * ```
 * This ensures that the cache is holding on to a rendering position for each adId for the purposes
 * of seen tracking.  This **does not** disqualify the cache from caching multiple items for a
 * single adId.
 */
open class PartitionedLRUArrayCache<T>(
    capacity: Int,
) : LRUArrayCache<PartitionedLRUArrayCacheNode<T>>(capacity) {
  private val partitionMinimums: MutableMap<String, Int> = mutableMapOf()

  open fun addPartition(partitionKey: String, minimumSize: Int) {
    partitionMinimums[partitionKey] = minimumSize
  }

  open fun addObject(obj: T, partitionKey: String?) {
    super.addObject(PartitionedLRUArrayCacheNode(obj, partitionKey))
  }

  open fun objectsForPartition(partitionKey: String): List<T> = buffer
    .filter {
      it.partitionKey == partitionKey
    }
    .map {
      it.obj
    }

  private fun countForPartition(partitionKey: String): Int = buffer.count {
    it.partitionKey == partitionKey
  }

  override fun evictItemForNewAddition() {
    val evictIndex = findOldestEvictableIndex()
    if (0 <= evictIndex) {
      buffer.removeAt(evictIndex)!!
    } else {
      // When every node is protected, the base eviction runs, so minimums can be broken to keep
      // within capacity.
      super.evictItemForNewAddition()
    }
  }

  private fun findOldestEvictableIndex(): Int {
    // Scans from the last index toward 0 and returns the first node that may go. A null key or a
    // key without a minimum is always evictable.
    for (index in buffer.size - 1 downTo 0) {
      val node = buffer[index]
      val partitionKey =
          if (node.partitionKey == null) {
            return index
          } else {
            node.partitionKey
          }

      val minimum = partitionMinimums[partitionKey]
      // Evictable only while the partition holds more than its minimum. With minimum 1, a
      // partition of 2 can lose a node, but a partition of 1 cannot. Each check recounts the whole
      // buffer.
      if (minimum == null || minimum < countForPartition(partitionKey)) {
        return index
      }
    }
    // Returned when every node is protected by its minimum.
    return -1
  }

  open fun getObjectAtIndex(index: Int): T? = super.objectAtIndex(index)?.obj

  open fun getNodeAtIndex(index: Int): PartitionedLRUArrayCacheNode<T>? = super.objectAtIndex(index)

  override operator fun iterator(): Iterator<PartitionedLRUArrayCacheNode<T>> =
      buffer.asReversed().iterator()

  open fun objectIterator(): Iterator<T> =
      buffer.asReversed().map { it.obj }.iterator()

  open operator fun get(index: Int): T? = getObjectAtIndex(index)
}
