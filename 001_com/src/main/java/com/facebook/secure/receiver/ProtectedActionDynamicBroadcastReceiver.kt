/*
 * Defines a dynamic broadcast receiver that checks every action in every intent filter of its
 * receivers at construction. It throws SecurityException unless each action is protected or in the
 * FIRST_PARTY list. After validation it installs an AnyIntentScope built from the
 * LaunchEnforcement and LocalReporter held in the companion object. For registration it reports
 * DEFAULT export options.
 */
package com.facebook.secure.receiver

import android.annotation.SuppressLint

import com.facebook.secure.intent.AnyIntentScope
import com.facebook.secure.intent.LaunchEnforcement
import com.facebook.secure.logger.LocalReporter

/**
 * A protected [DynamicBroadcastReceiverBase] that only allows registering actions which are
 * protected or on the ProtectedBroadcastActions first-party list.
 */
@SuppressLint("BadSuperClassBroadcastReceiver.SecureBroadcastReceiver")
public open class ProtectedActionDynamicBroadcastReceiver
public constructor(vararg receivers: SecureActionReceiver) : DynamicBroadcastReceiverBase(*receivers), BroadcastReceiverLike {
    init {
        for (receiver in receivers) {
            for (filter in receiver.intentFilters) {
                val actionCount = filter.countActions()
                // Actions are read by index through countActions and getAction; a filter with no
                // actions passes unchecked.
                for (i in 0 until actionCount) {
                    val action = filter.getAction(i)
                    if (!ProtectedBroadcastActions.isProtectedAction(action) &&
                            !ProtectedBroadcastActions.FIRST_PARTY.contains(action)) {
                        throw SecurityException(
                        "Trying to register a broadcast action ($action) for a " +
                        "ProtectedActionDynamicBroadcastReceiver that is not declared in " +
                        "ProtectedBroadcastActions")
                        }
                }
            }
        }
        // The scope is assigned only after every action passes, so a rejected receiver fails
        // construction before getting one.
        @Suppress("LeakingThis")
        scope = AnyIntentScope(sDelegatingEnforcement, reporter)
    }

    override fun shouldRegistrationExport(): ExportOptions {
        return ExportOptions.DEFAULT
    }
    
    public companion object {
        /**
         * Companion values are shared by all instances, so every receiver uses the same reporter
         * and enforcement.
         */
        protected val reporter = LocalReporter()
        protected val sDelegatingEnforcement = LaunchEnforcement()
    }
}
