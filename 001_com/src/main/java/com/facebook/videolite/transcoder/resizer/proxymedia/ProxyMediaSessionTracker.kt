/*
 * Counts and times the jobs of one proxy session and writes start, per-job and end events to the
 * logger. startSession resets every counter and logs the experiment's thresholds. recordJobStarted
 * stamps a job's start time. Each of the three outcome methods turns that stamp into a latency,
 * adds to its own counter and time total, logs the job, then checks whether the session can end.
 * Every public method is synchronized on the tracker, so the counters and the start-time map
 * change on one thread at a time.
 */
package com.facebook.videolite.transcoder.resizer.proxymedia

import android.os.SystemClock
import android.util.Log
import com.facebook.videolite.experiment.ProxyMediaExperiment
import java.util.UUID
import org.json.JSONObject

/**
 * Logs a proxy session through [MediaProxyLogger]: its start, each job's start and outcome with
 * its latency, and the session's end once every eligible job has an outcome.
 */
internal class ProxyMediaSessionTracker(
    private val logger: MediaProxyLogger,
    private val jobTracker: TranscodingJobTracker,
) {
  /**
   * Set by startSession; every later job and end event carries it.
   */
  private var sessionId = ""
  private var sessionStartMs = 0L
  private var eligibleJobs = 0
  /**
   * Start time per job id. An entry is removed when the job gets an outcome, so a second outcome
   * for the same id reports a latency of 0.
   */
  private val jobStartMs = HashMap<String, Long>()
  private var completed = 0
  private var failed = 0
  private var cancelled = 0
  /**
   * Latency total of completed jobs only; failed and cancelled jobs are summed in the next two
   * fields.
   */
  private var elapsedMs = 0L
  private var failedElapsedMs = 0L
  private var cancelledElapsedMs = 0L
  private var outputBytes = 0L

  @Synchronized
  fun startSession(
      eligibleJobCount: Int,
      cachedProxyCount: Int,
      experiment: ProxyMediaExperiment,
      availableStorageBytes: Long,
  ) {
    // A fresh random id per session keeps the events of different sessions apart.
    sessionId = UUID.randomUUID().toString()
    // elapsedRealtime is monotonic and includes deep sleep, so session and job durations don't
    // move when the wall clock is changed.
    sessionStartMs = SystemClock.elapsedRealtime()
    // The number of outcomes maybeEndSession waits for before it can log the end.
    eligibleJobs = eligibleJobCount
    // All totals start again from zero, so nothing from an earlier session is carried into this
    // one.
    completed = 0
    failed = 0
    cancelled = 0
    elapsedMs = 0
    failedElapsedMs = 0
    cancelledElapsedMs = 0
    outputBytes = 0
    // Records the eligibility thresholds and proxy size in force, so the session's results can be
    // read against them.
    val config =
        JSONObject()
            .put("min_size_px", experiment.sourceMinSizeThresholdPixels)
            .put("max_size_px", experiment.sourceMaxSizeThresholdPixels)
            .put("duration_threshold_ms", experiment.proxyMediaSourceVideoDurationThresholdMs)
            .put("gop_threshold_ms", experiment.proxyMediaSourceVideoGopThresholdMs)
            .put("proxy_size_px", experiment.proxySizePixels)
    logger.logProxyMediaSessionStart(
        sessionId, eligibleJobCount, cachedProxyCount, config, availableStorageBytes)
  }

  @Synchronized
  fun recordJobStarted(jobId: String, source: JSONObject, target: JSONObject) {
    // Starting the same job id again overwrites its earlier start time.
    jobStartMs[jobId] = SystemClock.elapsedRealtime()
    logger.logProxyMediaJobStart(sessionId, jobId, source, target, ProxyMediaManager.availableStorageBytes())
  }

  @Synchronized
  fun recordJobCompleted(jobId: String, outputSizeBytes: Long, encoderName: String?) {
    // Latency is taken before the counters change; it also drops the job's start entry.
    val latencyMs = latencyOf(jobId)
    completed++
    elapsedMs += latencyMs
    outputBytes += outputSizeBytes
    logger.logProxyMediaJobEnd(
        sessionId, jobId, latencyMs, outputSizeBytes, encoderName, ProxyMediaManager.availableStorageBytes())
    // The end check runs after the job's own event, so the session end is always logged after the
    // outcome that completes it.
    maybeEndSession()
  }

  @Synchronized
  fun recordJobFailed(jobId: String, error: Throwable) {
    val latencyMs = latencyOf(jobId)
    failed++
    failedElapsedMs += latencyMs
    logger.logProxyMediaJobFailed(
        sessionId, jobId, latencyMs, Log.getStackTraceString(error), ProxyMediaManager.availableStorageBytes())
    maybeEndSession()
  }

  @Synchronized
  fun recordJobCancelled(jobId: String, statusAtCancellation: String, progressAtCancel: Double) {
    val latencyMs = latencyOf(jobId)
    cancelled++
    cancelledElapsedMs += latencyMs
    logger.logProxyMediaJobCancelled(
        sessionId,
        jobId,
        latencyMs,
        statusAtCancellation,
        progressAtCancel,
        ProxyMediaManager.availableStorageBytes(),
        null)
    maybeEndSession()
  }

  /**
   * Elapsed time since the job's recorded start, or 0 when none was recorded. For example, a start
   * at 10_000 ms and a call at 12_500 ms give 2_500.
   */
  private fun latencyOf(jobId: String): Long =
      jobStartMs.remove(jobId)?.let { SystemClock.elapsedRealtime() - it } ?: 0L

  private fun maybeEndSession() {
    // The session ends when the outcome count reaches eligibleJobs and the job tracker holds no
    // job. For example, with 3 eligible jobs, 2 completed and 1 failed give 3, which is not below
    // 3. The end is still held back while another job is registered.
    if (completed + failed + cancelled < eligibleJobs || jobTracker.hasActiveJobs()) return
    logger.logProxyMediaSessionEnd(
        sessionId,
        eligibleJobs,
        completed,
        failed,
        cancelled,
        elapsedMs,
        failedElapsedMs,
        cancelledElapsedMs,
        outputBytes,
        SystemClock.elapsedRealtime() - sessionStartMs,
        ProxyMediaManager.availableStorageBytes())
  }
}
