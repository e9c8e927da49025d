/*
 * Scope for launches to unrelated apps: a package passes only if it is neither this app nor signed
 * like it, and launches don't share the caller's identity.
 */
package com.facebook.secure.intent;

import android.content.Context;

import com.facebook.secure.logger.Reporter;
import com.facebook.secure.trustedapp.TrustedApp;
import com.facebook.secure.trustedapp.TrustedAppHelper;

/** Apps that are neither this one nor of its trusted family. */
public class ThirdPartyIntentScope extends BaseIntentScope {
  /**
   * Built with no identities, so it matches apps signed with this app's own certificates.
   */
  private final TrustedApp mFamily = TrustedAppHelper.createAllFacebookTrustedApp();

  public ThirdPartyIntentScope(LaunchEnforcement enforcement, Reporter reporter) {
    super(enforcement, reporter);
  }

  @Override
  protected boolean isAllowedPackage(Context context, String packageName) {
    return !context.getPackageName().equals(packageName) && !mFamily.isTrusted(context, packageName);
  }

  @Override
  public boolean sharesCallerIdentity() {
    return false;
  }
}
