package com.dalnera.common.json

import java.io.IOException

/** A failure to read a model from JSON. */
open class JsonDeserializationException(message: String?, cause: Throwable?) : IOException(message, cause) {

  /** The parser threw something other than an [IOException]; it is the cause. */
  class ExceptionThrown(cause: Throwable) : JsonDeserializationException(cause.toString(), cause)
}
