/*
 * Builds analytics events for proxy media transcoding sessions and jobs and hands them to an
 * optional EventLogger. Each public log method packs its arguments into a fresh JSONObject,
 * serializes it to one string under the proxy_media_stats key, and passes it to logEvent. logEvent
 * then adds the current composer and player session ids and, when one is set, the transcode mode.
 * Those values are mutable volatile fields changed through updateSession and updateTranscodeMode,
 * so each event carries whatever values were last written before the call. When the logger is
 * null, events are still built but then dropped.
 */
package com.facebook.videolite.transcoder.resizer.proxymedia

import com.facebook.fbuploader.EventLogger
import org.json.JSONException
import org.json.JSONObject

/**
 * The constructor arguments only seed the session id properties; after construction, updateSession
 * is the only way to change them, because their setters are private.
 */
class MediaProxyLogger(
    private val logger: EventLogger?,
    composerSessionId: String,
    playerSessionId: String
) {
  /**
   * Volatile so that a write made by updateSession on one thread is seen by log calls running on
   * another thread without further locking.
   */
  @Volatile var composerSessionId: String = composerSessionId
    private set

  @Volatile var playerSessionId: String = playerSessionId
    private set

  /**
   * Starts empty, and empty means "no mode": logEvent omits the transcode_mode key entirely, so
   * passing "" to updateTranscodeMode removes the key from later events.
   */
  @Volatile var transcodeMode: String = ""
    private set

  /**
   * The two ids are assigned one after the other without a lock, and each assignment is a separate
   * volatile write.
   */
  fun updateSession(composerSessionId: String, playerSessionId: String) {
    this.composerSessionId = composerSessionId
    this.playerSessionId = playerSessionId
  }

  fun updateTranscodeMode(mode: String) {
    transcodeMode = mode
  }

  /**
   * The config object is nested as a JSON value inside the stats object rather than as a string,
   * so it appears as a sub-object after toString; the JSONException declaration follows org.json's
   * put.
   */
  @Throws(JSONException::class)
  fun logProxyMediaSessionStart(
      sessionId: String,
      totalEligibleJobs: Int,
      cachedProxyCount: Int,
      config: JSONObject,
      availableStorageBytes: Long
  ) {
    val proxyMediaStats =
        JSONObject().apply {
          put(KEY_SESSION_ID, sessionId)
          put(KEY_TOTAL_ELIGIBLE_JOBS, totalEligibleJobs)
          put(KEY_CACHED_PROXY_COUNT, cachedProxyCount)
          put(KEY_CONFIG, config)
          put(KEY_AVAILABLE_STORAGE_BYTES, availableStorageBytes)
        }
    // Every event sends exactly one extra of its own, the serialized stats string; the session ids
    // and mode are added by logEvent rather than here.
    logEvent(
        PROXY_MEDIA_SESSION_START,
        mapOf(KEY_PROXY_MEDIA_STATS to proxyMediaStats.toString()),
    )
  }

  @Throws(JSONException::class)
  fun logProxyMediaJobStart(
      sessionId: String,
      jobId: String,
      sourceMetadata: JSONObject,
      targetParams: JSONObject,
      availableStorageBytes: Long
  ) {
    val proxyMediaStats =
        JSONObject().apply {
          put(KEY_SESSION_ID, sessionId)
          put(KEY_JOB_ID, jobId)
          put(KEY_SOURCE, sourceMetadata)
          put(KEY_TARGET, targetParams)
          put(KEY_AVAILABLE_STORAGE_BYTES, availableStorageBytes)
        }
    logEvent(
        PROXY_MEDIA_JOB_START,
        mapOf(KEY_PROXY_MEDIA_STATS to proxyMediaStats.toString()),
    )
  }

  /**
   * The pause-related parameters default to 0, so callers that do not track pausing still emit all
   * three keys, with zero values. A null encoderName is recorded as "unknown" so the key is always
   * present.
   */
  fun logProxyMediaJobEnd(
      sessionId: String,
      jobId: String,
      latencyMs: Long,
      outputFileSizeBytes: Long,
      encoderName: String?,
      availableStorageBytes: Long,
      totalPausedMs: Long = 0,
      pauseCount: Int = 0,
      activeTranscodeMs: Long = 0,
  ) {
    val proxyMediaStats =
        JSONObject().apply {
          put(KEY_SESSION_ID, sessionId)
          put(KEY_JOB_ID, jobId)
          put(KEY_LATENCY_MS, latencyMs)
          put(KEY_OUTPUT_FILE_SIZE_BYTES, outputFileSizeBytes)
          put(KEY_ENCODER_NAME, encoderName ?: "unknown")
          put(KEY_AVAILABLE_STORAGE_BYTES, availableStorageBytes)
          put(KEY_TOTAL_PAUSED_MS, totalPausedMs)
          put(KEY_PAUSE_COUNT, pauseCount)
          put(KEY_ACTIVE_TRANSCODE_MS, activeTranscodeMs)
        }
    logEvent(PROXY_MEDIA_JOB_END, mapOf(KEY_PROXY_MEDIA_STATS to proxyMediaStats.toString()))
  }

  /**
   * A null errorTrace is stored as an empty string rather than being left out, so failed-job
   * events always contain the error_trace key.
   */
  fun logProxyMediaJobFailed(
      sessionId: String,
      jobId: String,
      latencyMs: Long,
      errorTrace: String?,
      availableStorageBytes: Long
  ) {
    val proxyMediaStats =
        JSONObject().apply {
          put(KEY_SESSION_ID, sessionId)
          put(KEY_JOB_ID, jobId)
          put(KEY_LATENCY_MS, latencyMs)
          put(KEY_ERROR_TRACE, errorTrace ?: "")
          put(KEY_AVAILABLE_STORAGE_BYTES, availableStorageBytes)
        }
    logEvent(
        PROXY_MEDIA_JOB_FAILED,
        mapOf(KEY_PROXY_MEDIA_STATS to proxyMediaStats.toString()),
    )
  }

  /**
   * A null cancelReason becomes an empty string, as errorTrace does for failures.
   */
  fun logProxyMediaJobCancelled(
      sessionId: String,
      jobId: String,
      latencyMs: Long,
      statusAtCancellation: String,
      progressAtCancel: Double,
      availableStorageBytes: Long,
      cancelReason: String?,
  ) {
    val proxyMediaStats =
        JSONObject().apply {
          put(KEY_SESSION_ID, sessionId)
          put(KEY_JOB_ID, jobId)
          put(KEY_LATENCY_MS, latencyMs)
          put(KEY_STATUS_AT_CANCELLATION, statusAtCancellation)
          // org.json rejects NaN or infinite doubles with JSONException, so a non-finite
          // progressAtCancel would propagate out of this call.
          put(KEY_PROGRESS_AT_CANCEL, progressAtCancel)
          put(KEY_AVAILABLE_STORAGE_BYTES, availableStorageBytes)
          put(KEY_CANCEL_REASON, cancelReason ?: "")
        }
    logEvent(
        PROXY_MEDIA_JOB_CANCELLED,
        mapOf(KEY_PROXY_MEDIA_STATS to proxyMediaStats.toString()),
    )
  }

  /**
   * Counts and totals are recorded exactly as given; nothing here checks that completed, failed
   * and cancelled add up to totalEligibleJobs.
   */
  fun logProxyMediaSessionEnd(
      sessionId: String,
      totalEligibleJobs: Int,
      completedJobCount: Int,
      failedJobCount: Int,
      cancelledJobCount: Int,
      totalElapsedTimeMs: Long,
      totalFailedElapsedTimeMs: Long,
      totalCancelledElapsedTimeMs: Long,
      totalOutputFileSizeBytes: Long,
      sessionDurationMs: Long,
      availableStorageBytes: Long
  ) {
    val proxyMediaStats =
        JSONObject().apply {
          put(KEY_SESSION_ID, sessionId)
          put(KEY_TOTAL_ELIGIBLE_JOBS, totalEligibleJobs)
          put(KEY_COMPLETED_JOBS, completedJobCount)
          put(KEY_FAILED_JOBS, failedJobCount)
          put(KEY_CANCELLED_JOBS, cancelledJobCount)
          put(KEY_TOTAL_ELAPSED_TIME_MS, totalElapsedTimeMs)
          put(KEY_TOTAL_FAILED_ELAPSED_TIME_MS, totalFailedElapsedTimeMs)
          put(KEY_TOTAL_CANCELLED_ELAPSED_TIME_MS, totalCancelledElapsedTimeMs)
          put(KEY_TOTAL_OUTPUT_SIZE_BYTES, totalOutputFileSizeBytes)
          put(KEY_SESSION_DURATION_MS, sessionDurationMs)
          put(KEY_AVAILABLE_STORAGE_BYTES, availableStorageBytes)
        }
    logEvent(
        PROXY_MEDIA_SESSION_END,
        mapOf(KEY_PROXY_MEDIA_STATS to proxyMediaStats.toString()),
    )
  }

  /**
   * Common fields go in first and putAll(extras) runs last, so an extras key with the same name
   * would replace a common one; every caller here passes only proxy_media_stats, so no such clash
   * occurs. For example, with composer "c1", player "p1" and an empty mode, the map is
   * composer_session_id=c1, player_session_id=p1, proxy_media_stats=<json>.
   */
  private fun logEvent(eventName: String, extras: Map<String, String>) {
    // buildMap returns a read-only map, so the logger receives a snapshot taken at call time that
    // later updates cannot alter.
    val allExtras = buildMap {
      put(KEY_COMPOSER_SESSION_ID, composerSessionId)
      put(KEY_PLAYER_SESSION_ID, playerSessionId)
      if (transcodeMode.isNotEmpty()) {
        put(KEY_TRANSCODE_MODE, transcodeMode)
      }
      putAll(extras)
    }
    // With a null logger this is a no-op, but the JSON has already been built and serialized by
    // the caller.
    logger?.logEvent(eventName, allExtras)
  }

  companion object {
    private const val PROXY_MEDIA_SESSION_START = "proxy_media_session_start"
    private const val PROXY_MEDIA_JOB_START = "proxy_media_job_start"
    private const val PROXY_MEDIA_JOB_END = "proxy_media_job_end"
    private const val PROXY_MEDIA_JOB_FAILED = "proxy_media_job_failed"
    private const val PROXY_MEDIA_JOB_CANCELLED = "proxy_media_job_cancelled"
    private const val PROXY_MEDIA_SESSION_END = "proxy_media_session_end"

    private const val KEY_PROXY_MEDIA_STATS = "proxy_media_stats"
    private const val KEY_COMPOSER_SESSION_ID = "composer_session_id"
    private const val KEY_PLAYER_SESSION_ID = "player_session_id"
    private const val KEY_TRANSCODE_MODE = "transcode_mode"
    private const val KEY_SESSION_ID = "session_id"
    private const val KEY_JOB_ID = "job_id"
    private const val KEY_SOURCE = "source"
    private const val KEY_TARGET = "target"
    private const val KEY_LATENCY_MS = "latency_ms"
    private const val KEY_OUTPUT_FILE_SIZE_BYTES = "output_file_size_bytes"
    private const val KEY_ENCODER_NAME = "encoder_name"
    private const val KEY_ERROR_TRACE = "error_trace"
    private const val KEY_STATUS_AT_CANCELLATION = "status_at_cancellation"
    private const val KEY_PROGRESS_AT_CANCEL = "progress_at_cancel"
    private const val KEY_TOTAL_ELIGIBLE_JOBS = "total_eligible_jobs"
    private const val KEY_COMPLETED_JOBS = "completed_jobs"
    private const val KEY_FAILED_JOBS = "failed_jobs"
    private const val KEY_CANCELLED_JOBS = "cancelled_jobs"
    private const val KEY_TOTAL_ELAPSED_TIME_MS = "total_elapsed_time_ms"
    private const val KEY_TOTAL_FAILED_ELAPSED_TIME_MS = "total_failed_elapsed_time_ms"
    private const val KEY_TOTAL_CANCELLED_ELAPSED_TIME_MS = "total_cancelled_elapsed_time_ms"
    private const val KEY_TOTAL_OUTPUT_SIZE_BYTES = "total_output_size_bytes"
    private const val KEY_SESSION_DURATION_MS = "session_duration_ms"
    /**
     * Unlike the other keys, this constant and the ones from KEY_DURATION_MS down are public, so
     * code outside this class can use the same key names when it builds the JSON objects passed in
     * here.
     */
    const val KEY_AVAILABLE_STORAGE_BYTES = "available_storage_bytes"
    private const val KEY_CACHED_PROXY_COUNT = "cached_proxy_count"
    private const val KEY_CONFIG = "config"
    private const val KEY_CANCEL_REASON = "cancel_reason"
    private const val KEY_TOTAL_PAUSED_MS = "total_paused_ms"
    private const val KEY_PAUSE_COUNT = "pause_count"
    private const val KEY_ACTIVE_TRANSCODE_MS = "active_transcode_ms"
    const val KEY_DURATION_MS = "duration_ms"
    const val KEY_FILE_SIZE_BYTES = "file_size_bytes"
    const val KEY_WIDTH = "width"
    const val KEY_HEIGHT = "height"
    const val KEY_IS_FPS_OVERRIDE = "is_fps_override"
    const val KEY_IS_GOP_CHECK = "is_gop_check"
    const val KEY_IS_HDR = "is_hdr"
    const val KEY_GOP_MS = "gop_ms"
    const val KEY_IFRAME_INTERVAL_S = "iframe_interval_s"
    const val KEY_CODEC = "codec"
    const val KEY_PROXY_SIZE_PX = "proxy_size_px"
    const val KEY_GOP_THRESHOLD_MS = "gop_threshold_ms"
    const val KEY_DURATION_THRESHOLD_MS = "duration_threshold_ms"
    const val KEY_MIN_DURATION_THRESHOLD_MS = "min_duration_threshold_ms"
    const val KEY_MIN_SIZE_THRESHOLD_PX = "min_size_threshold_px"
    const val KEY_MAX_SIZE_THRESHOLD_PX = "max_size_threshold_px"
  }
}
