package com.facebook.mobileconfig;

/** Told when a fetch changes a value of the config it listens to. */
public interface MobileConfigChangeListener {
  void onConfigChanged(int configKey);

  /** The config key (config id) listened to. */
  int getConfigKey();

  String getSimpleName();
}
