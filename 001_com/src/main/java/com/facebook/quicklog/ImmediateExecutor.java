package com.facebook.quicklog;

/** Runs each task at once on the caller's thread. */
public class ImmediateExecutor implements BackgroundExecution {
  private static final ImmediateExecutor sInstance = new ImmediateExecutor();

  public static ImmediateExecutor getInstance() {
    return sInstance;
  }

  @Override
  public void execute(Runnable runnable) {
    runnable.run();
  }
}
