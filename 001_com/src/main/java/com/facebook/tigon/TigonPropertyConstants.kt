/*
 * Defines the keys used in Tigon property containers: top-level keys numbered 0 through 7, and
 * nested objects whose keys start again at 0.
 */
package com.facebook.tigon

import com.facebook.tigon.iface.TigonPropertyContainer.Key

object TigonPropertyConstants {
  @JvmField val QUEUE_DURATION_MS: Key = Key(0)
  @JvmField val RMD_MAP_FETCHER: Key = Key(1)
  @JvmField val MNS_UNSUPPORTED_REASON: Key = Key(2)
  @JvmField val MNS_QPL_MARKER_STARTED_UPSTREAM: Key = Key(3)
  @JvmField val ENABLE_RESPONSE_BODY_BACKPRESSURE: Key = Key(4)
  @JvmField val IS_APP_START_MEDIA: Key = Key(5)
  @JvmField val PRIORITIZATION_CONTEXT_CHANGES: Key = Key(6)
  @JvmField val REDIRECTOR: Key = Key(7)

  /**
   * These indices start again at 0, so REDIRECT_DISABLED has the same number as QUEUE_DURATION_MS.
   */
  object Redirector {
    @JvmField val REDIRECT_DISABLED: Key = Key(0)
    @JvmField val MAX_REDIRECTS: Key = Key(1)
  }

  /**
   * This object also numbers its keys from 0, independently of the other groups.
   */
  object RmdMapFetcher {
    @JvmField val FETCH_REASON: Key = Key(0)
    @JvmField val NETWORK_STATE: Key = Key(1)
  }
}
