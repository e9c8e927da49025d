/*
 * Scope that lets every package through, so it never reports or refuses, and whose launches don't
 * share the caller's identity.
 */
package com.facebook.secure.intent;

import android.content.Context;

import com.facebook.secure.logger.Reporter;

/** Every app. */
public class AnyIntentScope extends BaseIntentScope {

  public AnyIntentScope(LaunchEnforcement enforcement, Reporter reporter) {
    super(enforcement, reporter);
  }

  @Override
  protected boolean isAllowedPackage(Context context, String packageName) {
    return true;
  }

  @Override
  public boolean sharesCallerIdentity() {
    return false;
  }
}
