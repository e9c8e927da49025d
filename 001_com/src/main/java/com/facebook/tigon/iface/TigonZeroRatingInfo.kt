package com.facebook.tigon.iface

/** How zero rating (free data) applied to a request, and how its host was rewritten for it. */
class TigonZeroRatingInfo(
    private val zeroRated: Boolean,
    private val zeroBalanceState: String,
    private val eligibilityHash: String,
    private val zeroContentTypeId: Int,
    private val zeroRatingOriginalHost: String,
    private val zeroRatingRewrittenHost: String,
    private val zeroRatingRewrittenRuleName: String,
) {
  fun zeroRated(): Boolean = zeroRated

  fun zeroBalanceState(): String = zeroBalanceState

  fun eligibilityHash(): String = eligibilityHash

  fun zeroContentTypeId(): Int = zeroContentTypeId

  fun zeroRatingOriginalHost(): String = zeroRatingOriginalHost

  fun zeroRatingRewrittenHost(): String = zeroRatingRewrittenHost

  fun zeroRatingRewrittenRuleName(): String = zeroRatingRewrittenRuleName
}
