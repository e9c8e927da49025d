package com.facebook.http.observer

import com.facebook.common.callercontext.CallerContext

/** Who made a request: its friendly name and, when given, the caller's context. */
class RequestContext(
    private val requestFriendlyName: String,
    private val callerContext: CallerContext?,
) {
  fun getRequestFriendlyName(): String = requestFriendlyName

  fun getCallerContext(): CallerContext? = callerContext
}
