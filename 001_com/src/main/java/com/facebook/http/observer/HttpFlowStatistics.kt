package com.facebook.http.observer

/** What the HTTP stack records of one request's flow: the network it used and how it ended. */
class HttpFlowStatistics {
  var networkType: String? = null
  var networkSubtype: String? = null
  var networkDozState: Boolean = false
  var requestStatus: String? = null
  /** The remote address the request reached, when it reached one. */
  var ipAddress: String? = null
}
