/*
 * Hands out ScopedIntentLauncher instances for internal, trusted-app and third-party destinations
 * from one lazily built process-wide instance. Each launcher sits over a scope, and every scope
 * created here shares the same static enforcement and reporter objects, so setEnforceMode and
 * setReporter change behaviour for all of them at once. Scopes and the internal and third-party
 * launchers are made on first request and cached, while trusted-app launchers are rebuilt on each
 * call. The same object also registers dynamic broadcast receivers through RuntimeReceiverCompat.
 */
package com.facebook.secure.context;

import android.content.Context;
import android.content.IntentFilter;

import com.facebook.annotations.OkToExtend;
import com.facebook.secure.config.libs.SecureContextHelperConfigHolder;
import com.facebook.secure.intent.InternalIntentScope;
import com.facebook.secure.intent.LaunchEnforcement;
import com.facebook.secure.intent.ThirdPartyIntentScope;
import com.facebook.secure.intent.TrustedAppIntentScope;
import com.facebook.secure.intent.plugins.IntentLaunchObservingPlugin;
import com.facebook.secure.intent.plugins.IntentLaunchingPlugin;
import com.facebook.secure.logger.Reporter;
import com.facebook.secure.receiver.DynamicBroadcastReceiverBase;
import com.facebook.secure.trustedapp.TrustedApp;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

@OkToExtend
public class SecureContextHelperCoreImpl implements SecureContextHelperCore {
  /**
   * Singleton created on the first get call; it is read and written only inside the synchronized
   * static get methods.
   */
  private @Nullable static SecureContextHelperCoreImpl sSecureContextHelperCoreImpl = null;

  // Shared by all scopes, so the enforce mode and reporter can be changed in one place.
  protected final static DelegatingReporter sDelegatingReporter = new DelegatingReporter();
  protected final static LaunchEnforcement sDelegatingEnforcement = new LaunchEnforcement();

  /**
   * Intent launching plugins from the shared config, passed to each launcher.
   */
  protected final Set<IntentLaunchingPlugin> mIntentLaunchingPlugins = SecureContextHelperConfigHolder.get().getIntentLaunchingPlugins();

  /**
   * Intent launch observing plugins from the shared config, passed to each launcher.
   */
  protected final List<IntentLaunchObservingPlugin> mIntentLaunchObservingPlugins = SecureContextHelperConfigHolder.get().getIntentLaunchObservingPlugins();

  /**
   * Null until first requested, unless supplied through the protected constructor.
   */
  private @Nullable InternalIntentScope mInternalIntentScope = null;
  private @Nullable ThirdPartyIntentScope mThirdPartyIntentScope = null;
  // Launchers are created once and reused.
  protected @Nullable InternalScopedIntentLauncher mInternalIntentLauncher = null;
  private @Nullable ThirdPartyIntentLauncher mThirdPartyIntentLauncher = null;
  // Never cleared; one scope is kept per trusted app.
  private
  Map<TrustedApp, TrustedAppIntentScope> mTrustedAppIntentScopes = new HashMap<TrustedApp, TrustedAppIntentScope>();

  protected final Map<TrustedApp, ScopedIntentLauncher> mTrustedAppIntentLaunchers = new HashMap<TrustedApp, ScopedIntentLauncher>();

  /**
   * Leaves every scope to be created lazily by the getters below.
   */
  protected SecureContextHelperCoreImpl() {
  }

  /**
   * Lets a subclass supply ready-made scopes; the map is stored as given, so trusted-app scopes
   * created later are put into the caller's map.
   */
  protected SecureContextHelperCoreImpl(InternalIntentScope internalIntentScope, Map<TrustedApp, TrustedAppIntentScope> trustedAppIntentScopes,
      ThirdPartyIntentScope thirdPartyIntentScope) {
    mInternalIntentScope = internalIntentScope;
    mTrustedAppIntentScopes = trustedAppIntentScopes;
    mThirdPartyIntentScope = thirdPartyIntentScope;
  }

  public static synchronized SecureContextHelperCoreImpl get() {
    return get(null, null);
  }

  /**
   * Mode and reporter are applied on every call, even when the instance already exists, and a null
   * argument leaves the current setting untouched. Example: get(m, null) after an earlier
   * get(null, r) switches the mode to m and keeps reporter r.
   */
  public static synchronized SecureContextHelperCoreImpl get(@Nullable LaunchEnforcement.EnforceMode mode, @Nullable Reporter reporter) {
    if (sSecureContextHelperCoreImpl == null) {
      sSecureContextHelperCoreImpl = new SecureContextHelperCoreImpl();
    }
    if (mode != null) {
      setEnforceMode(mode);
    }
    if (reporter != null) {
      setReporter(reporter);
    }
    return sSecureContextHelperCoreImpl;
  }

  /**
   * Not synchronized; it writes straight to the shared enforcement object that every scope built
   * here holds.
   */
  public static void setEnforceMode(LaunchEnforcement.EnforceMode enforceMode) {
    sDelegatingEnforcement.setEnforceMode(enforceMode);
  }

  public static LaunchEnforcement.EnforceMode getEnforceMode() {
    return sDelegatingEnforcement.getEnforceMode();
  }

  public static void setReporter(Reporter reporter) {
    sDelegatingReporter.setReporter(reporter);
  }

  public static Reporter getReporter() {
    return sDelegatingReporter.getReporter();
  }

  @Override
  public synchronized InternalScopedIntentLauncher internal() {
    if (mInternalIntentLauncher == null) {
      mInternalIntentLauncher = new InternalScopedIntentLauncher(this.getInternalIntentScope(), mIntentLaunchingPlugins, mIntentLaunchObservingPlugins);
    }
    return mInternalIntentLauncher;
  }

  @Override
  public synchronized ScopedIntentLauncher trustedAppWithDomain(TrustedApp trustedApp, String domain) {
    // Unlike internal() and thirdParty(), a fresh launcher is built on every call, though the
    // scope beneath it is cached per trusted app; the domain is then applied through withDomain.
    return new ScopedIntentLauncher(this.getTrustedAppIntentScope(trustedApp), mIntentLaunchingPlugins, mIntentLaunchObservingPlugins).withDomain(domain);
  }

  @Override
  public synchronized ThirdPartyIntentLauncher thirdParty() {
    if (mThirdPartyIntentLauncher == null) {
      mThirdPartyIntentLauncher = new ThirdPartyIntentLauncher(this.getThirdPartyIntentScope(), mIntentLaunchingPlugins, mIntentLaunchObservingPlugins);
    }

    return mThirdPartyIntentLauncher;
  }

  protected synchronized InternalIntentScope getInternalIntentScope() {
    if (mInternalIntentScope == null) {
      mInternalIntentScope = new InternalIntentScope(sDelegatingEnforcement, sDelegatingReporter);
    }
    return mInternalIntentScope;
  }

  protected synchronized TrustedAppIntentScope getTrustedAppIntentScope(TrustedApp app) {
    // Lookup depends on TrustedApp's equals and hashCode, so two equal TrustedApp values share one
    // scope.
    if (!mTrustedAppIntentScopes.containsKey(app)) {
      mTrustedAppIntentScopes.put(app, new TrustedAppIntentScope(app, sDelegatingEnforcement, sDelegatingReporter, false));
    }
    return mTrustedAppIntentScopes.get(app);
  }

  protected synchronized ThirdPartyIntentScope getThirdPartyIntentScope() {
    if (mThirdPartyIntentScope == null) {
      mThirdPartyIntentScope = new ThirdPartyIntentScope(sDelegatingEnforcement, sDelegatingReporter);
    }
    return mThirdPartyIntentScope;
  }

  @Override
  public boolean registerBroadcastReceiver(Context context, DynamicBroadcastReceiverBase receiver) {
    // Each filter is registered separately with the same receiver; an empty filter list registers
    // nothing yet still returns true.
    for (IntentFilter filter : receiver.getIntentFilters()) {
      if (receiver.shouldRegistrationExport() == DynamicBroadcastReceiverBase.ExportOptions.DEFAULT) {
        RuntimeReceiverCompat.registerReceiver(context, receiver, filter);
      } else {
        // Any non-DEFAULT option other than EXPORTED yields false, so the receiver is registered
        // as not exported.
        final boolean exported = receiver.shouldRegistrationExport() == DynamicBroadcastReceiverBase.ExportOptions.EXPORTED;
        RuntimeReceiverCompat.registerReceiver(context, receiver, filter, exported);
      }
    }
    // Always true; exceptions thrown by registerReceiver are not caught here and propagate to the
    // caller.
    return true;
  }
}
