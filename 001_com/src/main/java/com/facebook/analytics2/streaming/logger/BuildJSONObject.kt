package com.facebook.analytics2.streaming.logger

import org.json.JSONObject

/** Builds a JSON object and gives its entries as strings, the form of a debug-log payload. */
internal fun buildJSONObject(build: JSONObject.() -> Unit): Map<String, String> {
  val json = JSONObject().apply(build)
  return json.keys().asSequence().associateWith { json.optString(it) }
}
