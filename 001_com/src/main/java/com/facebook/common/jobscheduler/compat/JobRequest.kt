package com.facebook.common.jobscheduler.compat

/** A job to schedule: its id and when it may run. */
class JobRequest
private constructor(
    val jobId: Int,
    /** A JobInfo network type: 0 none, 1 any, 2 unmetered. */
    val requiredNetwork: Int,
    val minimumLatencyMs: Long,
    /** After this the job runs even if its conditions aren't met; -1 for no such limit. */
    val softMaximumLatencyMs: Long,
    /** Whether a pending job with the same id is replaced, else kept. */
    val updateCurrent: Boolean,
) {
  class Builder(private val jobId: Int) {
    private var requiredNetwork = 0
    private var minimumLatencyMs = 0L
    private var softMaximumLatencyMs = -1L
    private var updateCurrent = false

    fun setRequiredNetwork(value: Int): Builder = apply { requiredNetwork = value }

    fun setMinimumLatencyMs(value: Long): Builder = apply { minimumLatencyMs = value }

    fun setSoftMaximumLatencyMs(value: Long): Builder = apply { softMaximumLatencyMs = value }

    fun setUpdateCurrent(value: Boolean): Builder = apply { updateCurrent = value }

    fun build(): JobRequest =
        JobRequest(jobId, requiredNetwork, minimumLatencyMs, softMaximumLatencyMs, updateCurrent)
  }
}
