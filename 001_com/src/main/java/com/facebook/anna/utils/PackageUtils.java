/*
 * Reads the app's own package info once, at construction, and answers the version name and code
 * from it. If the lookup fails, the answers fall back to null and 0.
 */
package com.facebook.anna.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import javax.annotation.Nullable;

/** The installed app's version. */
public class PackageUtils {
  @Nullable private final PackageInfo mPackageInfo;

  public PackageUtils(Context context) {
    PackageInfo packageInfo;
    try {
      packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
    } catch (PackageManager.NameNotFoundException e) {
      packageInfo = null;
    }
    mPackageInfo = packageInfo;
  }

  @Nullable
  public String getVersionName() {
    return mPackageInfo == null ? null : mPackageInfo.versionName;
  }

  public int getVersionCode() {
    // The long version code is cast to int, so only its low 32 bits are kept.
    return mPackageInfo == null ? 0 : (int) mPackageInfo.getLongVersionCode();
  }
}
