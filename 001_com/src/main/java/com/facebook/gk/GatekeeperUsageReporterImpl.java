/*
 * Collects a stack trace per gatekeeper read and logs them in batches when reported.
 */
package com.facebook.gk;

import com.facebook.debug.log.BLog;
import com.facebook.gk.store.GatekeeperUsageReporter;

import java.util.ArrayList;
import java.util.List;

/** Records each gatekeeper read with the stack that made it. */
public class GatekeeperUsageReporterImpl implements GatekeeperUsageReporter {
  private static final String TAG = "GatekeeperUsageReporter";
  private final List<Throwable> mUsages = new ArrayList<>();

  public synchronized void recordUsage(String gatekeeperName) {
    // A new Throwable captures the caller's stack at record time.
    mUsages.add(new Throwable("Gatekeeper read: " + gatekeeperName));
  }

  @Override
  public synchronized List<Throwable> getAndClearUsages() {
    // The copy and the clear run under one lock, so a concurrent record lands in the next batch
    // instead of being lost.
    List<Throwable> usages = new ArrayList<>(mUsages);
    mUsages.clear();
    return usages;
  }

  @Override
  public void reportGatekeeperUsage() {
    for (Throwable usage : getAndClearUsages()) {
      BLog.d(TAG, usage.getMessage(), usage);
    }
  }
}
