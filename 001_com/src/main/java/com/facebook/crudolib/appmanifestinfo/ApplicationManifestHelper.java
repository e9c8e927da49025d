package com.facebook.crudolib.appmanifestinfo;

import android.content.Context;
import android.content.pm.PackageManager;

import com.facebook.infer.annotation.Nullsafe;

/** Reads values of this app's own manifest. */
@Nullsafe(Nullsafe.Mode.LOCAL)
public class ApplicationManifestHelper {
  private ApplicationManifestHelper() {}

  /** The installed versionCode of this app, or -1 when the package can't be found. */
  @SuppressWarnings("deprecation")
  public static int getCurrentVersionCode(Context context) {
    try {
      return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
    } catch (PackageManager.NameNotFoundException e) {
      return -1;
    }
  }
}
