/*
 * Exercises a capacity-bounded cache in which objects may join named partitions that each keep a
 * minimum count, and checks which object is evicted once capacity is exceeded. One test expects a
 * partition above its minimum to lose its oldest member, and then to be held at its minimum while
 * an unpartitioned node goes instead. The other expects the oldest node to go when every node is
 * at its minimum.
 */
package com.facebook.userjourneylogger.partitionedlrucache;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class PartitionedLRUArrayCacheTest {

  @Test
  public void keepsAPartitionAtItsMinimumWhileAnotherNodeCanGo() {
    PartitionedLRUArrayCache<String> cache = new PartitionedLRUArrayCache<>(3);
    cache.addPartition("ad", 1);
    cache.addObject("a1", "ad");
    cache.addObject("a2", "ad");
    cache.addObject("o1", null);

    // Above its minimum the partition's oldest node goes first.
    cache.addObject("o2", null);
    assertEquals(Arrays.asList("a2"), cache.objectsForPartition("ad"));

    // Before this call the cache holds o2, a2 and o1 at capacity 3. Adding o3 cannot take a2,
    // because "ad" is at its minimum of 1, so o1, the oldest free node, goes. get(0) is the newest
    // entry.
    cache.addObject("o3", null);
    assertEquals(Arrays.asList("a2"), cache.objectsForPartition("ad"));
    assertEquals("o3", cache.get(0));
    assertEquals("o2", cache.get(1));
    assertEquals("a2", cache.get(2));
  }

  @Test
  public void evictsTheOldestWhenEveryNodeIsAtItsMinimum() {
    PartitionedLRUArrayCache<String> cache = new PartitionedLRUArrayCache<>(2);
    cache.addPartition("x", 1);
    cache.addPartition("y", 1);
    cache.addObject("x1", "x");
    cache.addObject("y1", "y");
    // The cache is full with x1 and y1 when y2 arrives. Both partitions are at their minimum of 1,
    // so x1, the oldest, is evicted, and y is listed newest first.
    cache.addObject("y2", "y");

    assertEquals(Arrays.asList("y2", "y1"), cache.objectsForPartition("y"));
    assertEquals(0, cache.objectsForPartition("x").size());
  }
}
