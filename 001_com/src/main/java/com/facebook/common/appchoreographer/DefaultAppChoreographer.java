package com.facebook.common.appchoreographer;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Holds each task until the main thread has handled the work queued before it, such as the app's
 * start, then runs it on the background thread.
 */
public class DefaultAppChoreographer implements AppChoreographer {
  private final Handler mMainHandler = new Handler(Looper.getMainLooper());
  private final Executor mBackgroundExecutor =
      Executors.newSingleThreadExecutor(runnable -> new Thread(runnable, "AppChoreographer"));

  @Override
  public void submit(String name, Runnable runnable, Priority priority, ThreadType threadType) {
    mMainHandler.post(() -> mBackgroundExecutor.execute(runnable));
  }
}
