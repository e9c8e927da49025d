package com.facebook.pigeon.common.protocol;

/** The app that analytics batches are sent for. */
public interface AppInfoProvider {
  String getAppId();

  String getAppVersion();

  int getAppVersionCode();
}
