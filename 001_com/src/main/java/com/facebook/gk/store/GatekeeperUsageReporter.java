package com.facebook.gk.store;

import com.facebook.infer.annotation.Nullsafe;

import java.util.List;

/**
 * Interface for a Gatekeeper Usage Reporter.
 */
@Nullsafe(Nullsafe.Mode.RUNTIME)
public interface GatekeeperUsageReporter {
  /**
   * Retrieves and clears the recorded Gatekeeper usages.
   *
   * @return the Throwables recorded for the usages.
   */
  List<Throwable> getAndClearUsages();

  /**
   * Reports the recorded Gatekeeper usages.
   */
  void reportGatekeeperUsage();
}
