package com.facebook.common.combinedthreadpool.statcollection;

/** How a task was handed to its executor. */
public enum RunnableType {
  EXECUTE,
  SUBMIT,
  SCHEDULE,
}
