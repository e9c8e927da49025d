package com.facebook.gk.store;

import com.facebook.common.util.TriState;

/** Sets gatekeepers by name; names the store does not list are ignored. */
public interface GatekeeperWriter {
  void set(String name, boolean value);

  /** Overrides the fetched value; UNSET removes the override. */
  void setOverride(String name, TriState value);
}
