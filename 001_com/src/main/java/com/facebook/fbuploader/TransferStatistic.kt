package com.facebook.fbuploader

/** Bytes and time of the finished transfers, for the average upload speed. */
class TransferStatistic {
  private var totalBytes: Long = 0
  private var totalTimeMs: Long = 0

  @Synchronized
  fun addTransfer(bytes: Long, timeMs: Long) {
    totalBytes += bytes
    totalTimeMs += timeMs
  }

  /** Average speed in bytes per second; 0 before any time was counted. */
  @Synchronized
  fun avg(): Double = if (totalTimeMs <= 0) 0.0 else totalBytes * 1000.0 / totalTimeMs
}
