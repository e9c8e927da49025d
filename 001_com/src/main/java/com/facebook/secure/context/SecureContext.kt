package com.facebook.secure.context

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import com.facebook.secure.config.libs.SecureContextHelperConfigHolder
import com.facebook.secure.intent.AnyIntentScope
import com.facebook.secure.intent.LaunchEnforcement

/** One-call launches through the shared [SecureContextHelperCoreImpl]. */
object SecureContext {
  private val anyPublicLauncher: ScopedIntentLauncher by lazy {
    ScopedIntentLauncher(
        AnyIntentScope(LaunchEnforcement(), SecureContextHelperCoreImpl.getReporter()),
        SecureContextHelperConfigHolder.get().intentLaunchingPlugins,
        SecureContextHelperConfigHolder.get().intentLaunchObservingPlugins)
  }

  /** Starts an activity of another app that is not of the trusted family. */
  @JvmStatic
  fun launchThirdPartyActivity(intent: Intent, context: Context): Boolean =
      SecureContextHelperCoreImpl.get().thirdParty().launchActivity(intent, context)

  /** Starts an activity that any app, this one included, may handle. */
  @JvmStatic
  fun launchAnyPublicActivity(intent: Intent, context: Context): Boolean =
      anyPublicLauncher.launchActivity(intent, context)

  /** Starts a service of this app; without a context nothing starts. */
  @JvmStatic
  fun launchInternalService(intent: Intent, context: Context?): ComponentName? =
      context?.let { SecureContextHelperCoreImpl.get().internal().launchService(intent, it) }
}
