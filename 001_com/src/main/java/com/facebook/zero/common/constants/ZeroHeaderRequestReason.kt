/*
 * Short reason codes naming why a zero header request is made.
 */
package com.facebook.zero.common.constants

object ZeroHeaderRequestReason {
  const val UPSELL = "upsell"
  const val FORCE_REFRESH = "forced"
  const val NETWORK_CHANGE = "network"
  const val PERIODIC_FETCH = "ttl"
}
