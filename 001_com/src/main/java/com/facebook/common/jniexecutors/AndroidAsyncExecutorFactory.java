package com.facebook.common.jniexecutors;

import com.facebook.infer.annotation.Nullsafe;

import java.util.concurrent.ScheduledExecutorService;

/** Hands native code the executor on which to run its asynchronous work. */
@Nullsafe(Nullsafe.Mode.LOCAL)
public class AndroidAsyncExecutorFactory {
  private final ScheduledExecutorService mExecutor;

  public AndroidAsyncExecutorFactory(ScheduledExecutorService executor) {
    mExecutor = executor;
  }

  public ScheduledExecutorService getExecutor() {
    return mExecutor;
  }
}
