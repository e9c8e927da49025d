package com.facebook.secure.intent;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.facebook.secure.logger.Reporter;
import com.facebook.secure.trustedapp.TrustedApp;

import javax.annotation.Nullable;

/**
 * The installed apps whose package and signature match a trusted app. When an implicit activity
 * intent has handlers in this app and in another one, it is sent to this app's handler first or
 * to the other's first, as sameAppFirst says.
 */
public class TrustedAppIntentScope extends BaseIntentScope {
  private final TrustedApp mTrustedApp;
  private final boolean mSameAppFirst;

  public TrustedAppIntentScope(
      TrustedApp trustedApp, LaunchEnforcement enforcement, Reporter reporter, boolean sameAppFirst) {
    super(enforcement, reporter);
    mTrustedApp = trustedApp;
    mSameAppFirst = sameAppFirst;
  }

  @Override
  protected boolean isAllowedPackage(Context context, String packageName) {
    return mTrustedApp.isTrusted(context, packageName);
  }

  @Override
  public @Nullable Intent enforceActivityIntent(
      Intent intent, Context context, @Nullable String callerDomain) {
    Intent enforced = super.enforceActivityIntent(intent, context, callerDomain);
    if (enforced == null || enforced.getComponent() != null || enforced.getPackage() != null) {
      return enforced;
    }
    for (ResolveInfo target :
        context.getPackageManager()
            .queryIntentActivities(enforced, PackageManager.MATCH_DEFAULT_ONLY)) {
      if (context.getPackageName().equals(target.activityInfo.packageName) == mSameAppFirst) {
        return new Intent(enforced)
            .setClassName(target.activityInfo.packageName, target.activityInfo.name);
      }
    }
    return enforced;
  }
}
