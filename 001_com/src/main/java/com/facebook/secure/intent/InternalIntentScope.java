/*
 * Scope that allows only this app's own package name, so under ENFORCE an intent that resolves to
 * or names another app is refused.
 */
package com.facebook.secure.intent;

import android.content.Context;

import com.facebook.secure.logger.Reporter;

/** This app alone. */
public class InternalIntentScope extends BaseIntentScope {

  public InternalIntentScope(LaunchEnforcement enforcement, Reporter reporter) {
    super(enforcement, reporter);
  }

  @Override
  protected boolean isAllowedPackage(Context context, String packageName) {
    return context.getPackageName().equals(packageName);
  }
}
