/*
 * Declares the callbacks of an HTTP request's flow: beginRequest gets the request, its context and
 * its HttpFlowStatistics, receivedResponseBody the response, and onError the failing Stage, the
 * request, any response and the IOException.
 */
package com.facebook.http.observer

import java.io.IOException
import org.apache.http.HttpRequest
import org.apache.http.HttpResponse
import org.apache.http.protocol.HttpContext

/** Told of the stages of each HTTP request's flow. */
interface FbHttpFlowObserver {
  fun beginRequest(request: HttpRequest, context: HttpContext, statistics: HttpFlowStatistics)

  fun receivedResponseBody(response: HttpResponse, context: HttpContext)

  fun onError(
      @Stage errorStage: String,
      request: HttpRequest,
      response: HttpResponse?,
      context: HttpContext,
      error: IOException,
  )
}
