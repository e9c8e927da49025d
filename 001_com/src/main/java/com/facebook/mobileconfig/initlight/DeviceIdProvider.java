package com.facebook.mobileconfig.initlight;

/** The device id sent with every config fetch. */
public interface DeviceIdProvider {
  String getDeviceId();
}
