/*
 * Sends the acknowledgement mutation for a push's iris cursor and reports the outcome through
 * PushLiteLogger. ackIrisCursor fills the staged builder, turns the numeric sampling code into a
 * mode name, and hands the request to the executor. When the executor is null, nothing is sent or
 * logged. The success callback logs the ack event with a null error, and the failure callback logs
 * it with the exception message.
 */
package com.facebook.pushlite.push_iris_cursor_ack

import com.facebook.debug.log.BLog
import com.facebook.graphql.query.interfaces.IGraphQLQueryExecutor
import com.facebook.pushlite.common.PushLiteLogger
import com.facebook.pushlite.model.PushInfraMetaData
import java.lang.reflect.InvocationTargetException

class IrisCursorAckHelper(private val gqlExecutor: IGraphQLQueryExecutor?) {

  @Throws(
      ClassNotFoundException::class,
      IllegalAccessException::class,
      NoSuchMethodException::class,
      InvocationTargetException::class)
  fun ackIrisCursor(
      irisAppId: String,
      irisDomain: String,
      irisTopic: String,
      logSampling: String,
      pushInfraNotifId: String,
      sequenceId: String,
      pushLiteLogger: PushLiteLogger?,
      pushInfraMetaData: PushInfraMetaData
  ) {
    // The staged builder interfaces only allow the setters in this order, because each step
    // returns the next.
    val pushAckRequest =
        AckPushIrisCursorMutation.create()
            .setIrisAppId(irisAppId)
            .setIrisDomain(irisDomain)
            .setIrisTopic(irisTopic)
            .setLogSampling(getClientSampling(logSampling))
            .setPushInfraNotifId(pushInfraNotifId)
            .setSequenceId(sequenceId)
            .build()

    this.gqlExecutor?.execute(
        pushAckRequest,
        { result ->
          run {
            BLog.d("ack_push_iris_cursor", result.getResult().toString())
            pushLiteLogger?.logAckEvent(pushInfraMetaData, null)
          }
        },
        { error ->
          run {
            BLog.d("ack_push_iris_cursor", "Error when trying to ack iris cursor", error)
            // A null exception message becomes "Unknown error", so the event is still recorded as
            // a failed ack.
            pushLiteLogger?.logAckEvent(pushInfraMetaData, error.message ?: "Unknown error")
          }
        },
    )
  }

  private fun getClientSampling(logSampling: String): String {
    // Only "1" to "4" map to a named mode; for example "2" becomes "LOG_TO_ODS_ONLY", while "0" or
    // "5" becomes "KILLSWITCH".
    return when (logSampling) {
      "1" -> "LOG_TO_ALL"
      "2" -> "LOG_TO_ODS_ONLY"
      "3" -> "LOG_TO_SCUBA_ONLY"
      "4" -> "LOG_TO_HIVE_ONLY"
      else -> "KILLSWITCH"
    }
  }
}
