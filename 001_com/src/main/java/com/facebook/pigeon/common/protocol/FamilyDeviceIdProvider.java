package com.facebook.pigeon.common.protocol;

import javax.annotation.Nullable;

/** The device id shared by the apps of one family, when there is one. */
public interface FamilyDeviceIdProvider {
  @Nullable
  String get();
}
