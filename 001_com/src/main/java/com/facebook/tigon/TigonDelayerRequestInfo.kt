/*
 * Stores one delay timeout in milliseconds at construction and returns it through an accessor
 * method.
 */
package com.facebook.tigon

class TigonDelayerRequestInfo(delayTimeoutMS: Long) {
  private val _delayTimeoutMS: Long

  init {
    _delayTimeoutMS = delayTimeoutMS
  }

  fun delayTimeoutMS(): Long {
    return _delayTimeoutMS
  }
}
