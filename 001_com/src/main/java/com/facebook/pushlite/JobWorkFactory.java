package com.facebook.pushlite;

/** Makes the work of each run of a job. */
public interface JobWorkFactory {
  JobWork createNewJobWork();
}
