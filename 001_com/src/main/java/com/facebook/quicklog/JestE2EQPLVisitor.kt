package com.facebook.quicklog

import com.facebook.common.util.TriState
import com.facebook.inject.Lazy
import com.facebook.quicklog.utils.LogProxy
import org.json.JSONObject

/**
 * Writes each ended marker to logcat when the debug config turns logcat output on, for end-to-end
 * tests that read the log: as JSON when that is on too, else as one plain line.
 */
class JestE2EQPLVisitor(
    private val debugAndTestConfig: DebugAndTestConfig,
    private val nameProvider: Lazy<QuicklogNameProvider>,
    private val logProxy: LogProxy,
) : QuickEventVisitor {

  override fun visit(event: QuickEvent) {
    if (debugAndTestConfig.isOutputToLogcatEnabled() != TriState.YES) {
      return
    }
    val name = nameProvider.get().getMarkerName(event.markerId)
    val annotations = LinkedHashMap<String, Any?>()
    event.withLock {
      for (i in 0 until event.annotationsSize) {
        annotations[event.getAnnotationKey(i)] = event.getAnnotationValue(i)
      }
    }
    val durationMs = event.durationNanos / 1_000_000
    val line =
        if (debugAndTestConfig.isOutputToLogcatJsonEnabled() == TriState.YES) {
          JSONObject()
              .put("marker_id", event.markerId)
              .put("marker_name", name)
              .put("instance_key", event.instanceKey)
              .put("action_id", event.actionId.toInt())
              .put("duration_ms", durationMs)
              .put("annotations", JSONObject(annotations as Map<*, *>))
              .toString()
        } else {
          "$name (${event.markerId}) action=${event.actionId} duration_ms=$durationMs $annotations"
        }
    logProxy.d(TAG, line)
  }

  private companion object {
    const val TAG = "QPL"
  }
}
