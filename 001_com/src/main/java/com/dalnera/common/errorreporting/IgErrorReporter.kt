package com.dalnera.common.errorreporting

import com.facebook.debug.log.BLog

/** Soft errors: reported under their category and carried on from, never thrown. */
object IgErrorReporter {

  @JvmStatic
  fun softReportError(category: String, message: String) {
    BLog.e(category, message)
  }
}
