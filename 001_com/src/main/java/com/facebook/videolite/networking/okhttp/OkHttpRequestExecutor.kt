/*
 * Sends uploader HTTP requests through OkHttp asynchronously and lets callers cancel them by
 * handle. sendRequest builds the request and body, records the handle and its call in a
 * synchronized map, and enqueues the call. The enqueued callback forwards the outcome to
 * OkHttp3Callback and then removes the entry, so cancelRequest only finds calls that are still in
 * flight.
 */
package com.facebook.videolite.networking.okhttp

import com.facebook.debug.log.BLog
import com.facebook.fbuploader.HttpRequestExecutor
import com.facebook.netlite.certificatepinning.okhttp.FbCertificatePinnerFactory
import com.facebook.videolite.util.Util
import java.io.IOException
import java.net.URI
import java.util.Collections
import java.util.HashMap
import kotlin.jvm.JvmOverloads
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Response
import org.json.JSONObject

class OkHttpRequestExecutor @JvmOverloads constructor(
    private val okHttpClient: OkHttpClient = OkHttpClient.Builder()
        .certificatePinner(FbCertificatePinnerFactory.create())
        .build()
) : HttpRequestExecutor {

    companion object {
        private const val FACEBOOK_DOMAIN = "facebook.com"
        private const val TAG = "OkHttpRequestExecutor"

        const val AUTH_HEADER = "Authorization"
    }

    /**
     * The map is synchronized because entries are added on the calling thread and removed on
     * OkHttp's callback threads.
     */
    private val requests: MutableMap<HttpRequestExecutor.HttpRequestHandle, Call>
            = Collections.synchronizedMap<HttpRequestExecutor.HttpRequestHandle, Call>(HashMap())

    override fun sendRequest(
        method: HttpRequestExecutor.Method,
        headers: Map<String, String>,
        uploadServerLocation: URI,
        optionalRequestBody: HttpRequestExecutor.RequestBody?,
        responseHandler: HttpRequestExecutor.HttpRequestResponseHandler
    ): HttpRequestExecutor.HttpRequestHandle {
        // Build the okhttp3 request
        val request = OkHttp3RequestBuilder.build(
            method, headers, uploadServerLocation,
            OkHttp3RequestBody.build(
                // A POST without a body gets an empty JSON body
                if (method == HttpRequestExecutor.Method.POST && optionalRequestBody == null) Util.getRequestBody(
                    JSONObject()
                ) // Empty body
                else optionalRequestBody,
                responseHandler
            )
        )

        val okHttpCall = okHttpClient.newCall(request)
        val requestHandle = HttpRequestExecutor.HttpRequestHandle()

        // The entry is stored before enqueue. A fast callback's remove therefore cannot run first
        // and leave a stale handle behind.
        requests.put(requestHandle, okHttpCall)

        BLog.d(TAG, "sending request [%s] to %s", requestHandle, uploadServerLocation.toString())

        val callback = OkHttp3Callback(responseHandler)
        okHttpCall.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // finally removes the entry even if the response handler throws, so the map does
                // not keep finished calls.
                try {
                    callback.onFailure(call, e)
                } finally {
                    requests.remove(requestHandle)
                }
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    callback.onResponse(call, response)
                } finally {
                    requests.remove(requestHandle)
                }
            }
        })

        return requestHandle
    }

    override fun cancelRequest(handle: HttpRequestExecutor.HttpRequestHandle) {
        BLog.d(TAG, "try to cancel request [%s]", handle)
        // Unknown or already finished handles are ignored. The isCanceled check keeps a repeated
        // cancel from cancelling or logging twice.
        if (requests.containsKey(handle)) {
            val call: Call? = requests[handle]
            if (call != null && !call.isCanceled) {
                BLog.d(TAG, "cancelled request [%s]", handle)
                call.cancel()
            }
        }
    }

    /**
     * The same fixed domain is returned whatever URI the requests are sent to.
     */
    override fun getDomainName(): String {
        return FACEBOOK_DOMAIN
    }

}
