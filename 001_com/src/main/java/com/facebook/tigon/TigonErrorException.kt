package com.facebook.tigon

import java.io.IOException

/** A request that failed with a TigonError. */
class TigonErrorException(val tigonError: TigonError) :
    IOException("${tigonError.errorDomain}:${tigonError.domainErrorCode} ${tigonError.analyticsDetail}") {
  companion object {
    /** The request status that the request log records for an error. */
    @JvmStatic
    fun convertErrorToRequestStatus(error: TigonError): String =
        when (error.category) {
          TigonError.NONE -> "success"
          TigonError.CANCEL -> "cancelled"
          else -> "failure"
        }
  }
}
