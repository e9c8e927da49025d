/*
 * Acknowledges the notification's token id through a TokenAcknowledger that is built on each call
 * from the executor, the context, the config provider and the push source. Both shouldProcess and
 * process require all three of executor, config provider and tokenFbId to be non-null. Any
 * exception is logged and dropped, and the unchanged context is always returned as success.
 */
package com.facebook.pushlite.plugins

import android.content.Context
import com.facebook.debug.log.BLog
import com.facebook.graphql.query.interfaces.IGraphQLQueryExecutor
import com.facebook.pushlite.sdkconfig.PushLiteConfigProvider
import com.facebook.pushlite.token_ack.TokenAcknowledger
import kotlin.Result

/*
 * Acknowledges the push token id carried in the push metadata.
 */
class TokenAckPlugin(
    private val context: Context,
    private val gqlExecutor: IGraphQLQueryExecutor?,
    private val configProvider: PushLiteConfigProvider?,
) : PushSdkPlugin {

    override val pluginName = "token_ack"
    override fun shouldProcess(notifContent: PushSdkPipelineContext): Boolean {
        return gqlExecutor != null &&
                configProvider != null &&
                notifContent.pim.tokenFbId != null
    }

    override fun process(notifContent: PushSdkPipelineContext): Result<PushSdkPipelineContext> {
        try {
            val tokenFbId = notifContent.pim.tokenFbId
            // Checked again because process can be called without shouldProcess; the local
            // tokenFbId lets it be smart-cast to non-null.
            if (gqlExecutor != null &&
                configProvider != null &&
                tokenFbId != null
            ) {
                // push use case 52 is passed on to the acknowledger as a flag
                val useCase = notifContent.pim.pushUseCaseIdentifier
                // For example, a use case of 52 gives addToken true, while null or 7 gives false.
                val addToken = useCase != null && useCase == 52L
                val tokenAcknowledger = TokenAcknowledger(
                    gqlExecutor,
                    context,
                    configProvider,
                    notifContent.pushSource,
                )
                tokenAcknowledger.ackTokenWithFbid(tokenFbId, addToken)
            }
        } catch (e: Throwable) {
            BLog.d(pluginName, "Failed to ack token", e)
        }
        return Result.success(notifContent)
    }
}
