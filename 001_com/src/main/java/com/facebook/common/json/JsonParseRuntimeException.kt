package com.facebook.common.json

/** A JSON read or write failed; unchecked, for Kotlin callers. */
class JsonParseRuntimeException(cause: Throwable) : RuntimeException(cause)
