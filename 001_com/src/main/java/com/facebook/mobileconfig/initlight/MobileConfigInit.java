package com.facebook.mobileconfig.initlight;

/** Starts the fetch of the session (UserId and ActingAccountId) configs. */
public class MobileConfigInit {
  private final MobileConfigManager mManager;

  public MobileConfigInit(MobileConfigManager manager) {
    mManager = manager;
  }

  public void init() {
    mManager.refreshSessionConfigsAsync();
  }
}
