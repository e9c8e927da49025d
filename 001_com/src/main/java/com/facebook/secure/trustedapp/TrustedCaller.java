package com.facebook.secure.trustedapp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import javax.annotation.Nullable;

/**
 * Checks the app that launched an activity: its calling package when it was started for a
 * result, else, from API 34, the package that launched it and shared its identity.
 */
public class TrustedCaller {
  private final boolean mTrustSamePackage;
  private final @Nullable TrustedApp mTrustedApp;

  private TrustedCaller(boolean trustSamePackage, @Nullable TrustedApp trustedApp) {
    mTrustSamePackage = trustSamePackage;
    mTrustedApp = trustedApp;
  }

  public static Builder builder() {
    return new Builder();
  }

  /** Throws SecurityException unless the caller of the intent is this app or a trusted one. */
  public void enforceTrustedCallerApp(Context context, Intent intent) {
    String caller = getCallerPackage(context);
    if (caller == null) {
      throw new SecurityException("Unable to identify the app that sent " + intent);
    }
    if (mTrustSamePackage && caller.equals(context.getPackageName())) {
      return;
    }
    if (mTrustedApp != null && mTrustedApp.isTrusted(context, caller)) {
      return;
    }
    throw new SecurityException("App " + caller + " is not trusted to send " + intent);
  }

  private static @Nullable String getCallerPackage(Context context) {
    if (!(context instanceof Activity)) {
      return null;
    }
    Activity activity = (Activity) context;
    String caller = activity.getCallingPackage();
    if (caller == null && Build.VERSION.SDK_INT >= 34) {
      caller = activity.getLaunchedFromPackage();
    }
    return caller;
  }

  public static class Builder {
    private boolean mTrustSamePackage;
    private @Nullable TrustedApp mTrustedApp;

    public Builder enableTrustedAppSamePackage() {
      mTrustSamePackage = true;
      return this;
    }

    public Builder setTrustedApp(TrustedApp trustedApp) {
      mTrustedApp = trustedApp;
      return this;
    }

    public TrustedCaller build() {
      return new TrustedCaller(mTrustSamePackage, mTrustedApp);
    }
  }
}
