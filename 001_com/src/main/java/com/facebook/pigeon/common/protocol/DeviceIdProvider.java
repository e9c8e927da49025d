package com.facebook.pigeon.common.protocol;

/** The device id that analytics batches carry. */
public interface DeviceIdProvider {
  String get();
}
