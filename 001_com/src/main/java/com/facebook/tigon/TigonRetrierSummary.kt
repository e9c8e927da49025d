package com.facebook.tigon

/** The retries of a request, and whether and when it is retried again. */
class TigonRetrierSummary(
    private val retryAttempts: Int,
    private val willRetryRequest: Boolean,
    private val errorRetryCategory: String,
    private val retryAfterDelayMS: Long,
) {
  fun retryAttempts(): Int = retryAttempts

  fun willRetryRequest(): Boolean = willRetryRequest

  fun errorRetryCategory(): String = errorRetryCategory

  /** Negative when no delay was asked for. */
  fun retryAfterDelayMS(): Long = retryAfterDelayMS
}
