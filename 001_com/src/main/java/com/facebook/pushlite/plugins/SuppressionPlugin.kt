/*
 * Runs a suppression check on notifications still marked to dispatch, then runs the silent push
 * snapshot hook if shouldDispatch has become false. Errors from either call are logged and
 * swallowed, so process always returns success with the same context.
 */
package com.facebook.pushlite.plugins

import com.facebook.debug.log.BLog
import com.facebook.pushlite.common.PushLiteLogger
import kotlin.Result

/**
 * Plugin to perform a suppression check
 */
class SuppressionPlugin(
    private val pushLiteLogger: PushLiteLogger?,
) : PushSdkPlugin {

    override val pluginName: String = "push_notification_suppression"

    override fun shouldProcess(notifContent: PushSdkPipelineContext): Boolean = notifContent.shouldDispatch

    override fun process(notifContent: PushSdkPipelineContext): Result<PushSdkPipelineContext> {
        try {
            ISuppressionPluginStatic.performSuppress(
                ISuppressionPluginStatic.keyOrDefault("app"),
                notifContent,
                pushLiteLogger,
            )
        } catch (e: Throwable) {
            BLog.d(pluginName, "Failed to process the suppression check", e)
        }


        // Read again after the check: shouldProcess only admits contexts where this flag was true,
        // so false here means it changed during the check.
        if (!notifContent.shouldDispatch) {
            try {
                ISilentPushSnapshotHookStatic.onSilentPushReceived(
                    ISilentPushSnapshotHookStatic.keyOrDefault("app"),
                    notifContent,
                )
            } catch (e: Throwable) {
                BLog.d(pluginName, "Failed to execute silent push snapshot hook", e)
            }
        }
        return Result.success(notifContent)
    }
}
