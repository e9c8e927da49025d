package com.facebook.tigon

/** Supplies a request's body to the engine as the engine asks for it. */
abstract class TigonBodyProvider {
  /** -1 when the length is not known in advance. */
  abstract fun contentLength(): Long
}
