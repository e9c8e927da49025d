package com.facebook.tigon.oktigon

import com.facebook.tigon.iface.TigonRequest
import java.io.IOException
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

/**
 * Sends Tigon requests over OkHttp, with the app's user agent and, when there is one, the
 * access token of the logged-in user.
 */
class OkTigonService(
    private val client: OkHttpClient,
    private val accessToken: String?,
    private val userAgent: String,
) {
  @Throws(IOException::class)
  fun execute(request: TigonRequest, body: ByteArray?): Response {
    val builder = Request.Builder().url(request.url())
    request.headers().forEach { (name, value) -> builder.header(name, value) }
    builder.header("User-Agent", userAgent)
    if (!accessToken.isNullOrEmpty()) {
      builder.header("Authorization", "OAuth $accessToken")
    }
    val contentType = request.headers()["Content-Type"]?.let { MediaType.parse(it) }
    builder.method(request.method(), body?.let { RequestBody.create(contentType, it) })
    return client.newCall(builder.build()).execute()
  }
}
