package com.facebook.pushlite;

/** One run of a queued job's work. */
public interface JobWork {
  /** Does the work; true asks for the job to run again later. */
  boolean doWork(JobWorkStatus jobStatus);
}
