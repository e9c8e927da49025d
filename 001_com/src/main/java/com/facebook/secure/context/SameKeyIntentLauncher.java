/*
 * Binds intent launching to the BaseIntentScope given at construction, through its own
 * ScopedIntentLauncher subtype whose lint annotation silences the BadSuperClassIntentLauncher and
 * AvoidSubClassing checks for this class. The public constructors fill in an empty plugin set, an
 * empty observer list and a null domain, then reach the package-private constructor that passes
 * everything to the superclass. withDomain returns a new launcher with the same scope and plugin
 * collections but a different domain. The activity, service and broadcast overrides add nothing:
 * each passes its arguments straight to the superclass and returns its answer, so enforcement and
 * plugin calls happen there.
 */
package com.facebook.secure.context;

import android.annotation.SuppressLint;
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

@SuppressLint({"BadSuperClassIntentLauncher", "AvoidSubClassing"})
public class SameKeyIntentLauncher extends ScopedIntentLauncher {

    // No plugins, no observers and no domain.
    public SameKeyIntentLauncher (final BaseIntentScope scope) {
        this(scope, Collections.<IntentLaunchingPlugin>emptySet());
    }

    public SameKeyIntentLauncher (
            final BaseIntentScope scope,
            Set<IntentLaunchingPlugin> intentLaunchingPlugins) {
        this(scope, intentLaunchingPlugins, Collections.<IntentLaunchObservingPlugin>emptyList());
    }

    // Whatever collections are passed go to the superclass as given; this class does no checking
    // of its own.
    public SameKeyIntentLauncher (
            final BaseIntentScope scope,
            final Set<IntentLaunchingPlugin> intentLaunchingPlugins,
            List<IntentLaunchObservingPlugin> intentLaunchObservingPlugins) {
      this(scope, intentLaunchingPlugins, intentLaunchObservingPlugins, null);
    }

    // Only code in this package can choose a domain at construction; outside callers go through
    // withDomain.
    SameKeyIntentLauncher(
      final BaseIntentScope scope,
      final Set<IntentLaunchingPlugin> intentLaunchingPlugins,
      List<IntentLaunchObservingPlugin> intentLaunchObservingPlugins,
      final @Nullable String domain) {
      super(scope, intentLaunchingPlugins, intentLaunchObservingPlugins, domain);
    }

    @Override
    public SameKeyIntentLauncher withDomain(@Nullable final String newDomain) {
        return new SameKeyIntentLauncher(mScope, mIntentLaunchingPlugins, mIntentLaunchObservingPlugins, newDomain);
    }

    @Override
    public boolean launchActivity(Intent intent, Context context) {
        return super.launchActivity(intent, context);
    }

    @Override
    public boolean launchActivity(Intent intent, final @Nullable Bundle options, Context context) {
      return super.launchActivity(intent, options, context);
    }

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

    // Usable only on API 29 (Q) or later, as the annotation states; the executor may be null and
    // is forwarded as is.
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

    // A null receiverPermission is passed on unchanged.
    @Override
    public boolean sendBroadcast(
            final Intent intent,
            final Context context,
            final @Nullable String receiverPermission) {
      return super.sendBroadcast(intent, context, receiverPermission);
    }
}
