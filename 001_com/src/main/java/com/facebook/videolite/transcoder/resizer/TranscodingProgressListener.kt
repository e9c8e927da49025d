package com.facebook.videolite.transcoder.resizer

/** Hears about background transcoding jobs, each known by its job id. */
interface TranscodingProgressListener {
  /** The jobs about to run: new ones, ones tried before, and those already running. */
  fun onNewTranscodingJobs(newJobIds: Set<String>, retriedJobIds: Set<String>, activeJobIds: Set<String>)

  fun onTranscodingStarted(jobId: String)

  fun onTranscodingProgress(jobId: String, progress: Double)

  fun onTranscodingCompleted(jobId: String)

  fun onTranscodingFailed(jobId: String)
}
