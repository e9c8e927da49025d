package com.facebook.gk.store;

import com.facebook.infer.annotation.Nullsafe;

/**
 * Callbacks invoked before and after gatekeepers are loaded and saved.
 */
@Nullsafe(Nullsafe.Mode.RUNTIME)
public interface GatekeeperStoreLogger {
  /**
   * Each before callback pairs with its after callback around one load or save.
   */
  void afterLoad();

  void afterSave();

  void beforeLoad();

  void beforeSave();
}
