/*
 * Build flags: prodBuild is sent to JavaScript as isProdBuild by AnnaNativeModule, alongside ABI
 * name arrays.
 */
package com.facebook.anna.app;

public final class AppBuildConfig {

  public static final boolean prodBuild = true;

  //
  // architecture for this build
  //
  public static final String[] supportedAbis = new String[] { "arm64" };
  public static final String[] emptyAbis = new String[0];

  private AppBuildConfig() {}
}
