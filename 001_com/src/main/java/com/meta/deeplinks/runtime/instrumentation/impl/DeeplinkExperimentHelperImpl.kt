package com.meta.deeplinks.runtime.instrumentation.impl

/**
 * The deeplink experiments as this app runs them: none, so URI maps keep their strict default
 * and do not match query parameters that a pattern does not name.
 */
object DeeplinkExperimentHelperImpl {
  fun getAllowUnmatchedQueryParamsDefault(): Boolean = false
}
