/*
 * Provides a launcher for intents that any app may handle, adding only construction and domain
 * handling on top of ScopedIntentLauncher. The public constructors fill in defaults and chain into
 * one package-private constructor, which hands scope, plugins, observing plugins and domain to the
 * superclass. withDomain yields a new launcher of this same class. Every launch, service and
 * broadcast override passes its arguments straight to the superclass and returns its result.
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
import com.facebook.secure.intent.plugins.IntentLaunchObservingPlugin;
import com.facebook.secure.intent.plugins.IntentLaunchingPlugin;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

import javax.annotation.Nullable;

/**
 * Scoped intent launcher for intents that may be handled by any app. All launch, service and
 * broadcast calls go through the {@link ScopedIntentLauncher} implementation, with the configured
 * launching and observing plugins.
 */
@SuppressLint({"BadSuperClassIntentLauncher", "AvoidSubClassing"})
public class AccessibleByAnyAppIntentLauncher extends ScopedIntentLauncher {

    // Starts with no launching plugins; Collections.emptySet() is immutable, so nothing can be
    // added to it afterwards.
    public AccessibleByAnyAppIntentLauncher(final BaseIntentScope scope) {
        this(scope, Collections.emptySet());
    }

    public AccessibleByAnyAppIntentLauncher(
            final BaseIntentScope scope, final Set<IntentLaunchingPlugin> plugins) {
        // Defaults the observing plugins to an immutable empty list, so none are configured.
        this(scope, plugins, Collections.emptyList());
    }

    public AccessibleByAnyAppIntentLauncher(
            final BaseIntentScope scope,
            final Set<IntentLaunchingPlugin> plugins,
            final List<IntentLaunchObservingPlugin> observingPlugins) {
        // Leaves the domain null; within this class a domain is set only by withDomain or by
        // calling the package-private constructor directly.
        this(scope, plugins, observingPlugins, null);
    }

    /* package */ AccessibleByAnyAppIntentLauncher(
            final BaseIntentScope scope,
            final Set<IntentLaunchingPlugin> plugins,
            final List<IntentLaunchObservingPlugin> observingPlugins,
            final @Nullable String domain) {
        // Every public constructor ends here, so this is the single place where the arguments
        // reach ScopedIntentLauncher.
        super(scope, plugins, observingPlugins, domain);
    }

    @Override
    public AccessibleByAnyAppIntentLauncher withDomain(final @Nullable String domain) {
        // Builds a new launcher instead of changing this one, reusing this instance's scope and
        // plugin collections. For example, withDomain("x") returns an
        // AccessibleByAnyAppIntentLauncher that differs only in its domain, and the covariant
        // return type means callers need no cast.
        return new AccessibleByAnyAppIntentLauncher(
                mScope, mIntentLaunchingPlugins, mIntentLaunchObservingPlugins, domain);
    }

    @Override
    public boolean launchActivity(final Intent intent, final Context context) {
        // Like every override below, this calls the superclass method with the same signature and
        // the same arguments, and returns its result unchanged.
        return super.launchActivity(intent, context);
    }

    @Override
    public boolean launchActivity(
            final Intent intent, final @Nullable Bundle options, final Context context) {
        return super.launchActivity(intent, options, context);
    }

    @Override
    public boolean launchActivityForResult(
            final Intent intent, final int requestCode, final @Nullable Activity activity) {
        // The activity is declared nullable here and is passed on as is, so any handling of null
        // is left to the superclass.
        return super.launchActivityForResult(intent, requestCode, activity);
    }

    @Override
    public boolean launchActivityForResult(
            final Intent intent,
            final int requestCode,
            final @Nullable Bundle options,
            final Activity activity) {
        return super.launchActivityForResult(intent, requestCode, options, activity);
    }

    @Override
    public boolean launchActivityForResult(
            final Intent intent, final int requestCode, final Fragment fragment) {
        return super.launchActivityForResult(intent, requestCode, fragment);
    }

    @Override
    public boolean launchActivityForResult(
            final Intent intent,
            final int requestCode,
            final @Nullable Bundle options,
            final Fragment fragment) {
        return super.launchActivityForResult(intent, requestCode, options, fragment);
    }

    @Override
    @Nullable
    public ComponentName launchService(final Intent intent, final Context context) {
        // Whatever the superclass returns, including null, is handed back directly, which is why
        // this method is also marked nullable.
        return super.launchService(intent, context);
    }

    @Override
    @Nullable
    public ComponentName launchForegroundService(final Intent intent, final Context context) {
        return super.launchForegroundService(intent, context);
    }

    @Override
    public boolean bindToService(
            final Intent intent,
            final ServiceConnection serviceConnection,
            final int flags,
            final Context context) {
        return super.bindToService(intent, serviceConnection, flags, context);
    }

    // Binding with an executor is marked for API level 29 and above, so lint flags callers built
    // for older levels.
    @RequiresApi(29)
    @Override
    public boolean bindToService(
            Intent service,
            int flags,
            final @Nullable Executor executor,
            ServiceConnection conn,
            Context context) {
        return super.bindToService(service, flags, executor, conn, context);
    }

    @Override
    public boolean sendBroadcast(final Intent intent, final Context context) {
        return super.sendBroadcast(intent, context);
    }

    @Override
    public boolean sendBroadcast(
            final Intent intent,
            final Context context,
            final @Nullable String receiverPermission) {
        // receiverPermission may be null and is forwarded without being checked.
        return super.sendBroadcast(intent, context, receiverPermission);
    }
}
