/*
 * Holds static constants only: enabled is false, bundleSuffix is a fixed string, supportedAbis has
 * one entry and noAbis is empty.
 */
package com.facebook.catalyst.shell;

public final class BundleLoaderConfig {
  public static final boolean enabled = false;
  public static final String bundleSuffix = ".js.hbc";

  public static final String[] supportedAbis = new String[] {
    "arm64",
  };
  public static final String[] noAbis = new String[] {
  };

  private BundleLoaderConfig() {}
}
