/*
 * Keeps the running jobs in a concurrent map by key. registerJob adds a job and unregisterJob
 * removes it. cancelJob only signals the job's token, leaving removal to the code that hears the
 * job end. A global pause flag makes jobs registered during a pause start paused, and
 * resumeAllJobs clears it and resumes every registered controller. The two id sets are concurrent;
 * this class never reads or writes them, so callers fill and empty them.
 */
package com.facebook.videolite.transcoder.resizer.proxymedia

import com.facebook.videolite.base.Token
import com.facebook.videolite.transcoder.resizer.TranscodePauseController
import com.facebook.videolite.transcoder.resizer.TranscodePauseReason
import java.io.File
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

/**
 * The running transcoding jobs by job key, with their tokens and pause controllers, and the keys
 * the user cancelled or that are to be reported as retries.
 */
class TranscodingJobTracker {
  /**
   * The file is stored with the job but not read in this class.
   */
  private class Job(val token: Token, val pauseController: TranscodePauseController?, val file: File?)

  private val jobs = ConcurrentHashMap<String, Job>()
  @Volatile private var globalPauseActive = false

  val userCancelledJobIds: MutableSet<String> = Collections.newSetFromMap(ConcurrentHashMap())
  val retryJobIds: MutableSet<String> = Collections.newSetFromMap(ConcurrentHashMap())

  /**
   * A copy of the keys at the time of the call, unaffected by later changes.
   */
  val activeJobIds: Set<String>
    get() = jobs.keys.toSet()

  val activeTokens: List<Token>
    get() = jobs.values.map { it.token }

  fun hasActiveJobs(): Boolean = jobs.isNotEmpty()

  fun isJobInProgress(jobKey: String): Boolean = jobs.containsKey(jobKey)

  fun registerJob(
      jobKey: String,
      token: Token,
      pauseController: TranscodePauseController? = null,
      file: File? = null,
  ) {
    // A job registered during a global pause is paused before it is added.
    if (globalPauseActive) pauseController?.pause()
    // Registering an existing key replaces its entry.
    jobs[jobKey] = Job(token, pauseController, file)
  }

  fun unregisterJob(jobKey: String) {
    jobs.remove(jobKey)
  }

  /** Cancels the job; it leaves the tracker when its operation reports the cancel. */
  fun cancelJob(jobKey: String, reason: String) {
    jobs[jobKey]?.let {
      // Resuming first lets a paused job go on and reach its cancelled token rather than staying
      // paused.
      it.pauseController?.resume()
      it.token.cancel(reason)
    }
  }

  fun cancelAllJobs(reason: String) {
    // Iterating a ConcurrentHashMap key view doesn't throw if jobs are removed meanwhile.
    jobs.keys.forEach { cancelJob(it, reason) }
  }

  fun isGlobalPauseActive(): Boolean = globalPauseActive

  /**
   * The reason is ignored; one flag covers every pause.
   */
  fun pauseAllJobs(@Suppress("UNUSED_PARAMETER") reason: TranscodePauseReason) {
    globalPauseActive = true
    jobs.values.forEach { it.pauseController?.pause() }
  }

  fun resumeAllJobs(@Suppress("UNUSED_PARAMETER") reason: TranscodePauseReason) {
    globalPauseActive = false
    jobs.values.forEach { it.pauseController?.resume() }
  }
}
