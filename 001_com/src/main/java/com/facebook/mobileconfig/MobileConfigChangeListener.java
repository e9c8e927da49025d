package com.facebook.mobileconfig;

/** Told when a fetch changes a value of the config it listens to. */
public interface MobileConfigChangeListener {
  void onConfigChanged(int configKey);

  /** The config key (config id) listened to; -1 listens to every config. */
  int getConfigKey();

  String getSimpleName();
}
