package com.facebook.common.dextricks;

import android.content.Context;

/**
 * Loads the app's secondary dex files before the rest of the code runs. This build ships all code
 * in the application's own class path, so there is no secondary dex file to load.
 */
public final class DexLibLoader {
  private DexLibLoader() {}

  public static void loadAll(Context context, boolean isInternalBuild) {}
}
