/*
 * An intent launcher that adds no logic of its own to ScopedIntentLauncher. Its public
 * constructors chain down to the package-private four-argument one, filling in an empty plugin
 * set, an empty observer list and a null caller domain. withDomain and
 * withEnforceMode_MIGRATION_ONLY return new launchers instead of changing this one. Every launch,
 * bind and broadcast override passes its arguments unchanged to the superclass, so those methods
 * behave exactly as ScopedIntentLauncher does with this scope.
 */
package com.facebook.secure.context;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;

import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;

import com.facebook.secure.intent.BaseIntentScope;
import com.facebook.secure.intent.LaunchEnforcement;
import com.facebook.secure.intent.ThirdPartyIntentScope;
import com.facebook.secure.intent.plugins.IntentLaunchObservingPlugin;
import com.facebook.secure.intent.plugins.IntentLaunchingPlugin;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

import javax.annotation.Nullable;

@SuppressLint({"BadSuperClassIntentLauncher", "AvoidSubClassing"})
public class ThirdPartyIntentLauncher extends ScopedIntentLauncher {

  // Only a scope is supplied here, so the launcher runs with no plugins, no observers and no
  // caller domain.
  public ThirdPartyIntentLauncher(BaseIntentScope scope) {
    this(scope, Collections.emptySet());
  }

  public ThirdPartyIntentLauncher(
      BaseIntentScope scope, Set<IntentLaunchingPlugin> intentLaunchingPlugins) {
    this(scope, intentLaunchingPlugins, Collections.emptyList());
  }

  public ThirdPartyIntentLauncher(
      BaseIntentScope scope,
      Set<IntentLaunchingPlugin> intentLaunchingPlugins,
      List<IntentLaunchObservingPlugin> intentLaunchObservingPlugins) {
    this(scope, intentLaunchingPlugins, intentLaunchObservingPlugins, /*callerDomain=*/ null);
  }

  // This is the only constructor that accepts a caller domain. It is package-private, and the copy
  // methods below call it.
  ThirdPartyIntentLauncher(
      BaseIntentScope scope,
      Set<IntentLaunchingPlugin> intentLaunchingPlugins,
      List<IntentLaunchObservingPlugin> intentLaunchObservingPlugins,
      @Nullable String callerDomain) {
    super(scope, intentLaunchingPlugins, intentLaunchObservingPlugins, callerDomain);
  }

  @Override
  public ThirdPartyIntentLauncher withDomain(@Nullable String domain) {
    // The new launcher receives the same scope and plugin collection objects, so the two launchers
    // share them, and only the domain differs.
    return new ThirdPartyIntentLauncher(
        mScope, mIntentLaunchingPlugins, mIntentLaunchObservingPlugins, domain);
  }

  public ThirdPartyIntentLauncher withEnforceMode_MIGRATION_ONLY(
      LaunchEnforcement.EnforceMode enforceMode) {
    // The current scope is replaced by a new ThirdPartyIntentScope built from the given enforce
    // mode. Only the reporter is kept from the old scope, whatever scope type it was. Plugins,
    // observers and domain carry over.
    return new ThirdPartyIntentLauncher(
        new ThirdPartyIntentScope(new LaunchEnforcement(enforceMode), mScope.getReporter()),
        mIntentLaunchingPlugins,
        mIntentLaunchObservingPlugins,
        mCallerDomain);
  }

  // This and the overrides below only narrow the declared type to this class and forward to the
  // superclass. Changing launch behaviour means editing ScopedIntentLauncher, not these methods.
  @Override
  public boolean launchActivity(Intent intent, Context context) {
    return super.launchActivity(intent, context);
  }

  @Override
  public boolean launchActivity(Intent intent, @Nullable Bundle options, Context context) {
    return super.launchActivity(intent, options, context);
  }

  @Override
  public boolean launchActivityForResult(
          Intent intent, int requestCode, @Nullable Activity activity) {
    return super.launchActivityForResult(intent, requestCode, activity);
  }

  @Override
  public boolean launchActivityForResult(
          Intent intent, int requestCode, @Nullable Bundle options, Activity activity) {
    return super.launchActivityForResult(intent, requestCode, options, activity);
  }

  @Override
  public boolean launchActivityForResult(Intent intent, int requestCode, Fragment fragment) {
    return super.launchActivityForResult(intent, requestCode, fragment);
  }

  @Override
  public boolean launchActivityForResult(
          Intent intent, int requestCode, @Nullable Bundle options, Fragment fragment) {
    return super.launchActivityForResult(intent, requestCode, options, fragment);
  }

  @Override
  public @Nullable ComponentName launchService(Intent intent, Context context) {
    return super.launchService(intent, context);
  }

  @Override
  public @Nullable ComponentName launchForegroundService(Intent intent, Context context) {
    return super.launchForegroundService(intent, context);
  }

  @Override
  public boolean bindToService(
      Intent intent, ServiceConnection serviceConnection, int flags, Context context) {
    return super.bindToService(intent, serviceConnection, flags, context);
  }

  // The RequiresApi annotation makes lint flag calls from code that can run below API level 29.
  @Override
  @RequiresApi(29)
  public boolean bindToService(
      Intent intent,
      int flags,
      @Nullable Executor executor,
      ServiceConnection serviceConnection,
      Context context) {
    return super.bindToService(intent, flags, executor, serviceConnection, context);
  }

  @Override
  public boolean sendBroadcast(Intent intent, Context context) {
    return super.sendBroadcast(intent, context);
  }

  @Override
  public boolean sendBroadcast(
      Intent intent, Context context, @Nullable String receiverPermission) {
    return super.sendBroadcast(intent, context, receiverPermission);
  }
}
