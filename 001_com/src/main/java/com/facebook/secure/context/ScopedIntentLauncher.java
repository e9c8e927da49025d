/*
 * Every launch, whether activity, service or broadcast, goes through prepare, which picks the
 * scope check for its kind and chains observers, scope, plugins and flag handling. Only a non-null
 * prepared intent reaches the platform call. Otherwise the method returns false or null, after the
 * before-mutation observers have already run. Activity starts also pass through
 * withCallerIdentity, which can add options that share the caller's identity from API 34.
 */
package com.facebook.secure.context;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.facebook.secure.intent.BaseIntentScope;
import com.facebook.secure.intent.plugins.IntentLaunchObservingPlugin;
import com.facebook.secure.intent.plugins.IntentLaunchingPlugin;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

import javax.annotation.Nullable;

/**
 * Launches through a scope: the observing plugins see the intent as given, the scope checks where
 * it goes, the launching plugins may change or drop it, the observers see what is launched, then
 * the platform call runs. A refused intent launches nothing.
 */
public class ScopedIntentLauncher extends BaseIntentLauncher {
  /**
   * These select which scope check prepare runs; only ACTIVITY also gets the new-task flag
   * handling.
   */
  private static final int ACTIVITY = 0;
  private static final int SERVICE = 1;
  private static final int BROADCAST = 2;

  protected final BaseIntentScope mScope;
  protected final Set<IntentLaunchingPlugin> mIntentLaunchingPlugins;
  protected final List<IntentLaunchObservingPlugin> mIntentLaunchObservingPlugins;
  protected final @Nullable String mCallerDomain;

  public ScopedIntentLauncher(
      BaseIntentScope scope,
      Set<IntentLaunchingPlugin> intentLaunchingPlugins,
      List<IntentLaunchObservingPlugin> intentLaunchObservingPlugins) {
    this(scope, intentLaunchingPlugins, intentLaunchObservingPlugins, null);
  }

  /**
   * Package-private, so only withDomain and this package set a domain; the public constructor
   * leaves it null.
   */
  ScopedIntentLauncher(
      BaseIntentScope scope,
      Set<IntentLaunchingPlugin> intentLaunchingPlugins,
      List<IntentLaunchObservingPlugin> intentLaunchObservingPlugins,
      @Nullable String callerDomain) {
    mScope = scope;
    mIntentLaunchingPlugins = intentLaunchingPlugins;
    mIntentLaunchObservingPlugins = intentLaunchObservingPlugins;
    mCallerDomain = callerDomain;
  }

  /** The same launcher, with the caller's domain named in its reports. */
  public ScopedIntentLauncher withDomain(@Nullable String domain) {
    // Shares this launcher's scope and plugin collections; only the domain differs, and it is
    // passed to every enforce call.
    return new ScopedIntentLauncher(
        mScope, mIntentLaunchingPlugins, mIntentLaunchObservingPlugins, domain);
  }

  public BaseIntentScope getScope() {
    return mScope;
  }

  public @Nullable String getCallerDomain() {
    return mCallerDomain;
  }

  /** The activity intent that a launch would start, or null when it is refused. */
  public @Nullable Intent enforceIntent(Context context, Intent intent) {
    return prepare(intent, context, ACTIVITY);
  }

  @Override
  public boolean launchActivity(Intent intent, Context context) {
    return launchActivity(intent, null, context);
  }

  /**
   * A refused intent returns false without calling the platform.
   */
  public boolean launchActivity(Intent intent, @Nullable Bundle options, Context context) {
    Intent launched = prepare(intent, context, ACTIVITY);
    if (launched == null) {
      return false;
    }
    context.startActivity(launched, withCallerIdentity(options));
    return true;
  }

  @Override
  public boolean launchActivityForResult(
      Intent intent, int requestCode, @Nullable Activity activity) {
    // A null activity returns false before prepare, so observers never see the intent.
    return activity != null && launchActivityForResult(intent, requestCode, null, activity);
  }

  @Override
  public boolean launchActivityForResult(
      Intent intent, int requestCode, @Nullable Bundle options, Activity activity) {
    Intent launched = prepare(intent, activity, ACTIVITY);
    if (launched == null) {
      return false;
    }
    activity.startActivityForResult(launched, requestCode, withCallerIdentity(options));
    return true;
  }

  @Override
  public boolean launchActivityForResult(Intent intent, int requestCode, Fragment fragment) {
    return launchActivityForResult(intent, requestCode, null, fragment);
  }

  @SuppressWarnings("deprecation")
  public boolean launchActivityForResult(
      Intent intent, int requestCode, @Nullable Bundle options, Fragment fragment) {
    Context context = fragment.getContext();
    // A fragment with no context fails here without running the observers or the scope.
    Intent launched = context == null ? null : prepare(intent, context, ACTIVITY);
    if (launched == null) {
      return false;
    }
    fragment.startActivityForResult(launched, requestCode, withCallerIdentity(options));
    return true;
  }

  public @Nullable ComponentName launchService(Intent intent, Context context) {
    Intent launched = prepare(intent, context, SERVICE);
    return launched == null ? null : context.startService(launched);
  }

  public @Nullable ComponentName launchForegroundService(Intent intent, Context context) {
    Intent launched = prepare(intent, context, SERVICE);
    if (launched == null) {
      return null;
    }
    // startForegroundService exists from API 26; older releases start the service as an ordinary
    // one.
    return Build.VERSION.SDK_INT >= 26
        ? context.startForegroundService(launched)
        : context.startService(launched);
  }

  public boolean bindToService(
      Intent intent, ServiceConnection serviceConnection, int flags, Context context) {
    Intent launched = prepare(intent, context, SERVICE);
    return launched != null && context.bindService(launched, serviceConnection, flags);
  }

  @RequiresApi(29)
  public boolean bindToService(
      Intent intent,
      int flags,
      @Nullable Executor executor,
      ServiceConnection serviceConnection,
      Context context) {
    Intent launched = prepare(intent, context, SERVICE);
    // With no executor given, connection callbacks run on the context's main executor.
    return launched != null
        && context.bindService(
            launched,
            flags,
            executor != null ? executor : ContextCompat.getMainExecutor(context),
            serviceConnection);
  }

  public boolean sendBroadcast(Intent intent, Context context) {
    return sendBroadcast(intent, context, null);
  }

  public boolean sendBroadcast(
      Intent intent, Context context, @Nullable String receiverPermission) {
    Intent launched = prepare(intent, context, BROADCAST);
    if (launched == null) {
      return false;
    }
    context.sendBroadcast(launched, receiverPermission);
    return true;
  }

  /**
   * Returns null when the scope refuses the intent or a plugin drops it. In that case the
   * after-mutation observers do not run, though the before ones already did.
   */
  private @Nullable Intent prepare(Intent intent, Context context, int kind) {
    List<Object> metadata = runBeforeMutationIntentObservers(context, intent);
    Intent enforced =
        kind == ACTIVITY
            ? mScope.enforceActivityIntent(intent, context, mCallerDomain)
            : kind == SERVICE
                ? mScope.enforceServiceIntent(intent, context, mCallerDomain)
                : mScope.enforceBroadcastIntent(intent, context, mCallerDomain);
    // Plugins see the scope's result, not the caller's intent.
    Intent launched = enforced == null ? null : applyPlugins(enforced, context);
    if (launched == null) {
      return null;
    }
    // The flag goes on the final intent after the plugins, so afterMutation observers see it. Only
    // activity launches need it.
    if (kind == ACTIVITY && maybeAddFlagNewTaskToIntent(context, launched)) {
      mScope
          .getReporter()
          .report(
              "Warning: launching intent with a non-Activity Context requires "
                  + "FLAG_ACTIVITY_NEW_TASK; the flag was added. Please pass in an Activity Context.");
    }
    // Observers get the caller's intent beside the one launched, plus the metadata each returned
    // earlier.
    runAfterMutationIntentObservers(context, intent, launched, metadata);
    return launched;
  }

  /**
   * Holds one entry per observer in list order, possibly null, so afterMutation can hand each
   * observer its own entry by index.
   */
  protected List<Object> runBeforeMutationIntentObservers(Context context, Intent intent) {
    List<Object> metadata = new ArrayList<>();
    for (IntentLaunchObservingPlugin observer : mIntentLaunchObservingPlugins) {
      metadata.add(observer.beforeMutation(context, intent));
    }
    return metadata;
  }

  protected void runAfterMutationIntentObservers(
      Context context, Intent originalIntent, Intent launchedIntent, List<Object> metadata) {
    // Walks both lists by the same index, which requires the observer list to stay unchanged
    // between the before and after passes.
    for (int i = 0; i < mIntentLaunchObservingPlugins.size(); i++) {
      mIntentLaunchObservingPlugins
          .get(i)
          .afterMutation(context, originalIntent, launchedIntent, metadata.get(i));
    }
  }

  /** The intent after every launching plugin, or null once one of them drops it. */
  protected @Nullable Intent applyPlugins(Intent intent, Context context) {
    Intent current = intent;
    for (IntentLaunchingPlugin plugin : mIntentLaunchingPlugins) {
      // Each plugin gets the previous one's output, in the set's iteration order; a null stops the
      // chain at once.
      current = plugin.apply(current, context);
      if (current == null) {
        return null;
      }
    }
    return current;
  }

  /**
   * Without identity options, the caller's bundle passes through unchanged, null included.
   * Otherwise the caller's options are copied over the identity bundle, so a key present in both
   * takes the caller's value.
   */
  private @Nullable Bundle withCallerIdentity(@Nullable Bundle options) {
    Bundle identity = getShareIdentityEnrichedActivityBundleWhenAPI34(mScope);
    if (identity == null) {
      return options;
    }
    if (options != null) {
      identity.putAll(options);
    }
    return identity;
  }

  /**
   * From API 34, the options that let the launched app read who launched it, when the scope
   * shares the caller's identity; else null.
   */
  protected static @Nullable Bundle getShareIdentityEnrichedActivityBundleWhenAPI34(
      BaseIntentScope scope) {
    // Below API 34, ActivityOptions has no share-identity setting, so null is returned there too.
    if (Build.VERSION.SDK_INT < 34 || !scope.sharesCallerIdentity()) {
      return null;
    }
    return ActivityOptions.makeBasic().setShareIdentityEnabled(true).toBundle();
  }
}
