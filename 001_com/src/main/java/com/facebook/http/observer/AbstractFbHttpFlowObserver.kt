/*
 * Gives flow observers defaults: beginRequest stores the statistics object for the flow, readable
 * through httpFlowStatistics, and the body and error hooks do nothing.
 */
package com.facebook.http.observer

import java.io.IOException
import org.apache.http.HttpRequest
import org.apache.http.HttpResponse
import org.apache.http.protocol.HttpContext

/** Keeps the statistics of the flow it observes; subclasses handle the stages they need. */
abstract class AbstractFbHttpFlowObserver : FbHttpFlowObserver {
  var httpFlowStatistics: HttpFlowStatistics = HttpFlowStatistics()
    private set

  /**
   * A subclass that overrides this without calling super keeps the default-constructed statistics.
   */
  override fun beginRequest(
      request: HttpRequest,
      context: HttpContext,
      statistics: HttpFlowStatistics
  ) {
    httpFlowStatistics = statistics
  }

  override fun receivedResponseBody(response: HttpResponse, context: HttpContext) {}

  override fun onError(
      @Stage errorStage: String,
      request: HttpRequest,
      response: HttpResponse?,
      context: HttpContext,
      error: IOException,
  ) {}
}
