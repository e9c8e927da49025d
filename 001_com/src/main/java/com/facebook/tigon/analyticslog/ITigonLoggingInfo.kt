package com.facebook.tigon.analyticslog

import com.facebook.http.observer.HttpFlowStatistics
import com.facebook.http.observer.NetworkInfo
import com.facebook.http.observer.RequestContext
import com.facebook.tigon.TigonError
import com.facebook.tigon.TigonSummary
import com.facebook.tigon.iface.TigonRequest

/** All that is known of a finished request, for the loggers. */
interface ITigonLoggingInfo {
  fun getTigonRequest(): TigonRequest

  fun getTigonSummary(): TigonSummary

  fun getTigonError(): TigonError

  fun getTigonSamplingPolicy(): TigonSamplingPolicy

  fun getRequestContext(): RequestContext?

  fun getHttpFlowStatistics(): HttpFlowStatistics?

  fun getNetworkInfo(): NetworkInfo?

  fun getExceptionString(): String?

  /** The weights a request was sampled with for each request log. */
  class TigonSamplingPolicy(private val mhrFbcWeight: Int) {
    fun getMhrFbcWeight(): Int = mhrFbcWeight
  }
}
