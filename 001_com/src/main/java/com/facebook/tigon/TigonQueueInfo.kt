package com.facebook.tigon

/**
 * Information about how long a network request spent in queue.
 */
class TigonQueueInfo(private val _durationMS: Long) {
  /**
   * Returned exactly as passed to the constructor, with no range check or unit conversion.
   */
  fun durationMS(): Long = _durationMS
}
