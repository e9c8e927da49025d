package com.facebook.mobileconfig.initlight;

/** Starts the fetch of the sessionless configs. */
public class MobileConfigSessionlessInit {
  private final MobileConfigManager mManager;

  public MobileConfigSessionlessInit(MobileConfigManager manager) {
    mManager = manager;
  }

  public void init() {
    mManager.refreshSessionlessConfigsAsync();
  }
}
