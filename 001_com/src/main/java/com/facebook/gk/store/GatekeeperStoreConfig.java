package com.facebook.gk.store;

import java.util.List;

/** The gatekeeper names a store holds, in index order, and the name of its storage. */
public class GatekeeperStoreConfig {
  private final List<String> mNames;
  private final String mStorageName;

  public GatekeeperStoreConfig(List<String> names, String storageName) {
    mNames = names;
    mStorageName = storageName;
  }

  public List<String> getNames() {
    return mNames;
  }

  public String getStorageName() {
    return mStorageName;
  }
}
