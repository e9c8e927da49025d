/*
 * Stores one value per bucket, found by dividing each key by bucketSize, so all keys in a bucket
 * share, overwrite and count down the same value.
 */
package com.facebook.videolite.transcoder.mediaaccuracy

import java.util.HashMap

/**
 * A bucketized hash map to save presentation timestamps.
 * It is used to find any timestamps based on their presentation timestamps.
 */
class BucketizedHashMap(private val bucketSize: Long, initialKeys: Iterable<Long>? = null, initialValue: Long = 1) {

  /**
   * Keyed by bucket index, not by raw timestamp.
   */
  private val bucketIndices = HashMap<Long, Long>()

  init {
    initialKeys?.forEach { put(it, initialValue) }
  }

  private fun valueToBucketIndex(timestampUs: Long): Long =
      when {
        // Negative keys shift down one so they do not share bucket 0 with small positives: with
        // bucketSize 10, -5 maps to -1.
        timestampUs < 0 -> (timestampUs / bucketSize) - 1
        else -> (timestampUs / bucketSize)
      }

  fun put(key: Long, value: Long) {
    bucketIndices[valueToBucketIndex(key)] = value
  }

  operator fun get(timestampUs: Long): Long? = bucketIndices[valueToBucketIndex(timestampUs)]

  /**
   * Returns null and stores nothing when the bucket is absent; a count reaching zero stays stored.
   */
  fun decrease(timestampUs: Long): Long? = get(timestampUs)?.let {
    val newVal = it - 1
    put(timestampUs, newVal)
    newVal
  }

  fun remove(timestampUs: Long) {
    bucketIndices.remove(valueToBucketIndex(timestampUs))
  }

  operator fun contains(timestampUs: Long): Boolean = bucketIndices.containsKey(valueToBucketIndex(timestampUs))

  override fun toString(): String {
    return "BucketizedHashMap(bucketSize=$bucketSize, bucketIndices=$bucketIndices)"
  }
}
