package com.facebook.fbuploader

import java.io.File
import java.io.InputStream
import java.net.URI

/** Sends the uploader's HTTP requests and reports their outcome to a handler. */
interface HttpRequestExecutor {
  enum class Method {
    GET,
    POST,
  }

  /** What a request sends: a file, or else a stream, of the given type and length. */
  class Content(
      val mimeType: String,
      val contentLength: Long,
      val file: File?,
      val stream: InputStream?
  )

  /** The content from offset on is sent. */
  class RequestBody @JvmOverloads constructor(val content: Content, val offset: Long = 0)

  interface HttpRequestResponseHandler {
    fun onProgress(bytesWritten: Int)

    fun onCompletion(response: String, statusCode: Int, headers: Map<String, String>)

    fun onFailure(
        exception: UploadFailureException,
        isRetryable: Boolean,
        statusCode: Int,
        headers: Map<String, String>
    )
  }

  /** Identifies one sent request, for cancelRequest. */
  class HttpRequestHandle

  fun sendRequest(
      method: Method,
      headers: Map<String, String>,
      uploadServerLocation: URI,
      optionalRequestBody: RequestBody?,
      responseHandler: HttpRequestResponseHandler
  ): HttpRequestHandle

  fun cancelRequest(handle: HttpRequestHandle)

  fun getDomainName(): String
}
