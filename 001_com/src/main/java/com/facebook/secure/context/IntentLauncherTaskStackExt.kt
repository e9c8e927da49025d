/*
 * Extension functions that launch a TaskStackBuilder's intents through a ScopedIntentLauncher.
 * Each intent is observed, enforced against the launcher's scope and caller domain, and passed
 * through plugins. It is given FLAG_ACTIVITY_NEW_TASK when needed, then added to a fresh builder
 * that is started as one stack. If enforcement or a plugin rejects any intent, the launch returns
 * false before anything starts. The two SecureContext wrappers return false on a null argument;
 * otherwise they delegate to the internal or same-key launcher from SecureContextHelper.
 */
package com.facebook.secure.context

import android.content.Context

import androidx.core.app.TaskStackBuilder

import com.facebook.secure.context.di.SecureContextHelper

/**
 * ScopedIntentLauncher implementation of [ScopedIntentLauncher.launchActivities]: every intent of
 * the task stack is enforced and filtered before the whole stack is started.
 */

public fun ScopedIntentLauncher.launchActivities(
    taskStackBuilder: TaskStackBuilder,
    context: Context
): Boolean {
  // An empty stack launches nothing and reports false.
  if (taskStackBuilder.intentCount == 0) {
    return false
  }

  // A new builder collects only the enforced and filtered intents, so the caller's builder is
  // never started here.
  val enforcedTaskStackBuilder = TaskStackBuilder.create(context)
  val scope = scope
  val callerDomain = callerDomain
  for (intent in taskStackBuilder.intents) {
    val metadata = runBeforeMutationIntentObservers(context, intent)
    val enforcedIntent = scope.enforceActivityIntent(intent, context, callerDomain) ?: return false
    val pluginFilteredIntent = applyPlugins(enforcedIntent, context) ?: return false
    if (maybeAddFlagNewTaskToIntent(context, pluginFilteredIntent)) {
      scope.reporter.report(
          "Warning: launching intent with a non-Activity Context requires "
              + "FLAG_ACTIVITY_NEW_TASK, or the Android Runtime will throw a "
              + "AndroidRuntimeException. Adding the flag to prevent a crash. This might lead "
              + "to unexpected behavior with the back button. Please pass in an Activity Context.")
    }
    // After-observers get both the original and the filtered intent, plus the metadata captured
    // before any mutation.
    runAfterMutationIntentObservers(context, intent, pluginFilteredIntent, metadata)
    enforcedTaskStackBuilder.addNextIntent(pluginFilteredIntent)
  }
  enforcedTaskStackBuilder.startActivities(
      ScopedIntentLauncher.getShareIdentityEnrichedActivityBundleWhenAPI34(scope))

  return true
}

/**
 * InternalScopedIntentLauncher implementation of [ScopedIntentLauncher.launchActivities].
 */

public fun SecureContext.launchInternalActivities(
    taskStackBuilder: TaskStackBuilder?,
    context: Context?
): Boolean {
  return if (taskStackBuilder != null && context != null) {
    SecureContextHelper.get().internal().launchActivities(taskStackBuilder, context)
  } else {
    false
  }
}

/**
 * SameKeyIntentLauncher implementation of [ScopedIntentLauncher.launchActivities].
 */

public fun SecureContext.launchSameKeyActivities(
    taskStackBuilder: TaskStackBuilder?,
    context: Context?
): Boolean {
  return if (taskStackBuilder != null && context != null) {
    SecureContextHelper.get().sameKeyOtherAppFirst().launchActivities(taskStackBuilder, context)
  } else {
    false
  }
}
