/*
 * Launches in-app browsers by inheriting everything from ThirdPartyIntentLauncher and adding only
 * constructors. The three public constructors default the plugin set, the observer list and the
 * domain, then chain into one package-private constructor that passes all four values to the
 * superclass.
 */
package com.facebook.secure.context;

import android.annotation.SuppressLint;

import com.facebook.secure.intent.BaseIntentScope;
import com.facebook.secure.intent.plugins.IntentLaunchObservingPlugin;
import com.facebook.secure.intent.plugins.IntentLaunchingPlugin;

import java.util.Collections;
import java.util.List;
import java.util.Set;

import javax.annotation.Nullable;

/**
 * {@link ThirdPartyIntentLauncher} used for launching in-app browsers.
 */
@SuppressLint({"BadSuperClassIntentLauncher", "AvoidSubClassing"})
public class InAppBrowserIntentLauncher extends ThirdPartyIntentLauncher {

    public InAppBrowserIntentLauncher(final BaseIntentScope scope) {
        // Starts with an immutable empty set of launching plugins.
        this(scope, Collections.emptySet());
    }

    public InAppBrowserIntentLauncher(
            final BaseIntentScope scope, final Set<IntentLaunchingPlugin> plugins) {
        // Adds an immutable empty list of observing plugins.
        this(scope, plugins, Collections.emptyList());
    }

    public InAppBrowserIntentLauncher(
            final BaseIntentScope scope,
            final Set<IntentLaunchingPlugin> plugins,
            final List<IntentLaunchObservingPlugin> observingPlugins) {
        // Completes the defaults with a null domain.
        this(scope, plugins, observingPlugins, null);
    }

    /* package */ InAppBrowserIntentLauncher(
            final BaseIntentScope scope,
            final Set<IntentLaunchingPlugin> plugins,
            final List<IntentLaunchObservingPlugin> observingPlugins,
            final @Nullable String domain) {
        // This constructor receives the domain from the public ones, and any other class in the
        // package may call it directly with a non-null domain.
        super(scope, plugins, observingPlugins, domain);
    }
}
