package com.facebook.mobileconfig.initlight;

import javax.annotation.Nullable;

/** The signed-in user whose session configs are fetched; null values when signed out. */
public interface MobileConfigCredentials {
  @Nullable
  String getUserId();

  @Nullable
  String getAccessToken();
}
