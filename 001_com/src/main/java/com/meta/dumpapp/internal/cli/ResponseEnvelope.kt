package com.meta.dumpapp.internal.cli

import java.util.concurrent.atomic.AtomicLong
import org.json.JSONObject

/** Helper for building response frames. */
object ResponseEnvelope {
  private val AUTO_ID_COUNTER = AtomicLong(0L)
  // Per-process prefix, taken from System.nanoTime() at class init, so auto ids
  // from different processes are unlikely to collide.
  private val processPrefix: String = java.lang.Long.toHexString(System.nanoTime())

  /**
   * Allocate a correlation id to use when the wire frame omits ``id``.
   * The id is unique within this process and prefixed with the
   * per-process prefix.
   */
  @JvmStatic
  fun nextAutoId(): String {
    // incrementAndGet makes the first id end in 1 and gives concurrent callers distinct numbers,
    // e.g. "auto-<prefix>-1", then "auto-<prefix>-2".
    val n = AUTO_ID_COUNTER.incrementAndGet()
    return "auto-$processPrefix-$n"
  }

  @JvmStatic
  fun ok(requestId: String, plugin: String, action: String?, body: JSONObject): String {
    val envelope = JSONObject()
    envelope.put("type", "response")
    envelope.put("request_header", buildRequestHeader(requestId, plugin, action))
    val responseHeader = JSONObject()
    responseHeader.put("status", "ok")
    envelope.put("response_header", responseHeader)
    envelope.put("response_body", body)
    // Serialized without indentation, so the frame is compact JSON on a single line.
    return envelope.toString()
  }

  /**
   * Convenience overload for the case where a plugin ships a single
   * ``output`` string.
   */
  @JvmStatic
  fun okText(requestId: String, plugin: String, action: String?, text: String): String {
    val body = JSONObject()
    body.put("output", text)
    return ok(requestId, plugin, action, body)
  }

  @JvmStatic
  fun error(
      requestId: String,
      plugin: String?,
      action: String?,
      errorCode: String,
      reason: String,
      suggestion: String?,
  ): String {
    val envelope = JSONObject()
    envelope.put("type", "response")
    envelope.put("request_header", buildRequestHeader(requestId, plugin, action))
    val responseHeader = JSONObject()
    responseHeader.put("status", "error")
    responseHeader.put("error_code", errorCode)
    envelope.put("response_header", responseHeader)
    val body = JSONObject()
    body.put("reason", reason)
    // The suggestion key is omitted, not written as null, when absent, while reason is always
    // present.
    if (suggestion != null) {
      body.put("suggestion", suggestion)
    }
    envelope.put("response_body", body)
    return envelope.toString()
  }

  /**
   * The to and action keys are left out when null, so a header may carry the id alone.
   */
  private fun buildRequestHeader(requestId: String, plugin: String?, action: String?): JSONObject {
    val header = JSONObject()
    header.put("id", requestId)
    if (plugin != null) header.put("to", plugin)
    if (action != null) header.put("action", action)
    return header
  }
}
