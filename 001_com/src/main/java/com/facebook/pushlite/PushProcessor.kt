/*
 * Turns each FCM message into a pipeline context built from its data map, passes that context
 * through a fixed list of plugins, and then hands the final context's data to the dispatcher as
 * JSON. Each plugin returns a context that replaces the current one, so later plugins and the
 * dispatch see earlier changes. A trace point is added for each plugin that runs and again before
 * dispatch.
 */
package com.facebook.pushlite

import android.content.Context
import com.facebook.analytics.structuredlogger.base.Logger
import com.facebook.debug.log.BLog
import com.facebook.graphql.query.interfaces.IGraphQLQueryExecutor
import com.facebook.push.trace.PushNotificationTrace
import com.facebook.pushlite.model.PushInfraMetaData
import com.facebook.pushlite.plugins.Data
import com.facebook.pushlite.plugins.PushSdkPipelineContext
import com.facebook.pushlite.plugins.PushSdkPlugin
import com.facebook.pushlite.plugins.SuppressionPlugin
import com.facebook.pushlite.plugins.TokenAckPlugin
import com.facebook.pushlite.sdkconfig.PushLiteConfigProvider
import com.google.firebase.messaging.RemoteMessage
import org.json.JSONObject

/**
 * Takes each received push through the plugin pipeline: its context is built, then suppression
 * and the token ack run, each when it says it should, and a push still marked for dispatch goes to
 * the dispatcher. A failing plugin is logged and the pipeline goes on.
 */
class PushProcessor(
    private val dispatcher: PushDispatcher,
    configProvider: PushLiteConfigProvider?,
    loggerContext: Logger<*>?,
    private val context: Context,
    gqlExecutor: IGraphQLQueryExecutor?,
) {
  /**
   * Order matters here: suppression runs before the token ack, and each plugin sees the context
   * left by the one before it.
   */
  private val plugins: List<PushSdkPlugin> =
      listOf(SuppressionPlugin(null), TokenAckPlugin(context, gqlExecutor, configProvider))

  fun onFcmPushReceived(
      providerName: String,
      message: RemoteMessage,
      trace: PushNotificationTrace
  ) {
    val data = message.data
    process(
        PushSdkPipelineContext(
            context = context,
            data = Data(data),
            pim = PushInfraMetaData.fromData(data),
            pushSource = providerName,
            pushNotificationTrace = trace,
        ))
  }

  fun onSomePushesLost(providerName: String, reason: String) {
    BLog.w(TAG, "Pushes from %s were lost: %s", providerName, reason)
  }

  /**
   * When a plugin fails, the previous context is kept, because getOrThrow throws before current is
   * replaced. The failure is logged and the loop moves on to the next plugin.
   */
  private fun process(pipelineContext: PushSdkPipelineContext) {
    var current = pipelineContext
    for (plugin in plugins) {
      if (!plugin.shouldProcess(current)) {
        continue
      }
      // The point is added before the plugin runs, so a plugin that throws still shows in the
      // trace.
      current.pushNotificationTrace.addPoint(plugin.pluginName)
      try {
        current = plugin.process(current).getOrThrow()
      } catch (e: Exception) {
        BLog.e(TAG, e, "Plugin %s failed", plugin.pluginName)
      }
    }
    if (current.shouldDispatch) {
      current.pushNotificationTrace.addPoint("dispatch")
      // Null data becomes an empty map, so the dispatcher gets {} instead of a null string.
      dispatcher.onMessage(JSONObject(current.data?.values ?: emptyMap<String, String>()).toString())
    }
  }

  companion object {
    private const val TAG = "PushProcessor"
  }
}
