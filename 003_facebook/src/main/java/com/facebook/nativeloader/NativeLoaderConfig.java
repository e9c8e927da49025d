/*
 * Holds static constants only: enabled is false, supportedAbis has one entry and noAbis is empty.
 */
package com.facebook.nativeloader;

public final class NativeLoaderConfig {
  public final static boolean enabled = false;
  public static final String[] supportedAbis = new String[] {
    "arm64",
  };
  public static final String[] noAbis = new String[] {
  };

  private NativeLoaderConfig() {}
}
