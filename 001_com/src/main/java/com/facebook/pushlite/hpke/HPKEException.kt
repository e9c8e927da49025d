package com.facebook.pushlite.hpke

/** Exception class for any HPKE errors */
class HPKEException : Exception {
  /**
   * Message-only form, for failures with no underlying exception.
   */
  constructor(message: String?) : super(message)
  constructor(cause: Throwable?) : super(cause)
  constructor(message: String?, cause: Throwable?) : super(message, cause)
}
