/*
 * Binds intent launches to one BaseIntentScope given at construction, through its own
 * ScopedIntentLauncher subtype. The public constructors chain down, filling in an empty plugin
 * set, an empty observer list and a null domain, until they reach the package-private constructor
 * that hands all four values to the superclass. withDomain passes the scope and both plugin
 * collections to a fresh instance with only the domain replaced. Each launch, bind and broadcast
 * override forwards its arguments unchanged to the superclass and returns its result, so any scope
 * enforcement and plugin handling happens in ScopedIntentLauncher.
 */
package com.facebook.secure.context;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;

import com.facebook.secure.intent.BaseIntentScope;
import com.facebook.secure.intent.plugins.IntentLaunchObservingPlugin;
import com.facebook.secure.intent.plugins.IntentLaunchingPlugin;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

import javax.annotation.Nullable;

public class InternalScopedIntentLauncher extends ScopedIntentLauncher {
  /**
   * Shortest form: no launching plugins, no observing plugins and no domain.
   */
  public InternalScopedIntentLauncher(final BaseIntentScope scope) {
    this(scope, Collections.<IntentLaunchingPlugin>emptySet());
  }

  public InternalScopedIntentLauncher(
      final BaseIntentScope scope,
      Set<IntentLaunchingPlugin> intentLaunchingPlugins) {
    this(scope, intentLaunchingPlugins, Collections.<IntentLaunchObservingPlugin>emptyList());
  }

  /**
   * Public callers cannot set a domain here; the chain ends with a null domain.
   */
  public InternalScopedIntentLauncher(
      final BaseIntentScope scope,
      final Set<IntentLaunchingPlugin> intentLaunchingPlugins,
      List<IntentLaunchObservingPlugin> intentLaunchObservingPlugins) {
    this(scope, intentLaunchingPlugins, intentLaunchObservingPlugins, null);
  }

  /**
   * Package-private, so a domain is chosen at construction only by code in this package, such as
   * withDomain.
   */
  InternalScopedIntentLauncher(
      final BaseIntentScope scope,
      final Set<IntentLaunchingPlugin> intentLaunchingPlugins,
      List<IntentLaunchObservingPlugin> intentLaunchObservingPlugins,
      final @Nullable String domain) {
    super(scope, intentLaunchingPlugins, intentLaunchObservingPlugins, domain);
  }

  @Override
  public InternalScopedIntentLauncher withDomain(@Nullable final String newDomain) {
    return new InternalScopedIntentLauncher(mScope, mIntentLaunchingPlugins, mIntentLaunchObservingPlugins, newDomain);
  }

  @Override
  public boolean launchActivity(Intent intent, Context context) {
    return super.launchActivity(intent, context);
  }

  @Override
  public boolean launchActivity(Intent intent, final @Nullable Bundle options, Context context) {
    return super.launchActivity(intent, options, context);
  }

  /**
   * The activity is marked nullable only in this options-free overload; what a null target does is
   * left to the superclass.
   */
  @Override
  public boolean launchActivityForResult(Intent intent, int requestCode, @Nullable Activity activity) {
    return super.launchActivityForResult(intent, requestCode, activity);
  }

  @Override
  public boolean launchActivityForResult(Intent intent, int requestCode, final @Nullable Bundle options, Activity activity) {
    return super.launchActivityForResult(intent, requestCode, options, activity);
  }

  @Override
  public boolean launchActivityForResult(Intent intent, int requestCode, Fragment fragment) {
    return super.launchActivityForResult(intent, requestCode, fragment);
  }

  @Override
  public boolean launchActivityForResult(Intent intent, int requestCode, @Nullable final Bundle options, Fragment fragment) {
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
      final Intent service,
      final ServiceConnection conn,
      final int flags,
      final Context context) {
    return super.bindToService(service, conn, flags, context);
  }

  /**
   * The annotation limits callers to API 29 (Q) and above; callers on older releases must use the
   * flags-and-connection overload above.
   */
  @Override
  @RequiresApi(Build.VERSION_CODES.Q)
  public boolean bindToService(
      Intent service,
      int flags,
      @Nullable Executor executor,
      ServiceConnection conn,
      Context context) {
    return super.bindToService(service, flags, executor, conn, context);
  }

  @Override
  public boolean sendBroadcast(Intent intent, Context context) {
    return super.sendBroadcast(intent, context);
  }

  /**
   * A null receiverPermission is passed through as given; this class adds no check of its own.
   */
  @Override
  public boolean sendBroadcast(
      final Intent intent,
      final Context context,
      final @Nullable String receiverPermission) {
    return super.sendBroadcast(intent, context, receiverPermission);
  }
}
