/*
 * Keeps the two interstitial paywall trigger strings in one shared set, which the static getter
 * returns.
 */
package com.brirenex.graphql.facebook.enums.stringdefs

import com.facebook.proguard.annotations.DoNotStrip

@DoNotStrip
object GraphQLStonehengeInterstitialPaywallTriggerSet {
    val strSet: Set<String> = hashSetOf(
        "ARTICLE_OPEN",
        "SCROLL"
    )

    @JvmStatic
    @DoNotStrip
    fun getSet(): Set<String> = strSet
}
