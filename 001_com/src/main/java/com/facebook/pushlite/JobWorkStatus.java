package com.facebook.pushlite;

/** What a running job's work can ask about its job. */
public interface JobWorkStatus {
  /** True once the system stopped the job, so the work should end early. */
  boolean isCanceled();
}
