package com.facebook.mobileconfig.errorreporter.fb;

import com.facebook.debug.log.BLog;
import com.facebook.mobileconfig.initlight.MobileConfigExceptionManager;

import javax.annotation.Nullable;

/** Logs config failures as errors, with the class that met them. */
public class FbMobileConfigErrorReporter implements MobileConfigExceptionManager {
  private static final String TAG = "FbMobileConfigErrorReporter";

  @Override
  public void onException(@Nullable Class<?> clazz, Exception exception) {
    BLog.e(TAG, exception, "MobileConfig failure in %s", clazz != null ? clazz.getName() : "?");
  }
}
