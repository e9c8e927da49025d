package com.facebook.codecmanagement.impl

import android.os.SystemClock
import com.facebook.codecmanagement.UseCase
import com.facebook.debug.log.BLog
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong

/**
 * Tracks codecs that were fetched from the codec pool but not returned. This helps identify leaks in the codec pool by tracking
 * codecs that were obtained but never returned.
 *
 * Tracking is best-effort and capped to bound memory: at most [MAX_TRACKED_CODECS] unreturned entries are held at once.
 * Once the cap is hit, newly fetched codecs are not tracked (until existing entries are returned) and a log
 * warning is emitted. This also protects against callers that fetch codecs but never return them.
 *
 * Keys consist of poolId (upper 32 bits) and codecId (lower 32 bits).
 */
object CodecLeakDetector {
  private const val TAG = "CodecLeakDetector"

  /** Maximum number of unreturned codec entries tracked at once. */
  private const val MAX_TRACKED_CODECS = 128

  /**
   * Caps queued intervals between drains. Returns beyond it are not recorded.
   */
  private const val MAX_TRACKED_INTERVALS = 500

  /** Returns a unique ID for a new pool. */
  fun nextPoolId(): Long = poolIdCounter.getAndIncrement()

  private val poolIdCounter = AtomicLong(0)

  /**
   * Tracks codecs that were fetched from the pool but not yet returned.
   * Key: Long (upper 32 bits = poolId, lower 32 bits = codecId)
   *
   * Bounded at MAX_TRACKED_CODECS entries; additions beyond the cap are dropped (see [onCodecFetched]).
   */
  private val fetchedCodecs = ConcurrentHashMap<Long, CodecInfo>()

  /** Set once the tracker hits the capacity limit, so the warning is logged once per saturation. */
  private val saturated = AtomicBoolean(false)

  /**
   * ConcurrentLinkedQueue.size walks the whole queue, so a separate counter tracks the cap.
   */
  private val completedIntervals = ConcurrentLinkedQueue<CodecInterval>()
  private val intervalCount = AtomicInteger(0)

  /**
   * Records that a codec was fetched from the pool.
   *
   * Best-effort and capped: if [MAX_TRACKED_CODECS] unreturned entries are already tracked, no new entry is added
   * (returned entries will free up space for future tracking).
   */
  fun onCodecFetched(poolId: Long, codecId: Long, codecType: String, useCase: UseCase) {
    // A fetch skipped while full is never recorded. Its later return therefore removes nothing and
    // adds no interval.
    if (fetchedCodecs.size >= MAX_TRACKED_CODECS) {
      // compareAndSet lets only one thread log the warning per saturation.
      if (saturated.compareAndSet(false, true)) {
        BLog.w(TAG, "CodecLeakDetector: tracker saturated at $MAX_TRACKED_CODECS entries, no longer tracking new fetches")
      }
      return
    }
    fetchedCodecs[key(poolId, codecId)] = CodecInfo(poolId, codecId, codecType, useCase, Thread.currentThread().name)
  }

  /** Records that a codec was returned to the pool. */
  fun onCodecReturned(poolId: Long, codecId: Long) {
    val removed = fetchedCodecs.remove(key(poolId, codecId))
    // Incrementing first reserves a slot. If that passes the interval cap, the else branch gives
    // the slot back and the interval is dropped.
    if (removed != null && intervalCount.incrementAndGet() <= MAX_TRACKED_INTERVALS) {
      completedIntervals.add(CodecInterval(removed.useCase, removed.fetchTimeMs, SystemClock.elapsedRealtime()))
    } else if (removed != null) {
      intervalCount.decrementAndGet()
    }

    // If we were saturated and have now freed up room, resume best-effort tracking.
    if (saturated.get() && fetchedCodecs.size < MAX_TRACKED_CODECS) {
      saturated.set(false)
    }
  }

  /** Returns true if there are any codecs that were fetched but not returned. */
  fun hasUnreturnedCodecs(): Boolean = fetchedCodecs.isNotEmpty()

  /** Returns a snapshot map of all unreturned codecs. */
  fun getUnreturnedCodecInfo(): Map<Long, CodecInfo> = fetchedCodecs.toMap()

  /**
   * Prints information about all unreturned codecs.
   */
  fun printUnreturnedCodecs() {
    if (fetchedCodecs.isEmpty()) {
      BLog.d(TAG, "No unreturned codecs")
      return
    }

    // Copying once makes the count and the details come from the same snapshot.
    val entries = fetchedCodecs.entries.toList()
    val details = entries.joinToString { "${it.key}: ${it.value}" }
    BLog.w(TAG, "Unreturned codecs (count=${entries.size}): [$details]")
  }

  /**
   * Drains all recorded codec usage intervals into the given annotations map.
   */
  fun addIntervalAnnotations(map: HashMap<String, String>) {
    val drainedIntervals = mutableListOf<CodecInterval>()
    while (true) {
      val interval = completedIntervals.poll() ?: break
      drainedIntervals.add(interval)
    }
    // Subtracts only what was drained, because returns may add intervals while polling runs.
    intervalCount.addAndGet(-drainedIntervals.size)

    map["codec_usage_intervals_count"] = drainedIntervals.size.toString()
    if (drainedIntervals.isNotEmpty()) {
      // Each interval is written as useCase,fetchTimeMs,returnTimeMs, and intervals are separated
      // by "|".
      map["codec_usage_intervals"] = drainedIntervals.joinToString(separator = "|") {
        "${it.useCase},${it.fetchTimeMs},${it.returnTimeMs}"
      }
    }
  }

  /**
   * Discards intervals without reporting them and resets the cap counter.
   */
  fun clearIntervals() {
    completedIntervals.clear()
    intervalCount.set(0)
  }

  /**
   * Adds information about unreturned codecs to the given annotations map for debugging visibility.
   * @return True if there are unreturned codecs, false otherwise.
   */
  fun addDebugAnnotations(map: HashMap<String, String>): Boolean {
    map["unreturned_codecs_number"] = fetchedCodecs.size.toString()
    // Lists at most the last 50 values in map iteration order, while the count above still covers
    // all of them.
    map["unreturned_codecs"] = fetchedCodecs.values.toList().takeLast(50).joinToString(separator = "|")
    return hasUnreturnedCodecs()
  }

  /**
   * codecId is masked to its low 32 bits so it cannot spill into the pool half, and shifting keeps
   * only poolId's low 32 bits. Example: poolId 2 and codecId 5 give 0x0000000200000005.
   */
  private fun key(poolId: Long, codecId: Long): Long = (poolId shl 32) or (codecId and 0xFFFFFFFFL)
}
