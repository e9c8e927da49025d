package com.facebook.catalyst.modules.fbinfo;

import android.content.Context;
import android.content.pm.PackageManager;

import com.facebook.anna.utils.AnnaAppConsts;
import com.facebook.infer.annotation.Nullsafe;

/** The app's identity as React Native reports it: its Facebook app id and its version name. */
@Nullsafe(Nullsafe.Mode.LOCAL)
public class FbRNAppInfoProvider {
  private final Context mContext;

  public FbRNAppInfoProvider(Context context) {
    mContext = context;
  }

  /** The app id part of the app's "app id|client token" access token. */
  public String getAppId() {
    String token = AnnaAppConsts.FB_LOGGED_OUT_ACCESS_TOKEN;
    return token.substring(0, token.indexOf('|'));
  }

  /** The version name of the installed package; "0" when it has none. */
  public String getAppVersion() {
    try {
      String versionName =
          mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionName;
      return versionName == null || versionName.isEmpty() ? "0" : versionName;
    } catch (PackageManager.NameNotFoundException e) {
      return "0";
    }
  }
}
