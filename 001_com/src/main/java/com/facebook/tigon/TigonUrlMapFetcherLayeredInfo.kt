package com.facebook.tigon

/**
 * Information reported when Tigon Urlmap Fetcher Layered performs request
 */
class TigonUrlMapFetcherLayeredInfo(
    private val _fetchReason: String,
    private val _networkState: String
) {
  /**
   * Both values are returned as passed to the constructor, unchecked and unparsed.
   */
  fun fetchReason(): String = _fetchReason

  fun networkState(): String = _networkState
}
