package com.facebook.videolite.util

import com.facebook.fbuploader.HttpRequestExecutor
import java.io.ByteArrayInputStream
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
}
