/*
 * Hands out a new MobileConfigOTAUtil on each call; the private constructor keeps this class
 * uninstantiated.
 */
package com.facebook.mobileconfig.ota;

/** Provides the {@link MobileConfigOTAUtil}. */
public final class MobileConfigOTAUtilModule {
  private MobileConfigOTAUtilModule() {}

  public static MobileConfigOTAUtil provideMobileConfigOTAUtil() {
    return new MobileConfigOTAUtil();
  }
}
