/*
 * Adapts OkHttp's asynchronous Callback to the uploader's response handler. Transport errors and
 * non-2xx responses become onFailure calls carrying an UploadFailureException, and successful
 * responses pass the body text to onCompletion. Whatever the failure, retryability depends only on
 * whether the request method is GET.
 */
package com.facebook.videolite.networking.okhttp

import com.facebook.common.stringformat.StringFormatUtil
import com.facebook.fbuploader.HttpRequestExecutor
import com.facebook.fbuploader.UploadFailureException
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response

class OkHttp3Callback(
    private val responseHandler: HttpRequestExecutor.HttpRequestResponseHandler
) : Callback {
    companion object {

        /**
         * The match ignores case, so "get" and "GET" give true, while POST or PUT failures are
         * reported as not retryable.
         */
        private fun isRetryable(request: Request): Boolean {
            return "get".equals(request.method(), true)
        }

        private fun getRequestAsString(request: Request): String {
            return StringFormatUtil.formatStrLocaleSafe(
                "Request: %s Headers: %s",
                request,
                request.headers()
            )
        }

        /**
         * Reading the body consumes it. checkNotNull throws IllegalStateException when the
         * response has no body.
         */
        private fun getResponseAsString(response: Response): String {
            return StringFormatUtil.formatStrLocaleSafe(
                "Response[%d]: %s ",
                response.code(),
                checkNotNull(response.body()).string()
            )
        }
    }

    override fun onFailure(
        call: Call,
        e: IOException
    ) {
        // A transport failure has no HTTP status, so -1 goes into the exception and 0 is passed as
        // the response code.
        responseHandler.onFailure(
            UploadFailureException(
                getRequestAsString(call.request()),
                -1,
                false,
                e
            ),
            isRetryable(call.request()),
            0,
            emptyMap()
        )
    }

    override fun onResponse(call: Call, response: Response) {
        if (response.isSuccessful) {
            val body =
                try {
                    checkNotNull(response.body()).string()
                } catch (e: IOException) {
                    // An error while reading a successful body is reported like a transport
                    // failure, with code -1. The return keeps onCompletion from also running.
                    onFailure(call, e)
                    return
                }
            responseHandler.onCompletion(
                body,
                response.code(),
                emptyMap()
            )
        } else {
            // For a non-2xx response the message joins both sides, for example "Request: ...
            // failed, Response[500]: <body>", and the real status code is passed on.
            responseHandler.onFailure(
                UploadFailureException(
                    StringFormatUtil.formatStrLocaleSafe(
                        "%s failed, %s",
                        getRequestAsString(call.request()),
                        getResponseAsString(response)
                    )
                ),
                isRetryable(call.request()),
                response.code(),
                emptyMap()
            )
        }
    }
}
