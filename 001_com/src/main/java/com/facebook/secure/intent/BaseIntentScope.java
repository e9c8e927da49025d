package com.facebook.secure.intent;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.facebook.secure.logger.Reporter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.annotation.Nullable;

/**
 * A set of apps that intents may go to. An intent is checked against the apps that the package
 * manager resolves it to, and against the package that it names: when any of them is outside the
 * scope, the violation is reported, and under ENFORCE the intent is refused (null), under
 * REPORT_ONLY it goes ahead as given. DISABLED checks nothing.
 */
public abstract class BaseIntentScope {
  private static final String TAG = "IntentScope";

  protected final LaunchEnforcement mEnforcement;
  protected final Reporter mReporter;

  protected BaseIntentScope(LaunchEnforcement enforcement, Reporter reporter) {
    mEnforcement = enforcement;
    mReporter = reporter;
  }

  /** The scope's rule: whether the app of this package may take part. */
  protected abstract boolean isAllowedPackage(Context context, String packageName);

  /** Whether a launch in this scope lets the target see who launched it (API 34 and up). */
  public boolean sharesCallerIdentity() {
    return true;
  }

  public Reporter getReporter() {
    return mReporter;
  }

  public LaunchEnforcement.EnforceMode getEnforceMode() {
    return mEnforcement.getEnforceMode();
  }

  public @Nullable Intent enforceActivityIntent(
      Intent intent, Context context, @Nullable String callerDomain) {
    return enforce(
        intent,
        context,
        callerDomain,
        context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY));
  }

  public @Nullable Intent enforceServiceIntent(
      Intent intent, Context context, @Nullable String callerDomain) {
    return enforce(
        intent, context, callerDomain, context.getPackageManager().queryIntentServices(intent, 0));
  }

  public @Nullable Intent enforceBroadcastIntent(
      Intent intent, Context context, @Nullable String callerDomain) {
    return enforce(
        intent,
        context,
        callerDomain,
        context.getPackageManager().queryBroadcastReceivers(intent, 0));
  }

  private @Nullable Intent enforce(
      Intent intent, Context context, @Nullable String callerDomain, List<ResolveInfo> targets) {
    List<String> packages = new ArrayList<>();
    for (ResolveInfo target : targets) {
      packages.add(
          target.activityInfo != null
              ? target.activityInfo.packageName
              : target.serviceInfo.packageName);
    }
    ComponentName component = intent.getComponent();
    String named = component != null ? component.getPackageName() : intent.getPackage();
    if (named != null) {
      packages.add(named);
    }
    return enforcePackages(intent, context, callerDomain, packages);
  }

  /** Applies the rule to the apps that an intent goes to or comes from. */
  public @Nullable Intent enforcePackages(
      Intent intent, Context context, @Nullable String callerDomain, Collection<String> packages) {
    if (getEnforceMode() == LaunchEnforcement.EnforceMode.DISABLED) {
      return intent;
    }
    List<String> refused = new ArrayList<>();
    for (String packageName : packages) {
      if (!isAllowedPackage(context, packageName) && !refused.contains(packageName)) {
        refused.add(packageName);
      }
    }
    if (refused.isEmpty()) {
      return intent;
    }
    mReporter.report(
        TAG,
        getClass().getSimpleName()
            + " refuses "
            + refused
            + " for "
            + intent
            + (callerDomain != null ? " (caller domain " + callerDomain + ")" : "")
            + ", mode "
            + getEnforceMode(),
        null);
    return getEnforceMode() == LaunchEnforcement.EnforceMode.REPORT_ONLY ? intent : null;
  }
}
