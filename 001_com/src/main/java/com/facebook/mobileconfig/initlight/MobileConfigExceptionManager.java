package com.facebook.mobileconfig.initlight;

import javax.annotation.Nullable;

/** Receives the failures of config fetches and loads. */
public interface MobileConfigExceptionManager {
  void onException(@Nullable Class<?> clazz, Exception exception);
}
