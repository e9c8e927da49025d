/*
 * Tracks each received FBNS push as one QuickPerformanceLogger marker, keyed by an instance key
 * taken from the push intent. The start call opens the marker and tags the provider, but only when
 * the push metadata asks for client logging; point calls and exactly one end call (success or
 * failure) follow. All calls share the key through an intent extra, so the same Intent object must
 * reach each of them. Every call uses the same marker id literal, and each one does nothing when
 * no logger instance is available.
 */
package com.facebook.pushlite.push_infra_qpl

import android.content.Intent
import com.facebook.debug.log.BLog
import com.facebook.pushlite.model.PushInfraMetaData
import com.facebook.quicklog.QuickPerformanceLogger
import com.facebook.quicklog.QuickPerformanceLoggerProvider
import java.util.UUID

/** PushInfra QPL */
class PushInfraQpl {
  companion object {
    // QPL points
    const val POINT_RECEIVE_START = "received_start"
    const val POINT_RECEIVE_END_VIA_PLUGINS = "received_end_via_plugins"
    const val POINT_NOTIF_NOT_DISPATCHED = "notif_not_dispatched"
    const val POINT_NOTIF_DISPATCHED = "notif_dispatched"

    // QPL annotations
    const val ANNOTATION_PIPELINE_OUTCOME = "pipeline_outcome"
    const val ANNOTATION_PUSH_CHANNEL = "push_channel"
    const val ANNOTATION_FAILED_PLUGIN = "failed_plugin"
    const val ANNOTATION_ERROR_FROM_PLUGIN = "error_from_plugin"
    const val ANNOTATION_STACK_FROM_PLUGIN = "stack_from_plugin"

    private const val TAG = "PushInfraQpl"
    private const val EXTRA_QPL_INSTANCE_KEY = "_push_infra_qpl_instance_key"

    /**
     * Log the push received event when receiving the request on client. Would not log if logging
     * on client is disabled for the request.
     */
    fun pushReceivedMarkerStartFbns(intent: Intent?) {
      // Returns before both the start and the annotation when the intent is null, its metadata
      // cannot be read, or the flag is absent or "0"; the end and point calls have no such check.
      if (!shouldLogRequestOnClient(intent)) return

      val qplLogger: QuickPerformanceLogger? = QuickPerformanceLoggerProvider.getQPLInstance()
      // Computing the key here also stores it on the intent, so the later point and end calls
      // reuse it.
      val instanceKey = qplInstanceKeyFromIntent(intent)
      qplLogger?.markerStart(
          875309620,
          instanceKey,
      )
      qplLogger?.markerAnnotate(
          875309620,
          instanceKey,
          "provider",
          "FBNS"
      )
    }

    /** Ends the push received marker as successful */
    fun pushReceivedMarkerEndSuccessFbns(intent: Intent?) {
      val qplLogger: QuickPerformanceLogger? = QuickPerformanceLoggerProvider.getQPLInstance()

      qplLogger?.markerEnd(
          875309620,
          qplInstanceKeyFromIntent(intent),
          2.toShort(),
      )
    }

    /** Ends the push received marker as failed, annotated with [error] when it is set. */
    fun pushReceivedMarkerEndFailFbns(intent: Intent?, error: String?) {
      val qplLogger: QuickPerformanceLogger? = QuickPerformanceLoggerProvider.getQPLInstance()

      // A null error still ends the marker as failed; only the error annotation is skipped.
      if (error != null) {
        qplLogger?.markerAnnotate(
            875309620,
            qplInstanceKeyFromIntent(intent),
            "error",
            error,
        )
      } else {
        BLog.e(TAG, "Client push received error is null")
      }

      qplLogger?.markerEnd(
          875309620,
          qplInstanceKeyFromIntent(intent),
          3.toShort(),
      )
    }

    fun pushReceivedMarkerPointFbns(intent: Intent?, pointName: String?) {
      val qplLogger: QuickPerformanceLogger? = QuickPerformanceLoggerProvider.getQPLInstance()
      qplLogger?.markerPoint(
          875309620,
          qplInstanceKeyFromIntent(intent),
          pointName,
      )
    }

    // The key is stored on the intent so later markers for the same push reuse it
    fun qplInstanceKeyFromIntent(intent: Intent?): Int {
      // A null intent always gets key 0, and nothing is stored, so every null-intent marker shares
      // that one instance.
      if (intent == null) return 0

      if (intent.hasExtra(EXTRA_QPL_INSTANCE_KEY)) {
        // The default 1 comes back only when the extra exists but does not hold an Int.
        return intent.getIntExtra(EXTRA_QPL_INSTANCE_KEY, 1)
      }

      var instanceKey: Int
      try {
        val metaData = PushInfraMetaData.getFromIntent(intent)
        // A request identifier gives a key that is the same on every run, taken from the parsed
        // UUID's hash; without one, the low 32 bits of System.nanoTime() are used.
        instanceKey =
            metaData.pushInfraNotificationRequestIdentifier?.let { UUID.fromString(it).hashCode() }
                ?: System.nanoTime().toInt()
      } catch (ex: NullPointerException) {
        BLog.e(TAG, "Failed to create PushInfraMetaData from intent", ex)
        instanceKey = System.nanoTime().toInt()
      }
      // Caching the key keeps a time-based key from changing between start and end, and later
      // calls skip parsing the metadata again.
      intent.putExtra(EXTRA_QPL_INSTANCE_KEY, instanceKey)
      return instanceKey
    }

    private fun shouldLogRequestOnClient(intent: Intent?): Boolean {
      if (intent == null) return false
      var shouldLogRequestOnClient: String?
      try {
        shouldLogRequestOnClient =
            PushInfraMetaData.getFromIntent(intent).logNotificationRequestOnClient
      } catch (ex: NullPointerException) {
        BLog.e(TAG, "Failed to create PushInfraMetaData from intent", ex)
        return false
      }
      // Any non-null value other than "0" turns logging on, so "1" or "true" gives true.
      return shouldLogRequestOnClient != null && shouldLogRequestOnClient != "0"
    }
  }
}
