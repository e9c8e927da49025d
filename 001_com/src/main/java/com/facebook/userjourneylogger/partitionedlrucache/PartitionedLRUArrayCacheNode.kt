package com.facebook.userjourneylogger.partitionedlrucache

/** An object of a [PartitionedLRUArrayCache] with the partition it counts towards, if any. */
class PartitionedLRUArrayCacheNode<T>(
    val obj: T,
    val partitionKey: String?,
)
