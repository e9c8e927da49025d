package com.facebook.gk.store;

import com.facebook.infer.annotation.Nullsafe;

/**
 * Manages a {@link GatekeeperStore}.
 */
@Nullsafe(Nullsafe.Mode.RUNTIME)
public interface GatekeeperStoreManager {

  /**
   * Unlike load(), these per-user methods act only on the gatekeepers of the given userId.
   */
  public void cleanupUserGatekeepers(String userId);

  /**
   * Loads the latest stored gatekeepers.
   */
  void load();

  public void loadUserGatekeepersIfExists(String userId);

  /**
   * Resets the stored gatekeepers.
   */
   void reset();

  /** Sets the {@link GatekeeperChangeNotifier}. */
  void setChangeNotifier(GatekeeperChangeNotifier changeNotifier);
}
