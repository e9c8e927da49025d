package com.facebook.common.executors;

import android.os.HandlerThread;

import com.facebook.common.combinedthreadpool.api.Priority;

/** Makes HandlerThreads that run at a Priority's Android thread priority. */
public class FbHandlerThreadFactory {
  /** The thread is not started yet. */
  public HandlerThread createHandlerThread(String name, Priority priority) {
    return new HandlerThread(name, priority.androidThreadPriority());
  }
}
