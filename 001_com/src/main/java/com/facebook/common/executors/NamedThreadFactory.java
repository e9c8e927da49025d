/*
 * Makes threads whose names count up from 1 under a shared prefix. Each thread sets its Android
 * priority as the first thing it does when it runs.
 */
package com.facebook.common.executors;

import android.os.Process;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/** Makes threads named prefix-1, prefix-2, ..., each running at the given Android priority. */
public class NamedThreadFactory implements ThreadFactory {
  private final String mPrefix;
  private final int mAndroidThreadPriority;
  private final AtomicInteger mCount = new AtomicInteger();

  public NamedThreadFactory(String prefix, int androidThreadPriority) {
    mPrefix = prefix;
    mAndroidThreadPriority = androidThreadPriority;
  }

  @Override
  public Thread newThread(final Runnable runnable) {
    return new Thread(
        new Runnable() {
          @Override
          public void run() {
            // The priority is set from inside the new thread, because Process.setThreadPriority
            // applies to the thread that calls it.
            Process.setThreadPriority(mAndroidThreadPriority);
            runnable.run();
          }
        },
        mPrefix + "-" + mCount.incrementAndGet());
  }
}
