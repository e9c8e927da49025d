/*
 * Holds static constants only: enabled is false, supportedAbis has one entry, noAbis is empty.
 */
package com.facebook.nativeso;

public final class NativeSoConfig {
  public final static boolean enabled = false;
  public static final String[] supportedAbis = new String[] {
    "arm64",
  };
  public static final String[] noAbis = new String[] {
  };

  private NativeSoConfig() {}
}
