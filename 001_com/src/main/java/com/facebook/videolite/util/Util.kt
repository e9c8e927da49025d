package com.facebook.videolite.util

import com.facebook.debug.log.BLog
import com.facebook.fbuploader.HttpRequestExecutor
import java.io.ByteArrayInputStream
import org.json.JSONException
import org.json.JSONObject

object Util {
  /** A JSON request body that sends the object's text as UTF-8. */
  @JvmStatic
  fun getRequestBody(jsonObject: JSONObject): HttpRequestExecutor.RequestBody {
    val bytes = jsonObject.toString().toByteArray(Charsets.UTF_8)
    return HttpRequestExecutor.RequestBody(
        HttpRequestExecutor.Content(
            "application/json", bytes.size.toLong(), null, ByteArrayInputStream(bytes)))
  }

  /** Puts the value, logging instead of throwing when JSON refuses it. */
  @JvmStatic
  fun safePutJsonObject(jsonObject: JSONObject, key: String, value: Any?) {
    try {
      jsonObject.put(key, value)
    } catch (e: JSONException) {
      BLog.w("Util", "Cannot put %s", key)
    }
  }
}
