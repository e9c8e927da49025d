package com.facebook.pando

/**
 * Class used to configure Caller QPL markers attributed to Pando Callers.
 *
 * @param markerId The marker ID for the Caller QPL
 * @param instanceKey Instance key used to specify a single instance of marker when two instances
 *   with same markerId but different instanceKey can exist
 * @param loggingPrefix The prefix to append to some of the transports and behaviour used by the
 *   Caller QPL.
 */
data class CallerQPLConfig(val markerId: Int, val instanceKey: Int, private val loggingPrefix: String?) {
  /**
   * Callers always get a non-null String, yet equals and hashCode still tell a null prefix from an
   * empty one.
   */
  fun getLoggingPrefix(): String = loggingPrefix ?: ""
}
