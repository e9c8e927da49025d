package com.facebook.gk.store;

import com.facebook.common.util.TriState;

/** Gatekeepers read by their index in the store's name list. */
public interface GatekeeperStore {
  TriState get(int gatekeeper);

  /** The gatekeeper's value, or {@code defaultValue} when it is unset. */
  boolean get(int gatekeeper, boolean defaultValue);
}
