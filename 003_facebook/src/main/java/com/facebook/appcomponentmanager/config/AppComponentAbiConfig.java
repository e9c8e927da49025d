/*
 * Holds static constants only: enabled is true, supportedAbis has one entry and noAbis is empty.
 */
package com.facebook.appcomponentmanager.config;

public final class AppComponentAbiConfig {
  public final static boolean enabled = true;
  public static final String[] supportedAbis = new String[] {
    "arm64",
  };
  public static final String[] noAbis = new String[] {
  };

  private AppComponentAbiConfig() {}
}
