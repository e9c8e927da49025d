/*
 * Assembles an OkHttp Request from the uploader's method, target URI, headers and optional body.
 * The method name comes from Method.toString, and each header() call replaces any earlier value
 * under the same name.
 */
package com.facebook.videolite.networking.okhttp

import com.facebook.fbuploader.HttpRequestExecutor
import java.net.URI
import kotlin.jvm.JvmStatic
import okhttp3.Request
import okhttp3.RequestBody

object OkHttp3RequestBuilder {

    @JvmStatic
    fun build(
        method: HttpRequestExecutor.Method,
        headers: Map<String, String>,
        uploadServerLocation: URI,
        requestBody: RequestBody?
    ): Request {
        return Request.Builder()
            .apply {
                method(method.toString(), requestBody)
                url(uploadServerLocation.toString())
                headers.forEach { header(it.key, it.value) }
            }
            .build()
    }
}
