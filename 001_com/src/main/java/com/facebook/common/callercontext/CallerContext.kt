package com.facebook.common.callercontext

/** Who asks for a network fetch: the calling class, an analytics tag and request tags. */
class CallerContext
@JvmOverloads
constructor(
    private val callingClassName: String,
    private val analyticsTag: String,
    private val requestTags: Map<String, String>? = null,
) {
  fun getCallingClassName(): String = callingClassName

  fun getAnalyticsTag(): String = analyticsTag

  fun getRequestTags(): Map<String, String>? = requestTags
}
