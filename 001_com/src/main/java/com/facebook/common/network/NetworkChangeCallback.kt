/*
 * Single-method callback that is invoked with a count of pings.
 */
package com.facebook.common.network

interface NetworkChangeCallback {
  /** Execute callback */
  fun run(numOfPings: Int)
}
