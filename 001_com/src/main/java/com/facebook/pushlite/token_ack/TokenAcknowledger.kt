/*
 * Sends a GraphQL mutation that acknowledges a push token identified by its fbid, gated by
 * per-source config flags and throttled through SharedPreferences. ackTokenWithFbid first checks
 * the flag for source, then, unless the push is a healthcheck, skips the send when the stored
 * last-ack time for that fbid falls within the configured delay. Only a successful send records
 * the current time, which later calls compare against.
 */
package com.facebook.pushlite.token_ack

import android.content.Context
import com.facebook.debug.log.BLog
import com.facebook.graphql.query.interfaces.IGraphQLQueryExecutor
import com.facebook.graphql.query.interfaces.IMutationRequest
import com.facebook.pushlite.sdkconfig.PushLiteConfigProvider
import com.dalnera.common.util.clock.IgSystemClock

public class TokenAcknowledger(
    val gqlExecutor: IGraphQLQueryExecutor,
    val context: Context,
    val sdkConfigProvider: PushLiteConfigProvider,
    val source: String,
) {

  private val MILLIS_PER_SECOND = 1000
  private val TOKEN_ACK_PREFS_NAME = "token_ack_prefs"
  private val TAG = "TokenAcknowledger"

  public fun ackTokenWithFbid(fbid: String, healthcheckPush: Boolean) {
    // A null or false flag disables acking for FCM or FBNS; any other source passes this gate.
    if (source == "FCM" && sdkConfigProvider.getShouldAckTokenByFbID() != true ||
        source == "FBNS" && sdkConfigProvider.getShouldAckFbnsTokenByFbID() != true) {
      BLog.d(TAG, "ackTokenWithFbid not enabled")
      return
    }
    val currTimestampSecs = IgSystemClock.getInstance().currentTimeMillis() / MILLIS_PER_SECOND
    // Healthcheck pushes bypass the throttle and are always sent.
    if (!healthcheckPush && checkIfTokenAcknowledgedRecently(fbid, currTimestampSecs.toInt())) {
      BLog.d(TAG, "non-healthcheck push already acked recently")
      return
    }
    val request: IMutationRequest<AcknowledgePushTokenResponse> =
        AcknowledgePushTokenMutation.create()
            .setTokenFbid(fbid)
            .setTimestamp(currTimestampSecs.toInt())
            .build()

    gqlExecutor.execute(
        request,
        { _ ->
          BLog.d(TAG, "ackTokenWithFbid success")
          // Recorded only on success, so a failed send does not throttle the next attempt.
          recordTokenAcknowledgedInStorage(fbid, currTimestampSecs.toInt())
        },
        { _ -> BLog.e(TAG, "ackTokenWithFbid failure") },
    )
  }

  private fun checkIfTokenAcknowledgedRecently(fbid: String, timestamp: Int): Boolean {
    val prefs = context.getSharedPreferences(TOKEN_ACK_PREFS_NAME, Context.MODE_PRIVATE)
    // An fbid never acked reads 0, so the gap is the whole current time and normally exceeds the
    // delay.
    val lastAckTime = prefs.getInt(fbid, 0)
    // Example: last ack 1000, now 1500, delay 600 gives 500 < 600, so the ack counts as recent and
    // is skipped.
    return (timestamp - lastAckTime) < sdkConfigProvider.getTokenAckDelaySeconds()
  }

  private fun recordTokenAcknowledgedInStorage(fbid: String, timestamp: Int) {
    val prefs = context.getSharedPreferences(TOKEN_ACK_PREFS_NAME, Context.MODE_PRIVATE)
    prefs.edit().putInt(fbid, timestamp).apply()
  }
}
